/*
 * Shows one hour slot per TimeBean, colouring the hour text by its availability, use and selection
 * flags.
 */
package com.pelvilin.scriptkilluser.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemHourBinding
import com.pelvilin.scriptkilluser.game.bean.TimeBean

class HourAdapter : BaseQuickAdapter<TimeBean, BaseDataBindingHolder<ItemHourBinding>>(R.layout.item_hour) {
    override fun convert(helper: BaseDataBindingHolder<ItemHourBinding>, item: TimeBean) {
        val dataBinding = helper.dataBinding
        dataBinding?.hour?.text = item.hour
        //非可选时间段  房间已使用的时间段
        if (!item.isNot) {
            dataBinding?.hour?.setTextColor(ResUtils.getColor(R.color.color_B4B4B4))
        } else {
            dataBinding?.hour?.setTextColor(ResUtils.getColor(R.color.color_333333))
        }
        if (item.isHasUse) {
            dataBinding?.hour?.setTextColor(ResUtils.getColor(R.color.color_FF5745))
        }
        if (item.check) {
            dataBinding?.hour?.setTextColor(ResUtils.getColor(R.color.picture_color_blue))
        }
    }
}
