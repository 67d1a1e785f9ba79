/*
 * Subclasses the Material Components TabLayout, passing each constructor's arguments straight to
 * the superclass and adding no behaviour of its own.
 */
package com.taldano.speech.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 素材页顶部标签栏
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
