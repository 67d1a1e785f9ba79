/*
 * Resolves a color resource id to an ARGB int through ContextCompat, as a top-level function or an
 * Int extension.
 */
package cn.talbedor.utils.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

fun getColor(context: Context, id: Int): Int {
    return id.getColor(context)
}
@ColorInt
 fun Int.getColor(context: Context): Int {
    return ContextCompat.getColor(context, this)
}
