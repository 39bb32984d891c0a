package com.pelvilin.app.uiframework.dialog

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.R

/**
 * @Description ItemAdapter
 * <p>
 */
class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choic_dialog) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_name, item)
        // Only an exact match on the text 删除 changes the color. Every other row keeps the layout's
        // default.
        if (item == "删除") {
            holder.setTextColor(R.id.item_name, Color.parseColor("#FF5745"))
        }
    }
}
