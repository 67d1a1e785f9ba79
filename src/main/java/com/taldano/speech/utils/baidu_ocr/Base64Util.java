/*
 * Encodes bytes as single-line Base64 text through the platform encoder.
 */
package com.taldano.speech.utils.baidu_ocr;

import android.util.Base64;

/** 百度 AI 示例：图片字节转 Base64 */
public class Base64Util {

    public static String encode(byte[] from) {
        return Base64.encodeToString(from, Base64.NO_WRAP);
    }
}
