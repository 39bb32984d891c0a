/*
 * Binds a list of CityModel items to item_city_choose rows, writing each item's city into the
 * tv_city_name text view. The adapter starts with a null list, so items are supplied later.
 */
package com.pelvilin.scriptkilluser.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.home.city.bean.CityModel

class CityAdapter : BaseQuickAdapter<CityModel, BaseViewHolder>(R.layout.item_city_choose, null) {
    override fun convert(holder: BaseViewHolder, item: CityModel) {
        // This view id comes from com.torvavex.app.R, not this module's R.
        holder.setText(com.torvavex.app.R.id.tv_city_name, item.city)
    }

}
