/*
 * Binds each Member of a game to one avatar cell in the horizontal strip that GameListAdapter
 * nests inside a game card, loading item.avatar as a circular image.
 */
package com.pelvilin.scriptkilluser.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemGamePersonHeadPicBinding
import com.pelvilin.scriptkilluser.game.bean.Member
import me.bzcoder.easyglide.EasyGlide

class GamePersonHorizontalListAdapter :
    BaseQuickAdapter<Member, BaseDataBindingHolder<ItemGamePersonHeadPicBinding>>(R.layout.item_game_person_head_pic) {
    override fun convert(helper: BaseDataBindingHolder<ItemGamePersonHeadPicBinding>, item: Member) {
        val dataBinding = helper.dataBinding
        // R.mipmap.head_def is passed along with the avatar.
        dataBinding?.ivHeadPic?.let { with(EasyGlide) { it.loadCircleImage(context, item.avatar, R.mipmap.head_def) } }
    }
}
