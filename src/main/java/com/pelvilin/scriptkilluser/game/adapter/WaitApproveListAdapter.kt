/*
 * Binds each pending applicant in the waiting-approval list to a row showing a circular avatar,
 * the nickname and a sex icon.
 */
package com.pelvilin.scriptkilluser.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemWaitApproveBinding
import com.pelvilin.scriptkilluser.game.bean.GameApplyBean
import me.bzcoder.easyglide.EasyGlide

class WaitApproveListAdapter : BaseQuickAdapter<GameApplyBean, BaseDataBindingHolder<ItemWaitApproveBinding>>(R.layout.item_wait_approve) {
    override fun convert(helper: BaseDataBindingHolder<ItemWaitApproveBinding>, item: GameApplyBean) {
        val dataBinding = helper.dataBinding
        dataBinding?.ivHeadPic?.let { EasyGlide.loadCircleImage(it, context, item.avatar ,R.mipmap.head_def) }
        dataBinding?.name?.text=item.nickName
        // Only "0" picks the male icon; any other value, null included, shows the female icon.
        dataBinding?.ivSex?.setImageResource(if (item.sex=="0") R.mipmap.ic_man_large else R.mipmap.ic_woman_large)


    }
}
