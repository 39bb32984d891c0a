/*
 * Fills each media grid cell by loading the item's url into its image view, using the EasyGlide
 * loadImage extension with the adapter's context.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicItemMedia
import me.bzcoder.easyglide.EasyGlide.loadImage

class MyDynamicMediaAdapter : BaseQuickAdapter<DynamicItemMedia, BaseViewHolder>(R.layout.item_my_dynamic_media) {
    override fun convert(helper: BaseViewHolder, item: DynamicItemMedia) {
        helper.getView<ImageView>(R.id.img).loadImage(context, item.url)
    }
}
