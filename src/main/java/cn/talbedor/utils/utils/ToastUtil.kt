/*
 * Shows toasts by passing the text and a short or long duration to ToastUtils; the top-level
 * functions are String-receiver and argument-order wrappers around ToastUtil.
 */
package cn.talbedor.utils.utils

import android.content.Context
import android.widget.Toast
import com.taldano.speech.utils.toast_utils.ToastUtils

object ToastUtil {

    fun show(context: Context, msg: String?) {
        ToastUtils.show(context, msg, Toast.LENGTH_SHORT)
    }

    fun showLong(context: Context, msg: String?) {
        ToastUtils.show(context, msg, Toast.LENGTH_LONG)
    }
}

fun String.show(context: Context) {
    ToastUtil.show(context, this)
}

/**
 * Without the rename, this function and String.show would both compile to show(String, Context).
 */
@JvmName("showText")
fun show(text: String, context: Context) {
    ToastUtil.show(context, text)
}

fun String.showLong(context: Context) {
    ToastUtil.showLong(context, this)
}
