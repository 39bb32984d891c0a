/*
 * Binds each BusinessBean in the list by copying merchantName into name and address into address;
 * nothing else on the row, such as click handling or images, is set here.
 */
package com.pelvilin.scriptkilluser.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.databinding.ItemSelectBusinessBinding

class SelectBusinessListAdapter :
    BaseQuickAdapter<BusinessBean, BaseDataBindingHolder<ItemSelectBusinessBinding>>(R.layout.item_select_business) {
    override fun convert(helper: BaseDataBindingHolder<ItemSelectBusinessBinding>, item: BusinessBean) {
        val dataBinding = helper.dataBinding
        dataBinding?.name?.text = item.merchantName
        dataBinding?.address?.text = item.address
    }
}
