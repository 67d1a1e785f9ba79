/*
 * Turns a string resource id into text through a Context, as an Int extension or as a plain
 * function.
 */
package cn.talbedor.utils.utils

import android.content.Context
import androidx.annotation.StringRes

fun @receiver:StringRes Int.getString(context: Context): String {
    return context.getString(this)
}

/**
 * Without the rename, this function and the extension would both compile to getString(int,
 * Context) on the JVM.
 */
@JvmName("getStringById")
fun getString(@StringRes id: Int, context: Context): String {
    return id.getString(context)
}
