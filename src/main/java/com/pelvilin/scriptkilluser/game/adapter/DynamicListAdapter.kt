/*
 * Binds feed cards from DynamicBean. Type "mp4" loads the cover and shows the play mark, and any
 * other type loads dynamicFile. The distance label depends on the sameCity flag set through
 * isSameCity, which affects only rows bound after it changes.
 */
package com.pelvilin.scriptkilluser.game.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemHomeDynamicBinding
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicBean
import me.bzcoder.easyglide.EasyGlide

/**
 * The feed's cards: a video shows its cover with a play mark, pictures their first picture. The
 * distance is shown only in same-city mode.
 */
class DynamicListAdapter : BaseQuickAdapter<DynamicBean, BaseDataBindingHolder<ItemHomeDynamicBinding>>(R.layout.item_home_dynamic) {

    private var sameCity = false

    fun isSameCity(sameCity: Boolean) {
        this.sameCity = sameCity
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeDynamicBinding>, item: DynamicBean) {
        val binding = holder.dataBinding ?: return
        val video = item.type == "mp4"
        ImageLoadUtil.loadNormalImg(context, if (video) item.cover else item.dynamicFile, binding.ivCover, R.mipmap.pic_def)
        // Set both ways, since a recycled card may have shown a video before.
        if (video) binding.ivPlay.visible() else binding.ivPlay.gone()
        binding.tvTitle.text = item.title
        EasyGlide.loadCircleImage(binding.ivHeadPic, context, item.avatar, R.mipmap.head_def)
        binding.tvNickname.text = item.nickName
        binding.tvLikeNum.text = item.likesNum.toString()
        // For example, distance "1.5" shows "1.5km". Outside same-city mode, or with an empty
        // distance, the label is hidden, and recycled rows need that done explicitly.
        if (sameCity && !TextUtils.isEmpty(item.distance)) {
            binding.tvDistance.text = "${item.distance}km"
            binding.tvDistance.visible()
        } else {
            binding.tvDistance.gone()
        }
    }
}
