/*
 * Binds each IconItemBean to a layout_share_platform row: the title goes into the row's TextView
 * and the icon resource is drawn above it at its intrinsic size.
 */
package com.pelvilin.app.uiframework.dialog

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.R

class IconItemAdapter :
    BaseQuickAdapter<BottomChoiceHorizontalDialog.IconItemBean, BaseViewHolder>(
        R.layout.layout_share_platform
    ) {
    override fun convert(holder: BaseViewHolder, item: BottomChoiceHorizontalDialog.IconItemBean) {
        val tv = holder.getView<TextView>(R.id.tv_item)
        tv?.text = item.title
        // Passing 0 for left, right and bottom leaves those sides empty; an icon of 0 leaves the
        // top empty too.
        tv?.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
    }
}
