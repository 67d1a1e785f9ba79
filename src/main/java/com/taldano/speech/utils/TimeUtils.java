/*
 * Formats second counts as durations and epoch milliseconds as date-time text.
 */
package com.taldano.speech.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** 秒数转 "HH:mm:ss" */
    public static String getDuration(int seconds) {
        // 3725 gives 01:02:05; the hour field is not capped at 24.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** 毫秒时间戳转 "yyyy-MM-dd HH:mm" */
    public static String getTime(long millis) {
        // Uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Text that is not a decimal long throws NumberFormatException.
     */
    public static String getTime(String millis) {
        return getTime(Long.parseLong(millis));
    }
}
