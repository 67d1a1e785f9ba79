/*
 * Subclass of the same-named widget in another package that adds nothing. Each of the three
 * standard view constructors forwards its arguments unchanged, so the view can be inflated from
 * XML under this package's name.
 */
package com.taldano.speech.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可在滚动父布局内自行滚动的输入框（实现见 cn.talbedor.utils.widget.EditTextWithScrollView）
 */
public class EditTextWithScrollView extends cn.talbedor.utils.widget.EditTextWithScrollView {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
