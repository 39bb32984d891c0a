/*
 * Supplies rows for a list of complaint reasons: each row is inflated from item_reason, and
 * convert sets the row's CommonLableLayout (id cl) title to the item's reason.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.widget.CommonLableLayout
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.ComplainReasonBean

class ReasonAdapter : BaseQuickAdapter<ComplainReasonBean, BaseViewHolder>(R.layout.item_reason) {
    override fun convert(helper: BaseViewHolder, item: ComplainReasonBean) {
        helper.getView<CommonLableLayout>(R.id.cl).setTitleText(item.reason)
    }
}
