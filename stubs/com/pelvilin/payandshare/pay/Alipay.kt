// Stands in for Alipay (billing, not had here): every payment is answered unpaid.
package com.pelvilin.payandshare.pay

import android.app.Activity
import android.widget.Toast

/**
 * Alipay for one order (orderInfo is the signed order string). The Alipay SDK can't be had here, so
 * this billing stand-in answers every payment as not paid (cancelled).
 */
class Alipay(private val activity: Activity, private val orderInfo: String, private val callback: AliPayResultCallBack) {

    interface AliPayResultCallBack {
        fun onSuccess()
        fun onDealing()
        fun onError(error_code: Int)
        fun onCancel()
    }

    fun doPay() {
        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show()
        callback.onCancel()
    }
}
