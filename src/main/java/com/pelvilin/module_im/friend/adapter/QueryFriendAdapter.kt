/*
 * Binds contact search results into item_list_contact rows, showing only each result's nickname
 * and its avatar as a circle, with head_def as the placeholder image.
 */
package com.pelvilin.module_im.friend.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.friend.bean.QueryFriendBean

class QueryFriendAdapter(): BaseQuickAdapter<QueryFriendBean,BaseViewHolder>(R.layout.item_list_contact) {
    override fun convert(helper: BaseViewHolder, item: QueryFriendBean) {
        helper.setText(R.id.tv_name,item.nickName)
        ImageLoadUtil.loadCircleImg(context,item.avatar,helper.getView<ImageView>(R.id.iv_header),R.drawable.head_def)
    }
}
