/*
 * Binds each BusinessBean into an item_business row with rounded avatar, name, open status, price,
 * category, address and distance. Row clicks go to a listener set through setOnItemClickListener.
 * Each visibility check sets a state in both branches because rows are recycled and would
 * otherwise keep the previous item's visibility.
 */
package com.pelvilin.scriptkilluser.business.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.databinding.ItemBusinessBinding
import com.pelvilin.scriptkilluser.utils.CodeHelper
import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage

class BusinessAdapter :
    BaseQuickAdapter<BusinessBean, BaseDataBindingHolder<ItemBusinessBinding>>(R.layout.item_business) {
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    // 数据加载
    override fun convert(holder: BaseDataBindingHolder<ItemBusinessBinding>, item: BusinessBean) {
        val binding = holder.getDataBinding()
        binding?.ivPic?.let {
            it.loadRoundCornerImage(
                context,
                item.avatar,
                ScreenUtils.dp2Px(context, 4F)!!.toInt()
            )
        }
        // The handler is reattached on every bind, and adapterPosition is read when the click
        // happens, so it reflects the row's current position.
        binding?.clRoot?.click {
            if (null != onItemClickListener) {
                onItemClickListener?.itemClick(holder.adapterPosition, item)
            }
        }
        binding?.tvName?.setText(item.merchantName)
        // "on" hides the badge; any other status, including null, shows it with the not-open text.
        // The text set in the open branch is never visible because the view is gone.
        if (item.operatingStatus != null && item.operatingStatus.equals("on")) {
            binding?.stvShopStatus?.setText("营业")
            binding?.stvShopStatus?.setVisibility(View.GONE)
        } else {
            binding?.stvShopStatus?.setText("未营业")
            binding?.stvShopStatus?.setVisibility(View.VISIBLE)
        }
        // INVISIBLE rather than GONE keeps the price's space in the layout; a minPrice of "88"
        // shows as ¥88/人.
        if (TextUtils.isEmpty(item.minPrice)) {
            binding?.tvPrice?.setVisibility(View.INVISIBLE)
        } else {
            binding?.tvPrice?.setText("¥" + item.minPrice + "/人")
            binding?.tvPrice?.setVisibility(View.VISIBLE)
        }
        binding?.tvCategory?.setText(item.categoryName)
        binding?.tvAddress?.setText(item.address)
        // Distance shows only when the selected city is the located city, the same condition under
        // which getMerchantList sends coordinates; a distance of "1.2" shows as 1.2km.
        if (CodeHelper.getLocationCityInfo()?.ccode==CodeHelper.cCode){
            binding?.tvDistance?.setVisibility(View.VISIBLE)
            binding?.tvDistance?.setText(item.distance+"km")
        }else{
            binding?.tvDistance?.setVisibility(View.GONE)
        }

    }

    companion object {
        var isShowDistance = false
    }

    interface OnItemClickListener {
        /**
         * Receives the row position at click time and the bound bean.
         */
        fun itemClick(position: Int, good: BusinessBean)
    }
}
