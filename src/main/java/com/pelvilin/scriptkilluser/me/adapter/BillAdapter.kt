/*
 * Binds each BillBean into an item_bill row, showing its trade time, a payment or refund label, a
 * signed amount and a payment-channel label; the list library calls convert once for each row it
 * binds.
 */
package com.pelvilin.scriptkilluser.me.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.me.bean.BillBean

/**
 *    desc: 账单
 */

class BillAdapter : BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_bill) {

    override fun convert(helper: BaseViewHolder, item: BillBean) {
        helper.setText(R.id.tv_create_time,item.tradeTime)
        // bondPay and balancePay look the same, so amount 12.50 shows as "-12.50" in dark grey,
        // while refund shows "+12.50" in the theme color; any other billType sets neither the
        // label nor the amount.
        when(item.billType){
            "bondPay"->{
                helper.setText(R.id.tv_name,"付款")
                helper.setText(R.id.tv_count,"-${item.amount}")
                helper.getView<TextView>(R.id.tv_count).setTextColor(ResUtils.getColor(R.color.color_333333))
            }
            "balancePay"->{
                helper.setText(R.id.tv_name,"付款")
                helper.setText(R.id.tv_count,"-${item.amount}")
                helper.getView<TextView>(R.id.tv_count).setTextColor(ResUtils.getColor(R.color.color_333333))
            }
            "refund"->{
                helper.setText(R.id.tv_name,"退款")
                helper.setText(R.id.tv_count,"+${item.amount}")
                helper.getView<TextView>(R.id.tv_count).setTextColor(ResUtils.getColor(R.color.color_theme))
            }
        }
        // tradeType "1" picks the first channel label; every other value, null included, falls
        // through to the second.
        helper.setText(R.id.tv_pay_type,if (item.tradeType == "1") "微信" else "支付宝")
    }

}
