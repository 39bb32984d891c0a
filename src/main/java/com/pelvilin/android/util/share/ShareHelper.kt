/*
 * Builder for a web-page share. builder() returns null when there is no activity, and each setter
 * returns the same builder so calls can be chained. share() passes the collected fields to
 * WxShareUtils, and any text left unset is sent as an empty string.
 */
package com.pelvilin.android.util.share

import android.app.Activity
import com.pelvilin.payandshare.pay.WxShareUtils

/**
 * Builds one web-page share. Platform 1 is a WeChat chat, 2 the WeChat Moments timeline.
 */
class ShareHelper private constructor(private val activity: Activity) {
    private var platform = 1
    private var title: String? = null
    private var webUrl: String? = null
    private var desc: String? = null
    private var imageUrl: String? = null
    private var shareType = 0

    fun setPlatform(platform: Int) = apply { this.platform = platform }
    fun setTitle(title: String?) = apply { this.title = title }
    fun setWebUrl(webUrl: String?) = apply { this.webUrl = webUrl }
    fun setDesc(desc: String?) = apply { this.desc = desc }
    fun setImageUrl(imageUrl: String?) = apply { this.imageUrl = imageUrl }
    fun setShareType(shareType: Int) = apply { this.shareType = shareType }

    fun share() {
        // Only platform 2 sets the timeline flag. Every other value, including the default 1,
        // shares to a chat.
        WxShareUtils.share(activity, imageUrl ?: "", platform == 2, webUrl ?: "", title ?: "", desc ?: "")
    }

    companion object {
        fun builder(activity: Activity?): ShareHelper? = activity?.let { ShareHelper(it) }
    }
}
