/*
 * Replaces the default link movement method so that a link fires only when the finger lifts within
 * 500 ms of touching it. An ACTION_DOWN over a clickable span records the time and selects the
 * span, and an ACTION_UP over a span checks that time before calling onClick. Because this is a
 * singleton, every TextView that uses it shares one lastClickTime.
 */
package com.pelvilin.android.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * desc   : 防止点击超链接过快会导致点击一次产生多次URLSpan回调的问题
 */
object ClickLinkMovementMethod : LinkMovementMethod() {

    private const val CLICK_DELAY = 500L

    /**
     * Set on each DOWN over a link. With DOWN at 1000 ms, an UP at 1400 ms clicks (400 < 500), but
     * an UP at 1600 ms does not.
     */
    private var lastClickTime = 0L

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event == null || widget == null) {
            return false
        }
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts the touch point from view coordinates to layout coordinates by removing
            // padding and adding scroll, so the offset lookup finds the right character.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            if (buffer != null) {
                val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (links != null) {
                    if (links.isNotEmpty()) {
                        when (action) {
                            MotionEvent.ACTION_UP -> {
                                /*只有按下后在CLICK_DELAY内抬起才触发点击*/
                                if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                                    links[0].onClick(widget)
                                }
                            }
                            MotionEvent.ACTION_DOWN -> {
                                lastClickTime = System.currentTimeMillis()

                                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                            }
                        }
                        return true
                    } else {
                        // A touch outside any link clears the highlight and returns false, so the
                        // TextView handles it normally.
                        Selection.removeSelection(buffer)
                        return false
                    }
                }
            }
            return true
        }

        // Moves, cancels and all other actions are not consumed.
        return false
    }
}
