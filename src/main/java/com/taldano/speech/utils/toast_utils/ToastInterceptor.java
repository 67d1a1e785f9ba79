/*
 * Base interceptor that lets every toast through; subclasses override intercept to drop some.
 */
package com.taldano.speech.utils.toast_utils;

import android.widget.Toast;

/**
 * Toast 拦截器，返回 true 则不显示
 */
public class ToastInterceptor {

    public boolean intercept(Toast toast, CharSequence text) {
        return false;
    }
}
