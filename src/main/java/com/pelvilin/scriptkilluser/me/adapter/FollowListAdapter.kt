/*
 * Binds FollowBean users into item_follow rows, the same layout the fans list uses, showing
 * avatar, nickname, sex icon and a followed-state button.
 */
package com.pelvilin.scriptkilluser.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemFollowBinding
import com.pelvilin.scriptkilluser.me.bean.FollowBean

import me.bzcoder.easyglide.EasyGlide

class FollowListAdapter :
    BaseQuickAdapter<FollowBean, BaseDataBindingHolder<ItemFollowBinding>>(R.layout.item_follow) {

    override fun convert(helper: BaseDataBindingHolder<ItemFollowBinding>, item: FollowBean) {
        helper.dataBinding?.run {
            EasyGlide.loadCircleImage(
                ivHeadPic,
                context,
                item.avatar,
                R.mipmap.head_def
            )

            name.text = item.nickName
            // sex "0" picks the male icon; any other value, null included, picks the female one.
            ivSex.setImageResource(
                if (item.sex == "0") R.mipmap.ic_man_large
                else R.mipmap.ic_woman_large
            )

            // matualFllow and follow both get the same grey "已关注" button with white text; any
            // other state changes nothing on stv.
            if (item.state == "matualFllow" || item.state == "follow") {
                stv.text = "已关注"
                stv.setTextColor(ResUtils.getColor(R.color.white))
                stv.setSolid(ResUtils.getColor(R.color.color_C8C8C8))
            }

        }
    }
}
