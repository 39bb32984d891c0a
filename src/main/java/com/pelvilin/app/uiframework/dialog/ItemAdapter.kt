/*
 * Binds plain strings into choice rows. The item "删除" is drawn in a fixed red, and every other
 * item in the row layout's original text colors.
 */
package com.pelvilin.app.uiframework.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.R

/**
 * @Description ItemAdapter
 * <p>
 */
class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choic_dialog) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val name = holder.getView<TextView>(R.id.item_name)
        // Saves the layout's original ColorStateList in the view tag on first bind, so a recycled
        // row that last showed the red item can be restored.
        if (name.tag == null) name.tag = name.textColors
        holder.setText(R.id.item_name, item)
        if (item == "删除") {
            holder.setTextColor(R.id.item_name, Color.parseColor("#FF5745"))
        } else {
            name.setTextColor(name.tag as ColorStateList)
        }
    }
}
