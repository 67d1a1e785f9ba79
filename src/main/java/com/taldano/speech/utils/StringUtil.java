package com.taldano.speech.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtil {

    /** 价格去掉小数部分，如 "68.00" -> "68" */
    public static String decimalFormat(String price) {
        DecimalFormat format = new DecimalFormat("0");
        // This truncates toward zero: "68.99" gives "68" and "-1.5" gives "-1". Non-numeric input
        // throws NumberFormatException.
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(Double.parseDouble(price));
    }
}
