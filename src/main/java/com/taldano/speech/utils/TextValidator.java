/*
 * Accepts exactly 11 digits that start with 1 followed by 3 to 9; null is rejected.
 */
package com.taldano.speech.utils;

import java.util.regex.Pattern;

public class TextValidator {
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 中国大陆 11 位手机号 */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE_PHONE.matcher(phone).matches();
    }
}
