/*
 * Builds a WeChat webpage share from a URL, title and description, adds an optional thumbnail that
 * Glide loads, and sends it through the WXApi instance got with wxId. The nested sendReq closes
 * over the message, so the thumbnail must be set before it runs.
 */
package com.pelvilin.payandshare.pay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvilin.payandshare.WXApi
import com.pelvilin.payandshare.bmpToByteArray
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/**
 * 微信分享工具类
 */
object WxShareUtils {

    /**
     * Passed to WXApi.getInstance each time a request is sent.
     */
    const val wxId = "YOUR_WECHAT_APP_ID"

    /**
     * isCircle = true 时分享到朋友圈
     */
    fun share(context: Context,pic:String,isCircle:Boolean,url:String,title:String,des:String) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val message = WXMediaMessage(webPage)
        message.title = title
        message.description = des

        // Shared by both Glide callbacks and the no-picture branch, so every path builds the same
        // request; because it captures message, any thumbData set before the call goes out with
        // it.
        fun sendReq() {
            val req = SendMessageToWX.Req()
            // The current time in milliseconds serves as the transaction id, so two shares started
            // in the same millisecond get the same value.
            req.transaction = System.currentTimeMillis().toString()
            req.message = message
            req.scene = if(isCircle){
                SendMessageToWX.Req.WXSceneTimeline
            }else{
                SendMessageToWX.Req.WXSceneSession
            }
            val wxApi = WXApi.getInstance(context, wxId)
            wxApi.sendReq(req)
        }

        // With a picture URL, the request goes out only after Glide has finished loading the bitmap
        // (without a thumbnail if loading fails), so the share is asynchronous. An empty picture
        // sends at once without a thumbnail.
        if(!TextUtils.isEmpty(pic)){
            Glide.with(context)
                .asBitmap()
                .load(pic)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        val bs = bitmap.bmpToByteArray(false)
                        message.thumbData = bs
                        sendReq()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        sendReq()
                    }
                })
        }else{
            sendReq()
        }
    }

}
