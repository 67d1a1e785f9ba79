// Stand-in for com.zyyoona7.popup.EasyPopup (EasyPopup 1.1.x, JitPack only): a PopupWindow wrapper with the members the
// app calls. showAtAnchorView places the popup like the original for the gravity codes the app passes
// (y 4 ALIGN_BOTTOM; x 3 ALIGN_LEFT, 4 ALIGN_RIGHT).
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow popup = new PopupWindow();
    private boolean focusAndOutside = true;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        popup.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup apply() {
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getContentView() {
        return popup.getContentView();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Codes other than 4 leave x and y unchanged, so the popup simply drops below the anchor,
     * whereas EasyPopup also places it for its other gravities, such as centering.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        if (yGravity == 4) y -= h;
        if (xGravity == 4) x -= w - anchor.getWidth();
        popup.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }
}
