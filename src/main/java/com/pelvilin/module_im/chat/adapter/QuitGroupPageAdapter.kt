/*
 * Binds contacts who left a group to item_group_quit rows. The view model drives the row, and the
 * time text is set by hand from outTime.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ItemGroupQuitBinding
import com.pelvilin.module_im.utils.DateUtils

class QuitGroupPageAdapter : BaseQuickAdapter<Contacts, BaseDataBindingHolder<ItemGroupQuitBinding>>(R.layout.item_group_quit){
    override fun convert(helper: BaseDataBindingHolder<ItemGroupQuitBinding>, item: Contacts) {
        helper.dataBinding?.viewModel = item
        // outTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and then formatted by
        // DateUtils.getTimestampString.
        helper.dataBinding?.tvTime?.text = DateUtils.getTimestampString(DateUtil.parseDate(item.outTime,"yyyy-MM-dd HH:mm:ss"))
    }


}
