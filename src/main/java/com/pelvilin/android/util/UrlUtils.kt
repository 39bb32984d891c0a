package com.pelvilin.android.util

import java.net.URLDecoder
import java.net.URLEncoder

object UrlUtils {

    /**
     * UTF-8 URL encoding of the text; null gives "".
     */
    fun toURLEncoded(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return URLEncoder.encode(text, "utf-8")
    }

    /**
     * UTF-8 URL decoding of the text; null gives "", text that is not URL-encoded is returned as is.
     */
    fun toURLDecoded(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            URLDecoder.decode(text, "utf-8")
        } catch (e: IllegalArgumentException) {
            text
        }
    }

    /**
     * 是否网络地址（http/https）
     */
    fun isNetworkUrl(url: String?): Boolean {
        return url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))
    }
}
