/*
 * Shows a block of HTML in a WebView under a toolbar title, taken either from a title and content
 * passed in the intent or from a numbered page type. The companion start methods build the intent.
 * When the window attaches, the extras pick the title and the source of the content. setData then
 * wraps the text in a fixed mobile page before loading it.
 */
package com.pelvilin.scriptkilluser.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivivtyLocalWebviewBinding

class LocalWebviewActivity : BaseActivity<UserViewModel, ActivivtyLocalWebviewBinding>() {
    companion object {
        /**
         * Opens the screen with ready-made content; a non-empty title here takes priority over any
         * type extra.
         */
        fun start(c: Context?, title: String, content: String) {
            c?.startActivity(Intent(c, LocalWebviewActivity::class.java)
                .putExtra("title", title)
                .putExtra("content", content))
        }

        /**
         * Opens the screen by page type, using a WebViewType status value; the title and content
         * are then chosen in onAttachedToWindow.
         */
        fun start(c: Context?, type: Int) {
            c?.startActivity(Intent(c, LocalWebviewActivity::class.java)
                .putExtra("type", type))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activivty_local_webview
    }

    override fun getToolbarTitle(): String {
        return "帮助"
    }
    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-empty title wins: the content extra is loaded directly and the method returns
        // before the type extra is read.
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            customToolbar?.updateTitle(intent.getStringExtra("title"))
            intent.getStringExtra("content").apply {
                setData(this)
            }
            return
        }
        // With no title, a missing type defaults to the PRIVATE status; only the USER_AGREEMENT
        // branch fetches content, through userAgreement, and it loads it only when the returned
        // data is non-null.
        intent.getIntExtra("type", WebViewType.PRIVATE.status).apply {
            if (this == WebViewType.PRIVATE.status) {
                customToolbar?.updateTitle(WebViewType.PRIVATE.desc)
            } else if (this == WebViewType.USER_AGREEMENT.status) {
                customToolbar?.updateTitle(WebViewType.USER_AGREEMENT.desc)
                viewModel.userAgreement(object :RequestCallback<String>{
                    override fun onSuccess(data: String?, msg: String) {
                        data?.apply {
                            setData(this)
                        }
                    }
                })
            } else if (this == WebViewType.USER_MANUAL.status) {
                customToolbar?.updateTitle(WebViewType.USER_MANUAL.desc)
            }
        }
    }

    private fun setData(content: String) {
        // Loads the wrapped page as UTF-8 HTML with a null base URL and no history URL.
        binding?.webView?.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null)
    }

    /**
     * Returns head + body + closing tags; for example "Hi" becomes
     * "…<body><p>Hi</p></body></html>", text already containing "<p>" is kept as is, and "<p
     * class=x>Hi</p>" alone does not match "<p>" and gets wrapped again.
     */
    private fun getHtmlData(bodyHTML: String): String {
        // The style fixes the viewport with zoom disabled, stretches media, tables and paragraphs
        // to full width with auto height, and gives paragraphs 10px side and bottom padding with
        // long words broken.
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
            "initial-scale=1.0, user-scalable=no\"> <style>img,video,audio,table,p,body{width: 100%;" +
            "height:auto!important;}p,img,html,body{padding:0;margin:0;}p{padding-left:10px;padding-right:10px;" +
            "padding-bottom:10px;box-sizing:border-box;word-break:break-all;}</style></head><body>"
        // Wrap content without paragraphs so the paragraph padding style applies
        val newContent: String = if (!bodyHTML.contains("<p>")) "<p>$bodyHTML</p>" else bodyHTML
        return head + newContent + "</body></html>"
    }
}
