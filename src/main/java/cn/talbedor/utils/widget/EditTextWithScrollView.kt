/*
 * Keeps a multi-line input box's own vertical drag from being taken by a scrolling parent, but
 * only while its text is taller than its visible area.
 */
package cn.talbedor.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 放在可滚动父布局（ScrollView 等）里的多行输入框：内容能滚动时由自己处理滑动，不被父布局拦截
 */
open class EditTextWithScrollView : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canVerticalScroll()) {
            // While the text can scroll, the parent is asked not to intercept, so the drag reaches
            // this view's own scrolling.
            parent?.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // On finger up or cancel the request is lifted, so the next gesture can scroll the
                // parent again.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    // 文字高度超出可见区域时才可滚动
    private fun canVerticalScroll(): Boolean {
        // Before the first layout pass there is no text layout, so nothing counts as scrollable.
        val textLayout = layout ?: return false
        // Text layout height minus the inner height: 800 px of text in a 500 px view with 20 px
        // top and bottom padding gives 800 - 460 = 340, so it scrolls.
        val scrollRange = textLayout.height - (height - compoundPaddingTop - compoundPaddingBottom)
        return scrollRange > 0
    }
}
