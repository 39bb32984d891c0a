/*
 * Binds each BusinessScriptBean to an item_business_script row, showing the script name and its
 * cover loaded through EasyGlide with rounded corners. A tap on the row root is passed to the
 * listener given to setOnItemClickListener, if one has been set.
 */
package com.pelvilin.scriptkilluser.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessScriptBean
import com.pelvilin.scriptkilluser.databinding.ItemBusinessScriptBinding
import me.bzcoder.easyglide.EasyGlide

class BusinessScriptAdapter :
    BaseQuickAdapter<BusinessScriptBean, BaseDataBindingHolder<ItemBusinessScriptBinding>>(R.layout.item_business_script) {

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBusinessScriptBinding>, item: BusinessScriptBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.tvName?.text=item.scriptName
        // The corner radius is 4 dp converted to pixels for the current screen density and
        // truncated to an Int.
        dataBinding?.ivCover?.let { with(EasyGlide) { it.loadRoundCornerImage(context, item.cover, ScreenUtils.dp2Px(context,4f).toInt()) } }
        // adapterPosition is read at click time, so it reflects the row's current place; no
        // callback fires before a listener is set.
        dataBinding?.viewRoot?.click { onItemClickListener?.itemClick(holder.adapterPosition, item) }
    }

    interface OnItemClickListener {
        fun itemClick(position: Int, good: BusinessScriptBean)
    }
}
