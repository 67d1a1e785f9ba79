/*
 * Hex-encodes an MD5 digest one nibble at a time, so bytes below 0x10 keep their leading zero
 * (0x0a becomes "0a") and the result is always 32 characters. The checked NoSuchAlgorithmException
 * becomes an IllegalStateException.
 */
package com.taldano.speech.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** 字符串 UTF-8 字节的 MD5，32 位小写十六进制 */
    public static String getMessageDigest(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
