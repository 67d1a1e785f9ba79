/*
 * Decodes Base64 text with Android's default flags and turns malformed input into a null result.
 */
package com.taldano.speech.base;

/**
 * 服务器返回的 Base64 文本解码
 */
public class Base64 {

    /** 解码失败返回 null */
    public static byte[] decode(String str) {
        try {
            return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
