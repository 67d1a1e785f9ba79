/*
 * Shows an inflated layout in a full-width popup at the bottom of an Activity, and dims the whole
 * window to half opacity while it is open. Every dismissal, whether by dismiss, an outside touch
 * or back, restores full opacity through the dismiss listener. The context must be an Activity,
 * because both showing and dimming cast it.
 */
package com.taldano.speech.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 底部弹出框：显示传入的布局，背景变暗
 */
public class BottomPopupOption {
    private final Context mContext;
    private final PopupWindow mPopupWindow;

    public BottomPopupOption(Context context, int layoutRes) {
        mContext = context;
        // With a null root the layout's own root params are ignored; the popup sets full width and
        // wrap height itself.
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Setting another dismiss listener on the returned popup replaces the one that restores
     * opacity.
     */
    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public void showPopupWindow() {
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Window alpha fades the activity window itself rather than adding a separate scrim.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
