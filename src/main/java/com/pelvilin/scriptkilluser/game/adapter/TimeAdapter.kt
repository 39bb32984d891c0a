/*
 * Renders each day as a row holding a six-column grid of hour slots, and lets the user pick a run
 * of consecutive slots whose length is the day's roomTime. On each bind it sets slot flags from
 * the day's closed-hour and booked-hour index lists and, for the first row, from the current hour,
 * then gives the day's hourList to a new inner adapter. A click collects roomTime slots from the
 * tapped one onward, continuing into the next row if the day runs out. If no slot in the run is
 * booked, it moves the check marks and the selectList and selectHour summary onto that run. All
 * state lives on the shared DateBean and TimeBean objects, so notifyDataSetChanged redraws every
 * row from them.
 */
package com.pelvilin.scriptkilluser.game.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemTimeBinding
import com.pelvilin.scriptkilluser.game.bean.DateBean
import com.pelvilin.scriptkilluser.game.bean.TimeBean

class TimeAdapter : BaseQuickAdapter<DateBean, BaseDataBindingHolder<ItemTimeBinding>>(R.layout.item_time) {
    override fun convert(helper: BaseDataBindingHolder<ItemTimeBinding>, item: DateBean) {
        val dataBinding = helper.dataBinding
        dataBinding?.date?.text = item.showdate
        dataBinding?.rv?.layoutManager = GridLayoutManager(context, 6)
        // A new inner adapter is made on every bind, which works because slot state is held on the
        // beans and not on the adapter.
        val hourAdapter = HourAdapter()
        dataBinding?.rv?.adapter = hourAdapter
        item.notBussinessTime?.forEach {
            // Indices outside hourList are skipped; hourList must be non-null whenever this list
            // has entries.
            if (it.toInt() >= 0 && it.toInt() < item.hourList!!.size) {
                item.hourList!![it.toInt()].isNot = false
            }
        }
        //今天的判断时间
        if (helper.adapterPosition == 0 && !TextUtils.isEmpty(DateUtil.getHour())) {
            // Only the first row is treated as today: with getHour "14", indices 0 to 13 become
            // unselectable.
            item.hourList?.forEachIndexed { index, dayBean ->
                if (index < DateUtil.getHour().toInt()) {
                    dayBean.isNot = false
                }
            }
        }
        item.alreadyAppointTime?.forEach {
            if (it.toInt() >= 0 && it.toInt() < item.hourList!!.size) {
                item.hourList!![it.toInt()].isHasUse = true
            }
        }
        hourAdapter.setList(item.hourList)
        hourAdapter.setOnItemClickListener { baseAdapter, view, position ->
            val clicked = hourAdapter.getItem(position)
            // A slot is selectable only when isNot is exactly true; null counts as closed.
            if (clicked?.isNot != true) {
                ToastHelper.showToast("非营业时间不能选择")
                return@setOnItemClickListener
            }
            if (clicked.isNot == true) {
                if (clicked.isHasUse != true) {
                    val temList = arrayListOf<TimeBean>()
                    //先判断offset如果超出了当天，则需要计算下一天的时间
                    if (position + item.roomTime > hourAdapter.data.size) {
                        temList.addAll(hourAdapter.data.subList(position, hourAdapter.data.size))
                        // The last row has no following day, so a run that overflows it is
                        // refused.
                        if (helper.adapterPosition < data.size - 1) {
                            temList.addAll(data[helper.adapterPosition + 1].hourList?.subList(0, item.roomTime - temList.size)!!)
                        } else {
                            ToastHelper.showToast("空闲时间不足4小时，请选择其他时间段")
                            return@setOnItemClickListener
                        }
                    } else {
                        temList.addAll(hourAdapter.data.subList(position, position + item.roomTime))
                    }

                    temList.forEach {
                        it.check = false
                        // One booked slot anywhere in the run shows a toast and sets isCanUse
                        // false, and the check below then skips the selection.
                        if (it.isHasUse == true) {
                            ToastHelper.showToast("空闲时间不足4小时，请选择其他时间段")
                            clicked.isCanUse = false
                        }
                    }
                    if (clicked.isCanUse == true) {
                        // Clears checks on every day so only one run is checked at a time.
                        data.forEach {
                            it.hourList?.forEach {
                                it.check = false
                            }
                        }
                        temList.forEach { clickBean ->
                            if (helper.adapterPosition < data.size - 1) {
                                data[helper.adapterPosition + 1].hourList?.forEach {
                                    if (clickBean.detailsDate == it.detailsDate) {
                                        it.check = true
                                    }
                                }
                            }
                            data[helper.adapterPosition].hourList?.forEach {
                                if (clickBean.detailsDate == it.detailsDate) {
                                    it.check = true
                                }
                            }
                        }
                        item.selectList?.clear()
                        item.selectList?.addAll(temList)
                        // The summary takes the first slot's hour and the last slot's hourdes,
                        // which may come from the next day.
                        item.selectHour = "${temList[0]?.hour}~${temList[temList.size - 1]?.hourdes}"
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
