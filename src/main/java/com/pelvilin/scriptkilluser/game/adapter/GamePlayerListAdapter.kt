/*
 * Binds each Member as a player row: circular avatar, a badge when isOwner is true, a prepare icon
 * while status is init, and a kick button stvT whose visibility also depends on the adapter-wide
 * isOwer flag set through setOwner.
 */
package com.pelvilin.scriptkilluser.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemPlayerBinding
import com.pelvilin.scriptkilluser.game.bean.Member
import me.bzcoder.easyglide.EasyGlide

class GamePlayerListAdapter : BaseQuickAdapter<Member, BaseDataBindingHolder<ItemPlayerBinding>>(R.layout.item_player) {
    private var isOwer = false
    override fun convert(helper: BaseDataBindingHolder<ItemPlayerBinding>, item: Member) {
        val dataBinding = helper.dataBinding
        dataBinding?.ivHeadPic?.let { with(EasyGlide) { it.loadCircleImage(context, item.avatar, R.mipmap.head_def) } }
        dataBinding?.isOwner?.gone()
        if (item.status == "init") {
            dataBinding?.ivPrepare?.visible()
            dataBinding?.ivPrepare?.setImageResource(R.mipmap.ic_prepare)
            dataBinding?.stvT?.visible()
        } else {
            //已准备，移除准备图标 团长移除按钮
            dataBinding?.ivPrepare?.gone()
            dataBinding?.stvT?.gone()
        }
        //如果是主持人
        if (item.isOwner == true) {
            dataBinding?.isOwner?.visible()
        } else {
            dataBinding?.isOwner?.gone()
        }

        //如果是团长
        if (isOwer) {
            //状态  当前非本人则显示踢出按钮
            if (item.isOwner == false) {
                //可踢人
                dataBinding?.stvT?.visible()
                //初始状态  显示踢人按钮，已准备  隐藏踢人按钮
                if (item.status == "init") {
                    dataBinding?.stvT?.visible()
                } else {
                    dataBinding?.stvT?.gone()
                }
            } else {
                dataBinding?.stvT?.gone()
            }
        } else {
            dataBinding?.stvT?.gone()
        }
    }

    /**
     * Rebinds every row, because the flag changes stvT on all of them.
     */
    fun setOwner(isOwe: Boolean) {
        isOwer = isOwe
        notifyDataSetChanged()
    }
}
