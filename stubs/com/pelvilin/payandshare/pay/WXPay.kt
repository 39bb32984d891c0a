// Stands in for WeChat Pay (billing, not had here): every payment is answered unpaid.
package com.pelvilin.payandshare.pay

import android.content.Context
import android.widget.Toast
import com.pelvilin.payandshare.PrePayBean

/**
 * WeChat Pay of one prepaid order. WeChat Pay (billing) can't be had here: this plain stand-in
 * answers every payment as not paid (cancelled).
 */
class WXPay private constructor(private val context: Context, private val appId: String) {

    interface WXPayResultCallBack {
        fun onSuccess()
        fun onCancel()
        fun onError(error_code: Int)
    }

    fun doPay(data: PrePayBean, callback: WXPayResultCallBack) {
        Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show()
        callback.onCancel()
    }

    companion object {
        fun getInstance(context: Context, appId: String) = WXPay(context, appId)
    }
}
