/*
 * Supplies the gravity, offset, colors, corner radius, text size and padding that ToastUtils
 * applies to each toast.
 */
package com.taldano.speech.utils.toast_utils;

/**
 * Toast 样式（尺寸均为 px）
 */
public interface IToastStyle {

    int getGravity();

    int getYOffset();

    int getBackgroundColor();

    int getCornerRadius();

    int getTextColor();

    float getTextSize();

    int getPaddingHorizontal();

    int getPaddingVertical();
}
