/*
 * Click span that paints its text in the given color, with no underline.
 */
package com.pelvilin.app.uiframework.util.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class OnClickableSpan(private val colorRes: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorRes
        ds.isUnderlineText = false
    }
}
