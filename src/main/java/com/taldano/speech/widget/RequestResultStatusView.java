/*
 * Frame layout that inflates its status layout as its own child from every constructor; the
 * shorter constructors chain to the three-argument one.
 */
package com.taldano.speech.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.taldano.speech.databinding.CustomViewRequestResultStatusBinding;

/**
 * 请求结果（空数据/失败）状态视图
 */
public class RequestResultStatusView extends FrameLayout {
    public RequestResultStatusView(Context context) {
        this(context, null);
    }

    public RequestResultStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequestResultStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent set to true adds the inflated root to this frame; the returned binding is
        // not kept.
        CustomViewRequestResultStatusBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
