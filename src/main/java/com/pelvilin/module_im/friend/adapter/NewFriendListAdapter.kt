/*
 * Binds each friend-request row: nickname, greeting text, round avatar, a status badge chosen by
 * applyStatus, and a time header that splits rows into older or newer than three days. convert()
 * writes the row's group into item.type and compares it with a group freshly worked out for the
 * previous item. The header then shows only on the first row of each run of the same group.
 */
package com.pelvilin.module_im.friend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.friend.bean.NewFriendBean

class NewFriendListAdapter : BaseQuickAdapter<NewFriendBean, BaseViewHolder>(R.layout.item_new_friend) {
    override fun convert(helper: BaseViewHolder, item: NewFriendBean) {
        helper.setText(R.id.tv_nick_name, item.nickName)
        helper.setText(R.id.tv_regards, item.regards)
        val iv = helper.getView<ImageView>(R.id.iv_head_pic)
        ImageLoadUtil.loadCircleImg(context, item.avatar, iv, R.drawable.head_def)
        val btn = helper.getView<TextView>(R.id.tv_status)
        // Only "0" gets the theme-coloured badge. "1" to "3" each get their own label in grey on
        // the white background. Any other value gets the grey styling without its text being set.
        when (item.applyStatus) {
            "0" -> {
                btn.text = "通过"
                btn.setTextColor(ResUtils.getColor(R.color.color_white))
                btn.setBackgroundResource(R.drawable.rectangle_round_theme_18)
            }
            "1" -> {
                btn.text = "已添加"
                btn.setTextColor(ResUtils.getColor(R.color.color_B4B4B4))
                btn.setBackgroundResource(R.drawable.rectangle_round_bottom_white_10)
            }
            "2" -> {
                btn.text = "已拒绝"
                btn.setTextColor(ResUtils.getColor(R.color.color_B4B4B4))
                btn.setBackgroundResource(R.drawable.rectangle_round_bottom_white_10)
            }
            "3" -> {
                btn.text = "已过期"
                btn.setTextColor(ResUtils.getColor(R.color.color_B4B4B4))
                btn.setBackgroundResource(R.drawable.rectangle_round_bottom_white_10)
            }
            else -> {
                btn.setTextColor(ResUtils.getColor(R.color.color_B4B4B4))
                btn.setBackgroundResource(R.drawable.rectangle_round_bottom_white_10)
            }
        }
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        // 259200 秒 = 三天
        if (DateUtil.getSecond(item.createTime, DateUtil.getNowDate()) / 1000 > 259200) {
            tvTime.text = "三天前"
            // type is written here; until a row is bound, it holds its constructed value.
            item.type = "1"
        } else {
            tvTime.text = "近三天"
            item.type = "2"
        }
        // 与上一项同组时隐藏时间标题
        if (helper.adapterPosition == 0) {
            tvTime.visibility = View.VISIBLE
        } else {
            // The previous item's group is worked out from its createTime, as it may not be bound yet.
            val prev = getItem(helper.adapterPosition - 1)
            val prevType = if (DateUtil.getSecond(prev.createTime, DateUtil.getNowDate()) / 1000 > 259200) "1" else "2"
            // Example: rows whose ages are one, two and four days give groups 2, 2, 1. The header
            // shows on the first and third rows and is hidden on the second.
            if (prevType == item.type)
                tvTime.visibility = View.GONE else tvTime.visibility = View.VISIBLE
        }
    }
}
