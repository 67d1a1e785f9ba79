package com.taldano.speech.utils;

import android.content.Context;
import android.widget.Toast;

import com.taldano.speech.utils.toast_utils.ToastUtils;

public class Tt {

    public static void show(Context context, String msg) {
        ToastUtils.show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        ToastUtils.show(context, msg, Toast.LENGTH_LONG);
    }
}
