/*
 * Binds each NoticeBean to an item_notice row, showing its content and time and colouring both
 * texts by read state so unread notices stand out.
 */
package com.pelvilin.scriptkilluser.notice.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemNoticeBinding
import com.pelvilin.scriptkilluser.notice.bean.NoticeBean

/**
 * @ClassName: NoticeAdapter
 */
class NoticeAdapter : BaseQuickAdapter<NoticeBean, BaseDataBindingHolder<ItemNoticeBinding>>(R.layout.item_notice) {
    override fun convert(helper: BaseDataBindingHolder<ItemNoticeBinding>, item: NoticeBean) {
        helper.dataBinding?.tvContent?.text = item.content
        helper.dataBinding?.tvTime?.text = item.messageTime
        // Only the exact string "unread" gets the darker text; every other status value gets the
        // same grey on both views. Colours are set in both branches because rows are recycled and
        // would otherwise keep the previous item's colour.
        if (item.status.equals("unread")) {
            helper.dataBinding?.tvContent?.setTextColor(Color.parseColor("#333333"))
            helper.dataBinding?.tvTime?.setTextColor(Color.parseColor("#999999"))
        } else {
            helper.dataBinding?.tvContent?.setTextColor(Color.parseColor("#B4B4B4"))
            helper.dataBinding?.tvTime?.setTextColor(Color.parseColor("#B4B4B4"))
        }
    }
}
