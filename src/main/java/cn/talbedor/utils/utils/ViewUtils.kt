/*
 * Sets a TextView's text color from a color resource id, through the Int getColor extension.
 */
package cn.talbedor.utils.utils

import android.widget.TextView
import androidx.annotation.ColorRes

fun TextView.textColor(@ColorRes id: Int) {
    setTextColor(id.getColor(context))
}
