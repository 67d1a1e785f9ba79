/*
 * Modal loading indicator: a dialog with a text label and an image animated by anim_loading,
 * centered over a half-dimmed background. Both public constructors delegate to the private one,
 * which builds the view at once. show and hide skip redundant calls and swallow any exception.
 */
package com.taldano.speech.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.taldano.speech.R

class LoadingDialog : Dialog {

    lateinit var ivLoading : ImageView
    lateinit var tvLoadingTx : TextView

    /**
     * Uses "加载中..." as the default label.
     */
    constructor(context: Context) : this(context, R.style.loading_dialog, "加载中...") {

    }

    constructor(context: Context,text: String) : this(context, R.style.loading_dialog, text) {

    }

    private constructor(context: Context, theme: Int, text: String) : super(context, theme)  {
        // The back key can cancel the dialog, but touches outside it cannot.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(true)
        setContentView(R.layout.layout_loading)

        tvLoadingTx = findViewById(R.id.tv_loading_tx)
        tvLoadingTx.setText(text)
        ivLoading = findViewById(R.id.iv_loading)

        var animation: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        ivLoading.startAnimation(animation)//启动动画

        window!!.attributes.gravity = Gravity.CENTER//居中
        window!!.attributes.dimAmount = 0.5f//背景透明度
    }

    /**
     * Calls made while the dialog is already showing are ignored.
     */
    override fun show() {
        try {
            if (!isShowing)
                super.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Hiding also dismisses, so the dialog is torn down rather than only made invisible. Does
     * nothing when the dialog is not showing.
     */
    override fun hide() {
        try {
            if (isShowing) {
                super.hide()
                this.dismiss()
            }
        } catch (e: Exception) {
        }

    }
}
