/*
 * Checkout screen that shows an order's store, room and formatted deposit and lets the user choose
 * WeChat (1) or Alipay (2). On pay it asks the view model for a prepay bean from the endpoint
 * picked by type: 1 deposit, 2 ready+, 3 balance. pay then dispatches on the payType carried in
 * the returned bean to the WeChat or Alipay wrapper. On success it shows a toast, posts the
 * paySuccess event, closes CreateGameActivity and finishes itself.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.NumberUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.payandshare.PrePayBean
import com.pelvilin.payandshare.pay.Alipay
import com.pelvilin.payandshare.pay.WXPay
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityToPayBinding
import com.pelvilin.scriptkilluser.game.GameViewModel

class ToPayActivity : BaseActivity<GameViewModel, ActivityToPayBinding>() {

    companion object {
        /**
         * type picks which prepay endpoint the pay button calls, and orderId is what every
         * endpoint is charged against.
         */
        fun start(c: Context, orderId: String, storeName: String, roomName: String, deposit: String, type: Int, payType: Int) {
            val intent = Intent(c, ToPayActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("storeName", storeName)
            intent.putExtra("roomName", roomName)
            intent.putExtra("deposit", deposit)
            //1、保证金，2准备+，3余额
            intent.putExtra("type", type)
            intent.putExtra("payType", payType)
            c.startActivity(intent)
        }
    }

    private var orderId: String? = null

    //1、微信，2、支付宝
    var payType: Int = 1

    //1、保证金，2准备+，3余额
    var type: Int = 1

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_to_pay
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        orderId = intent.getStringExtra("orderId")
        type = intent.getIntExtra("type", 1)
        // The deposit string is shown with two decimal places; the amount charged comes from the
        // prepay response, not from this text.
        binding.tvDeposit.text = NumberUtils.keepPrecision(intent.getStringExtra("deposit"), 2)
        findViewById<TextView>(R.id.storeName).text = intent.getStringExtra("storeName")
        findViewById<TextView>(R.id.roomName).text = intent.getStringExtra("roomName")

        // Each row sets payType and swaps the checked and unchecked icons, so only one method
        // shows as selected.
        binding.rllWxpay.click {
            payType = 1
            binding.ivWx.setImageResource(R.mipmap.list_checked_pre)
            binding.ivAli.setImageResource(R.mipmap.list_checked_def)
        }
        binding.rllAlipay.click {
            payType = 2
            binding.ivWx.setImageResource(R.mipmap.list_checked_def)
            binding.ivAli.setImageResource(R.mipmap.list_checked_pre)
        }
        binding.tvToPay.click {
            // A type outside 1 to 3 makes the pay button do nothing.
            when (type) {
                1 -> {
                    // Only onSuccess is overridden here, so a null bean still reaches pay, which
                    // then starts no payment.
                    viewModel.bondPrepay(intent.getStringExtra("orderId"), payType, object : RequestCallback<PrePayBean> {
                        override fun onSuccess(data: PrePayBean?, msg: String) {
                            pay(data)
                        }
                    })
                }
                2 -> {
                    viewModel.readyPrepay(intent.getStringExtra("orderId"), payType, object : RequestCallback<PrePayBean> {
                        override fun onSuccess(data: PrePayBean?, msg: String) {
                            pay(data)
                        }
                    })
                }
                3 -> {
                    viewModel.balancePrepay(intent.getStringExtra("orderId"), payType, object : RequestCallback<PrePayBean> {
                        override fun onSuccess(data: PrePayBean?, msg: String) {
                            pay(data)
                        }
                    })
                }
            }
        }
    }

    fun pay(data: PrePayBean?) {
        // Dispatch uses the payType returned by the server in the bean, not the local field; a
        // null bean or any other value starts no payment.
        if (data?.payType == 1) {
            // The WXPay wrapper is obtained with this activity and an app id, and it reports back
            // through the callback below.
            WXPay.getInstance(this, "WX_APP_ID_PLACEHOLDER").doPay(data, object : WXPay.WXPayResultCallBack {
                override fun onSuccess() {
                    loadHelper.showSuccessToast("支付成功")
                    // Other screens can react to the paySuccess event id without holding a
                    // reference to this activity.
                    EventUtils.postMessage(R.id.paySuccess)
                    if (intent.getIntExtra("type", 1) == 1) {
                        //1、保证金，2准备+，3余额
                    } else {
                        intent.getIntExtra("type", 1)
                    }
                    // CreateGameActivity is closed through the shared ActivityManager, so back
                    // navigation after paying does not return to it.
                    ActivityManager.getInstance().finishActivity(CreateGameActivity::class.java)
                    finish()
                }

                // A WeChat cancel closes the checkout screen, unlike the Alipay cancel below.
                override fun onCancel() {
                    finish()
                }

                override fun onError(error_code: Int) {
                }
            })
        } else if (data?.payType == 2) {
            // data is non-null here because the payType comparison succeeded; its body is handed
            // to Alipay, and doPay starts the flow after construction.
            Alipay(this, data.body, object : Alipay.AliPayResultCallBack {
                override fun onSuccess() {
                    loadHelper.showSuccessToast("支付成功")
                    EventUtils.postMessage(R.id.paySuccess)
                    if (intent.getIntExtra("type", 1) == 1) {
                        //1、保证金，2准备+，3余额
                    } else {
                        intent.getIntExtra("type", 1)
                    }
                    ActivityManager.getInstance().finishActivity(CreateGameActivity::class.java)
                    finish()
                }

                // An Alipay cancel leaves the screen open, so the user can tap pay again.
                override fun onCancel() {
                }

                override fun onError(error_code: Int) {
                }

                override fun onDealing() {
                }

            }).doPay()
        }
    }

    override fun getToolbarTitle(): String {
        return "支付收银台"
    }
}
