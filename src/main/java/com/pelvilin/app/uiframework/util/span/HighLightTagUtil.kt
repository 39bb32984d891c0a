package com.pelvilin.app.uiframework.util.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object HighLightTagUtil {
    /**
     * text with every occurrence (ignoring case) of each tag in color; tags are separated by
     * commas or spaces.
     */
    @JvmStatic
    fun getHandleSpannable(text: String, tags: String, color: Int): SpannableString {
        val span = SpannableString(text)
        for (tag in tags.split(',', '，', ' ').filter { it.isNotEmpty() }) {
            var index = text.indexOf(tag, ignoreCase = true)
            while (index >= 0) {
                span.setSpan(ForegroundColorSpan(color), index, index + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = text.indexOf(tag, index + tag.length, ignoreCase = true)
            }
        }
        return span
    }
}
