/*
 * Turns plain text into a Spannable whose URL-like substrings carry clickable, coloured,
 * non-underlined UrlLinkSpan objects, then lets a caller attach one click listener to all of them.
 * transUrlSpan must run first. setClickListener then walks that same Spannable, and until it is
 * called the spans draw as links but clicks do nothing.
 */
package com.pelvilin.android.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import java.util.regex.Pattern

/**
 * 将TextView中的url链接提取出来
 */
object HyperLinkHelper {

    private const val REGEX = "(((http[s]?|ftp?|file?)://)?[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)"

    /**
     * 一键处理SpanText，只需要使用这一个方法，用法如下：
     * val spanned = HyperLinkHelper.transUrlSpan(content)
     * tv_content.text = spanned
     * HyperLinkHelper.setClickListener(spanned, object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
     *      override fun onUrlLinkClick(widget: View?, url: String) {
     *      RouterH5.show("", url)
     *      }
     * })
     */
    fun transUrlSpan(text: CharSequence, highColor: Int = -0xa8946b): Spannable {
        val spanText = SpannableString.valueOf(text) as Spannable
        //使用Linkify添加系统自带链接span
        Linkify.addLinks(spanText, Pattern.compile(REGEX), "")
        val length = spanText.length
        val urlSpans = spanText.getSpans(0, length, URLSpan::class.java)
        urlSpans?.let {
            for (ow in it.indices) {
                val urlSpan = it[ow]
                val start = spanText.getSpanStart(urlSpan)
                val end = spanText.getSpanEnd(urlSpan)
                // Every URLSpan found is swapped for a UrlLinkSpan over the same range, including
                // any URLSpan the text already carried before Linkify ran.
                spanText.removeSpan(urlSpan)
                //处理带协议与不带协议URL字符串
                val url = formatUrl(urlSpan.url)
                spanText.setSpan(UrlLinkSpan(url, highColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spanText
    }

    /**
     * 给每个超链接添加点击事件
     */
    fun setClickListener(spanned: Spanned, listener: UrlLinkSpan.OnClickListener) {
        val urlSpans = spanned.getSpans(0, spanned.length, UrlLinkSpan::class.java)
        urlSpans?.let {
            for (ow in it.indices) {
                val urlSpan = it[ow]
                urlSpan.listener = listener

            }
        }
    }

    /**
     * 有些富文本形式非法，xx.xx类型的非法URL
     */
    private fun formatUrl(url: String): String {
        return if (url.indexOf("http") == 0
            || url.indexOf("ftp") == 0
            || url.indexOf("file") == 0
        ) {
            url
        } else {
            "http://$url"
        }
    }

    class UrlLinkSpan(val url: String, val highColor: Int) : ClickableSpan() {
        var listener: OnClickListener? = null

        /**
         * With no listener set, the click is ignored.
         */
        override fun onClick(widget: View) {
            listener?.onUrlLinkClick(widget, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = highColor// 设置文本颜色
            ds.isUnderlineText = false    // 去掉下划线

        }

        /**
         * 点击事件
         */
        interface OnClickListener {
            fun onUrlLinkClick(widget: View?, url: String)
        }
    }
}
