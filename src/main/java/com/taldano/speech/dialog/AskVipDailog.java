/*
 * Shows a membership prompt. The phrase "开通会员" in its text is a coloured link that opens
 * VipActivity for a logged-in user and LoginActivity otherwise. The go and cancel buttons pass
 * through onButtonClick, which calls any listener set with the setters and then cancels the
 * dialog. A FrameLayout slot holds one view supplied from outside through setView. It exists only
 * after onCreate, so setView and clearView do nothing until the dialog has been shown, and again
 * after onDestroyView.
 */
package com.taldano.speech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.VipActivity;

public class AskVipDailog extends Dialog {
    /**
     * The listeners are optional. When one is null, its button only closes the dialog.
     */
    private DialogInterface.OnClickListener m_positiveButtonClickListener;
    private DialogInterface.OnClickListener m_negativeButtonClickListener;
    private DialogInterface.OnClickListener m_neutralButtonClickListener;

    private FrameLayout flAd;
    private Context context;

    /**
     * An optional label. When it is non-empty, it replaces the cancel button's text.
     */
    private String title;

    public AskVipDailog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    public AskVipDailog(Context context, String title) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vip_remind_ad);
        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnGo = findViewById(R.id.btnGo);
        TextView tvRemindContent = findViewById(R.id.tvRemindContent);
        if (!TextUtils.isEmpty(title)) {
            btnCancel.setText(title);
        }
        // The span checks login state when tapped, not when the dialog is built, so a login made
        // while the dialog is open is seen.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (RecordApplication.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, VipActivity.class));
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));

                }
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // ClickableSpan underlines its text by default, and this turns the underline off.
                ds.setUnderlineText(false);
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("非付费会员不支持识别\n开通会员解锁全部功能");
        // The 4 is the length of "开通会员". The first line plus the newline takes 11 characters, so
        // the span covers indices 11 to 15.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnOpen)), builder.toString().indexOf("开通会员"), builder.toString().indexOf("开通会员") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, builder.toString().indexOf("开通会员"), builder.toString().indexOf("开通会员") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRemindContent.setText(builder);
        tvRemindContent.setMovementMethod(LinkMovementMethod.getInstance());
        // flAd is assigned only here, which is why every method that uses it checks for null
        // first.
        flAd = findViewById(R.id.flAd);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClick(DialogInterface.BUTTON_POSITIVE);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClick(DialogInterface.BUTTON_NEGATIVE);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // onWindowAttributesChanged applies the changed layout params, which centres the dialog
        // window.
        onWindowAttributesChanged(lp);

    }

    /**
     * The listener runs before cancel(), and cancel() also fires any OnCancelListener. No button
     * here sends BUTTON_NEUTRAL, so that branch runs only when a subclass calls this method with
     * it.
     */
    protected void onButtonClick(int resType) {
        if (resType == DialogInterface.BUTTON_POSITIVE) {
            if (m_positiveButtonClickListener != null) {
                m_positiveButtonClickListener.onClick(this, resType);
            }
            cancel();
        } else if (resType == DialogInterface.BUTTON_NEUTRAL) {
            if (m_neutralButtonClickListener != null) {
                m_neutralButtonClickListener.onClick(this, resType);
            }
            cancel();
        } else if (resType == DialogInterface.BUTTON_NEGATIVE) {
            if (m_negativeButtonClickListener != null) {
                m_negativeButtonClickListener.onClick(this, resType);
            }
            cancel();
        }
    }

    /**
     * The setters can be called at any time before a tap, because the listener field is read only
     * when a button is clicked.
     */
    public void setPositiveButton(DialogInterface.OnClickListener positiveButtonClickListener) {
        this.m_positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setNeutralButton(DialogInterface.OnClickListener neutralButtonClickListener) {
        this.m_neutralButtonClickListener = neutralButtonClickListener;
    }

    public void setNegativeButton(DialogInterface.OnClickListener negativeButtonClickListener) {
        this.m_negativeButtonClickListener = negativeButtonClickListener;
    }

    public void clearView() {
        if (flAd != null) {
            flAd.removeAllViews();
        }
    }

    /**
     * Clearing the slot first keeps it to at most one child. v must not already have a parent, or
     * addView throws.
     */
    public void setView(View v) {
        if (flAd != null) {
            flAd.removeAllViews();
            flAd.addView(v);
        }
    }

    /**
     * After flAd is set to null, setView and clearView do nothing, even if the dialog is shown
     * again without onCreate running.
     */
    public void onDestroyView() {
        if (flAd != null) {
            flAd.removeAllViews();
            flAd = null;
        }
    }

}
