package com.pelvilin.payandshare.pay

import android.content.Context
import android.widget.Toast
import com.pelvilin.payandshare.PrePayBean
import com.pelvilin.payandshare.WXApi
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * WeChat Pay. The order's PayReq goes out through the WeChat SDK; WeChat's answer can't come on
 * this machine, so this billing stand-in answers every payment as not paid (cancelled).
 */
class WXPay private constructor(private val context: Context, appId: String) {

    private val api = WXApi.getInstance(context, appId)

    interface WXPayResultCallBack {
        fun onSuccess()
        fun onCancel()
        fun onError(error_code: Int)
    }

    fun doPay(data: PrePayBean, callback: WXPayResultCallBack) {
        val req = PayReq().apply {
            appId = data.appId
            partnerId = data.partnerId
            prepayId = data.prepayId
            packageValue = data.packageValue
            nonceStr = data.nonceStr
            timeStamp = data.timeStamp
            sign = data.sign
        }
        api.sendReq(req)
        Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show()
        callback.onCancel()
    }

    companion object {
        fun getInstance(context: Context, appId: String) = WXPay(context, appId)
    }
}
