/*
 * Binds FollowBean users into item_follow rows with avatar, nickname, sex icon and a SuperTextView
 * button styled by the user's state. No click handling is attached to the button here.
 */
package com.pelvilin.scriptkilluser.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.coorchice.library.SuperTextView
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemFollowBinding
import com.pelvilin.scriptkilluser.me.bean.FollowBean

import me.bzcoder.easyglide.EasyGlide

class FansListAdapter :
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
            // sex "0" shows the male icon; any other value shows the female one.
            ivSex.setImageResource(
                if (item.sex == "0") R.mipmap.ic_man_large
                else R.mipmap.ic_woman_large
            )

            // matualFllow gets the grey "已关注" style with white text. follow gets a theme-colored
            // "关注" button with a left add icon. Any other state changes nothing on stv.
            when(item.state){
                "matualFllow"->{
                    stv.text = "已关注"
                    stv.setTextColor(ResUtils.getColor(R.color.white))
                    stv.setSolid(ResUtils.getColor(R.color.color_C8C8C8))
                }
                "follow"->{
                    stv.setSolid(ResUtils.getColor(R.color.color_theme))
                    stv.stateDrawableMode = SuperTextView.DrawableMode.LEFT
                    stv.setDrawable(R.mipmap.ic_add)
                    stv.setShowState(true)
                    stv.text = "关注"
                    // Left padding is dp_4 and right padding is the negative of dp_5, both as
                    // pixel sizes from ResUtils.
                    stv.setPadding(ResUtils.getDimensionPixelSize(R.dimen.dp_4),0,-ResUtils.getDimensionPixelSize(R.dimen.dp_5),0)
                }
                else -> {}
            }

        }
    }
}
