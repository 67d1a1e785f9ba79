/*
 * Converts between dp and pixels using display density, rounding by adding 0.5 before truncating.
 */
package cn.talbedor.utils.utils

import android.content.Context

 fun dp2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // For example, density 2.75 and 10 dp gives 27.5 + 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

 fun px2dp(context: Context, pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // For example, 28 px at density 2.75 gives about 10.18 + 0.5, truncated to 10.
    return (pxValue / scale + 0.5f).toInt()
}
