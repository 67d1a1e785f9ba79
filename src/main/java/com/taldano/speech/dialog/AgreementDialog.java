/*
 * Shows a consent dialog that cannot be closed with the back key. Its text makes two bracketed
 * titles coloured links, and each link opens a web page through WebViewActivity. The two buttons
 * report the user's choice to an OnDialogEventListener and then dismiss the dialog. destroy()
 * releases the listener and context the dialog holds.
 */
package com.taldano.speech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.taldano.speech.R;
import com.taldano.speech.activity.WebViewActivity;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Both views are looked up in onCreate, so they are null until the dialog is first shown.
     */
    TextView btnKnow, tvContent;
    private Context context;
    private OnDialogEventListener onDialogEventListener;

    public AgreementDialog(Context context, int themeResId, OnDialogEventListener onDialogEventListener) {
        super(context, themeResId);
        this.context = context;
        this.onDialogEventListener = onDialogEventListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        btnKnow = findViewById(R.id.btnKnow);
        tvContent = findViewById(R.id.tvContent);
        findViewById(R.id.btnKnow).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        btnKnow.setSelected(true);
        // With cancel turned off, the back key does nothing, so the dialog closes only through one
        // of the two buttons.
        setCancelable(false);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\t\t\t本应用尊重并保护所有用户的个人隐私。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《用户协议》和《隐私政策》。");
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnMain));
        // Each span range comes from indexOf on the built text, so the phrase must stay word for
        // word in the message. If it were missing, indexOf would return -1 and setSpan would
        // throw.
        builder.setSpan(span, builder.toString().indexOf("《用户协议》"), builder.toString().indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnMain)), builder.toString().indexOf("《隐私政策》"), builder.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable spans are field initialisers, so they already exist when onCreate runs.
        // They cover the same ranges as the colour spans.
        builder.setSpan(userAgreementSpan, builder.toString().indexOf("《用户协议》"), builder.toString().indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, builder.toString().indexOf("《隐私政策》"), builder.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans, and
        // the links would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The link handlers read the context field when tapped, so they rely on destroy() not having
     * run yet.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebViewActivity.start(context, "用户协议", "https://api.speechapp.example/file/app_aggre/1_2.html");
        }
    };
    ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebViewActivity.start(context, "隐私协议", "https://api.speechapp.example/file/app_aggre/3_5.html");
        }
    };




    @Override
    public void onClick(View view) {
        // On each button the listener is told about the choice before dismiss(), so it still sees
        // the dialog as showing.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (onDialogEventListener != null) {
                    onDialogEventListener.onCancel();
                }
                dismiss();

                break;
            case R.id.btnKnow:
                if (onDialogEventListener != null) {
                    onDialogEventListener.onKnow();
                }
                dismiss();
                break;
        }
    }

    /**
     * Clearing the listener and context means the dialog no longer keeps the caller or its context
     * reachable.
     */
    public void destroy() {
        onDialogEventListener = null;
        context = null;
        dismiss();
        cancel();
    }

    public interface OnDialogEventListener {

        /**
         * 点击事件
         */
        void onClicked(int resType);

        /**
         * 取消点击
         */
        void onCancel();

        /**
         * 完成点击
         */
        void onKnow();
    }

}
