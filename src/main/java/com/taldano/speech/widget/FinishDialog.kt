/*
 * Shows a message dialog that outside touches cannot close and, when built with a LiveData, posts
 * true to it 1.5 seconds after showing so its owner can dismiss it. The primary constructor
 * inflates the layout and sets the text. The LiveData constructor takes its text from a string
 * resource.
 */
package com.taldano.speech.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.taldano.speech.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文字提示框，显示1.5秒后通过 hideFinishDialog 通知关闭
 */
class FinishDialog private constructor(context: Context?, theme: Int, string: String?) :
    Dialog(context!!, theme) {
    var tvLoadingTx: TextView
    /**
     * Only the LiveData constructor sets it, so show checks isInitialized before posting.
     */
    private lateinit var hideFinishDialog: MutableLiveData<Boolean>

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.layout_finish_dialog)
        tvLoadingTx = findViewById(R.id.tv_loading_tx)
        tvLoadingTx.text = string
    }

    constructor(context: Context?, hideFinishDialog: MutableLiveData<Boolean>) : this(
        context, R.style.finish_dialog,
        context?.getString(R.string.trans_success)
    ) {
        this.hideFinishDialog = hideFinishDialog
    }

    constructor(context: Context?, string: String?) : this(context, R.style.finish_dialog, string)


    override fun dismiss() {
        // Skips dismissing a dialog that is not showing.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun show() {
        // Because of this guard, repeated show calls while visible neither restart the timer nor
        // post twice.
        if (!isShowing) {
            super.show()
            GlobalScope.launch {
                delay(1500)
                if (::hideFinishDialog.isInitialized) {
                    // postValue is used because the coroutine runs on GlobalScope's default
                    // dispatcher, off the main thread.
                    hideFinishDialog.postValue(true)
                }
            }

        }
    }
}
