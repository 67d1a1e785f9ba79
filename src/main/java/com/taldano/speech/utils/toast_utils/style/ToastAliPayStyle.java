/*
 * Default toast style: centered with no offset, a dark translucent background, white text, 10 dp
 * corners, 15 sp text and 24 by 14 dp padding. Every size is converted to pixels with the
 * context's display metrics on each call.
 */
package com.taldano.speech.utils.toast_utils.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.taldano.speech.utils.toast_utils.IToastStyle;

/**
 * 支付宝样式：居中、深色圆角背景、白字
 */
public class ToastAliPayStyle implements IToastStyle {

    private final Context context;

    public ToastAliPayStyle(Context context) {
        this.context = context;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0XEA000000;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(10);
    }

    @Override
    public int getTextColor() {
        return 0XFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        // Sp units follow the user's font scale as well as the display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getPaddingHorizontal() {
        return dp2px(24);
    }

    @Override
    public int getPaddingVertical() {
        return dp2px(14);
    }

    /**
     * Truncates instead of rounding: 10 dp at density 2.75 gives 27, not 28.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
