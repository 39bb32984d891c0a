/*
 * Binds selectable room rows from BusinessRoomBean, with the description handed to DescRefreshTask
 * and DescExpandToggle.
 */
package com.pelvilin.scriptkilluser.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.databinding.ItemSelectRoomBinding

/**
 * A shop's rooms to pick from: name, hours, price and a description that folds to one line.
 */
class SelectRoomListAdapter :
    BaseQuickAdapter<BusinessRoomBean, BaseDataBindingHolder<ItemSelectRoomBinding>>(R.layout.item_select_room) {
    override fun convert(helper: BaseDataBindingHolder<ItemSelectRoomBinding>, item: BusinessRoomBean) {
        val dataBinding = helper.dataBinding ?: return
        dataBinding.roomName.text = item.roomName
        // roomTime is a string, so "3" becomes "3小时"; the price gets its "¥ " prefix the same way.
        dataBinding.tvTime.text = item.roomTime + "小时"
        dataBinding.tvPrice.text = "¥ " + item.unitPrice
        dataBinding.des.text = item.introduce
        // Posted, so it runs on a later pass of the UI thread after this bind has set the new
        // text.
        dataBinding.des.post(DescRefreshTask(dataBinding))
        val toggle = DescExpandToggle(dataBinding)
        // One toggle per bind, holding this row's binding.
        dataBinding.down.setOnClickListener { toggle(dataBinding.down) }
    }
}
