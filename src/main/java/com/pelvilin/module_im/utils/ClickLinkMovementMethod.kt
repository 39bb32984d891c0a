/*
 * Turns taps on a TextView's ClickableSpan text into clicks. A press over a span selects that
 * span's text and records the time, and a release within 500 ms calls the span's onClick. Touches
 * that miss every span return false, so the TextView's other touch handling can take them; a click
 * reaction for linked text therefore belongs in the span's onClick.
 */
package com.pelvilin.module_im.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 基于 LinkMovementMethod 修改 View的点击监听只能在 ClickableSpan的 onclick方法内
 */
object ClickLinkMovementMethod : LinkMovementMethod() {

    /**
     * Because the object is a singleton, every TextView using it shares this value; ACTION_DOWN
     * sets it and ACTION_UP reads it.
     */
    private var lastClickTime = 0L
    private const val CLICK_DELAY = 500L
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event == null || widget == null) return false
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)
            return false
        var x: Int = event.x.toInt()
        var y: Int = event.y.toInt()
        // Converts the touch point into layout coordinates by removing padding and adding scroll,
        // so that it maps to the right line and character offset.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        if (buffer != null) {
            val links = buffer.getSpans(off, off, ClickableSpan::class.java) ?: return true

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: a press at t=1000 and a release at t=1300 give a 300 ms gap and a
                    // click, while a release at t=1600 gives 600 ms and no click.
                    val timeGap = System.currentTimeMillis() - lastClickTime
                    //仅在按下后短时间内抬起才视为点击
                    if (timeGap < CLICK_DELAY) {
                        links[0].onClick(widget)
                    }
                } else {
                    lastClickTime = System.currentTimeMillis()
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                }
                return true
            } else {
                Selection.removeSelection(buffer)
                // The touch is not consumed, so other handlers receive it when it misses every
                // span.
                return false
            }
        }
        return true
    }
}
