/*
 * Lists complaint categories by name and passes row taps to one optional listener. The listener
 * gets the row position and the bean. Until setOnItemClickListener is called, taps do nothing.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemComplaintcategoryBinding
import com.pelvilin.scriptkilluser.dynamic.bean.ComplaintCategoryBean

class ComplaintCategoryAdapter : BaseQuickAdapter<ComplaintCategoryBean, BaseDataBindingHolder<ItemComplaintcategoryBinding>>(R.layout.item_complaintcategory) {


    interface OnItemClickListener {
        fun itemClick(position: Int, bean: ComplaintCategoryBean)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Only one listener is kept, and each call replaces the one before.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<ItemComplaintcategoryBinding>, item: ComplaintCategoryBean) {
        val binding = holder.dataBinding
        // The handler is set again on each bind. holder.position is read when the tap happens, not
        // when the row was bound.
        binding?.llRoot?.click {
            onItemClickListener?.itemClick(holder.position,item)
        }
        binding?.tvName?.text=item.categoryName
    }

}
