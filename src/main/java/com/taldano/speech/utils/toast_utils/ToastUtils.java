/*
 * Shows one styled toast at a time from any thread. init stores the application and an optional
 * style; show(CharSequence) needs init first, because it passes sApplication as the context. Each
 * call builds a fresh TextView toast on the main thread and lets the interceptor veto it. It then
 * cancels the previous toast held in sToast before showing the new one.
 */
package com.taldano.speech.utils.toast_utils;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.taldano.speech.utils.toast_utils.style.ToastAliPayStyle;

/**
 * 全局 Toast：可在任意线程调用，新的提示替换正在显示的提示
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static ToastInterceptor sInterceptor = new ToastInterceptor();
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(CharSequence text) {
        show(sApplication, text, Toast.LENGTH_SHORT);
    }

    /**
     * @param context 未调用 init 时使用
     * @param duration Toast.LENGTH_SHORT / Toast.LENGTH_LONG
     */
    public static void show(Context context, CharSequence text, int duration) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // An initialized application wins; the passed context is used only to reach its
        // application context.
        Context appContext = sApplication != null ? sApplication : context.getApplicationContext();
        // Off-main calls are posted, so toast creation and the sToast swap happen only on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, text, duration);
        } else {
            HANDLER.post(() -> showNow(appContext, text, duration));
        }
    }

    private static void showNow(Context context, CharSequence text, int duration) {
        // Without a style from init, a new default style is built for every toast from the
        // context.
        IToastStyle style = sStyle != null ? sStyle : new ToastAliPayStyle(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        textView.setPadding(style.getPaddingHorizontal(), style.getPaddingVertical(),
                style.getPaddingHorizontal(), style.getPaddingVertical());
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        textView.setBackground(background);

        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(duration);
        toast.setGravity(style.getGravity(), 0, style.getYOffset());
        // An intercepted toast is dropped before the current one is cancelled, so the earlier
        // toast keeps showing.
        if (sInterceptor.intercept(toast, text)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = toast;
        toast.show();
    }
}
