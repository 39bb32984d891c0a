/*
 * Shows the details of one bill. start() puts the bill id into the Intent extra "id". initView
 * reads that id and passes it to MeViewModel.myBill. The RequestCallback's onSuccess then fills
 * the text views from the returned BillBean.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityBillDetailsBinding
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.bean.BillBean
import kotlinx.android.synthetic.main.activity_bill_details.*

/**
 * 账单详情
 */
class BillDetailsActivity : BaseActivity<MeViewModel,ActivityBillDetailsBinding>(){
    private lateinit var id: String
    override fun getLayoutId(savedInstanceState: Bundle?): Int =R.layout.activity_bill_details

    override fun initVariableId(): Int =0

    override fun getToolbarTitle(): String {
        return "账单详情"
    }

    override fun initView() {
        super.initView()
        // The key "id" must match the one start() uses in putExtra; this is the only place the id
        // is read.
        id=intent.getStringExtra("id")
        viewModel?.myBill(id,object : RequestCallback<BillBean>{
            override fun onSuccess(data: BillBean?, msg: String) {
                tv_time.text=data?.tradeTime
                tv_payId.text=data?.payId
                // Only tradeType "1" shows the WeChat label. Any other value, and also a null
                // bill, shows the Alipay label.
                tv_tradeType.text=if ("1"==data?.tradeType){
                    "微信"
                }else {
                    "支付宝"
                }
                tv_payOrderNo.text= data?.payOrderNo
                // A null bill or a null amount shows as "¥0.00"; otherwise the amount is shown
                // after "¥" as it stands.
                tv_amount?.text= "¥${data?.amount?:"0.00"}"
            }
        })
    }
    companion object{
        fun start(c:Activity,id:String) = c.startActivity(Intent(c, BillDetailsActivity::class.java).putExtra("id",id))
    }
}
