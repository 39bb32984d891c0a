/*
 * Shows complaint instructions as HTML in a WebView. initView sets up the WebView and asks
 * ComplainViewModel for the notice text. When reasonNotice delivers it, the text is wrapped in a
 * page with its own viewport and CSS, then loaded.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ComplainViewModel
import com.pelvilin.module_im.databinding.ActivityComplainBinding

class ComplainNoticeActivity: BaseActivity<ComplainViewModel, ActivityComplainBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complain_notice
    }

    override fun initViewModel(): ComplainViewModel {
        return ViewModelProviders.of(this).get(ComplainViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // Each setting looks up the WebView again; the safe calls mean nothing is applied if the
        // layout has no view with this id.
        findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView)?.settings?.domStorageEnabled = true;
        findViewById<WebView>(R.id.webView)?.settings?.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webView)?.settings?.useWideViewPort = true
        findViewById<WebView>(R.id.webView)?.settings?.builtInZoomControls = true
        // The mixed-content setting exists only from Lollipop on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<WebView>(R.id.webView)?.settings?.mixedContentMode = 0
        }
        viewModel.complaintNotice()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.reasonNotice.observe(this,object :Observer<String>{
            override fun onChanged(it: String) {
                // Plain text with no paragraph tag is wrapped in one, so the p padding rules in
                // getHtmlData still apply to it.
                val text = if (!it.contains("<p>")) "<p>$it</p>" else it
                // No base URL is given, so the body has no page address for resolving relative
                // links.
                findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(
                    null, getHtmlData(text),
                    "text/html", "utf-8", null
                )
            }

        })
    }


    /**
     * Wraps the body in a full page whose CSS stretches media and tables to the screen width,
     * removes margins and gives paragraphs 10px side and bottom padding.
     */
    private fun getHtmlData(bodyHTML: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img,video,audio,table,p,body{width: 100%;height:auto!important;}p,img,html,body{padding:0;margin:0;}p{padding-left:10px;padding-right:10px;padding-bottom:10px;box-sizing:border-box;word-break:break-all;}</style></head><body>$bodyHTML</body></html>"
    }

    override fun getToolbarTitle(): String {
        return "投诉须知"
    }

    override fun initVariableId(): Int {
       return 0
    }

    companion object{
        fun start(c:Activity){
            val intent = Intent(c, ComplainNoticeActivity::class.java)
            c.startActivity(intent)
        }
    }
}
