/*
 * Binds BusinessBean merchants into item_collotion rows showing a rounded image, name, per-person
 * price, address, distance, category and a status badge. Taps on the row go to itemClick and taps
 * on tvCancel go to cancel on the OnItemClickListener set through setOnItemClickListener. While no
 * listener is set, both taps are ignored.
 */
package com.pelvilin.scriptkilluser.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.databinding.ItemCollotionBinding

import me.bzcoder.easyglide.EasyGlide

/**
 *    desc: 商家收藏
 */

class ColloctionAdapter :
    BaseQuickAdapter<BusinessBean, BaseDataBindingHolder<ItemCollotionBinding>>(R.layout.item_collotion) {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCollotionBinding>, item: BusinessBean) {
        holder.dataBinding?.run {

            ivPic.let {
                // The dp2Px result is truncated with toInt, so any fractional pixel is dropped
                // from the corner radius.
                EasyGlide.loadRoundCornerImage(
                    it,
                    context,
                    item.avatar,
                    ScreenUtils.dp2Px(context, 4f).toInt(),
                    0,
                    0
                )
            }

            tvName.text = item.merchantName
            // A null minPrice falls back to "0.00", giving "¥0.00/人"; a minPrice of 58 gives
            // "¥58/人".
            tvPrice.text = "¥${item.minPrice ?: "0.00"}/人"
            tvAddress.text = item.address
            tvDistance.text = item.distance
            tvCategoryName.text = item.categoryName
            // operatingStatus "off" makes the status badge visible; other values hide it.
            if (item.operatingStatus == "off") {
                stvShopStatus.visible()
            } else {
                stvShopStatus.gone()
            }

            clRoot.click {
                if (null != onItemClickListener) {
                    // adapterPosition is read when the tap happens, so it gives the row's position
                    // at that moment.
                    onItemClickListener?.itemClick(holder.adapterPosition, item)
                }
            }

            tvCancel.click {
                if (null != onItemClickListener) {
                    onItemClickListener?.cancel(holder.adapterPosition, item)
                }

            }
        }
    }

    /**
     * The host implements this; itemClick fires for taps anywhere on clRoot, and cancel fires for
     * taps on tvCancel.
     */
    interface OnItemClickListener {

        fun itemClick(position: Int, item: BusinessBean)

        fun cancel(position: Int, item: BusinessBean)
    }
}
