/*
 * Finds web addresses in plain text and wraps each one in a coloured, non-underlined UrlLinkSpan
 * that reports clicks to a listener. transUrlSpan first lets Linkify mark matches with URLSpans,
 * then replaces each one with a UrlLinkSpan over the same range. setClickListener must then be run
 * on the result, because a span with no listener ignores clicks.
 */
package com.pelvilin.module_im.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.annotation.ColorInt

import java.util.regex.Pattern

object HyperLinkHelper {

    private const val REGEX =
        "(((http[s]?|ftp?|file?)://)?[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)|" +
                "(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)"

    /**
     * 将文本中的网址替换为可点击的 UrlLinkSpan
     */
    fun transUrlSpan(text: CharSequence, @ColorInt highColor: Int = 0xff576b95.toInt()): Spannable {
        val spannableString = SpannableString.valueOf(text)
        Linkify.addLinks(spannableString, Pattern.compile(REGEX), "")

        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        // Start and end are read before removeSpan, since a span that has been removed no longer
        // has a position in the text.
        for (span in spans) {
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            spannableString.removeSpan(span)
            spannableString.setSpan(
                UrlLinkSpan(formatUrl(span.url), highColor),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    private fun formatUrl(url: String): String {
        return if (url.indexOf("http") == 0 || url.indexOf("ftp") == 0 || url.indexOf("file") == 0) {
            url
        } else "http://$url"
    }

    class UrlLinkSpan(val url: String, val highColor: Int) : ClickableSpan() {

        var listener: OnClickListener? = null

        override fun onClick(widget: View) {
            listener?.onUrlLinkClick(widget, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Replaces the default link colour and underline that the super call sets.
            ds.color = highColor
            ds.isUnderlineText = false
        }

        interface OnClickListener {
            fun onUrlLinkClick(widget: View, url: String)
        }
    }

    /**
     * Replaces any earlier listener on each UrlLinkSpan in the text and leaves spans of other
     * types alone.
     */
    fun setClickListener(spanned: Spanned, listener: UrlLinkSpan.OnClickListener) {
        val spans = spanned.getSpans(0, spanned.length, UrlLinkSpan::class.java)
        spans.forEach {
            it.listener = listener
        }
    }
}
