/*
 * Logs an error under one fixed tag; a null message prints as "null".
 */
package com.taldano.speech.utils;

import android.util.Log;

public class ELog {

    private static final String TAG = "speech";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
