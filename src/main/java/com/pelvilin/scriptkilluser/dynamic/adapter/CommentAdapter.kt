/*
 * Binds each comment row from a CommentItemBean and turns taps on the row, reply and delete into
 * calls on a listener the screen sets later. Taps are dropped until setOnItemClickListener has
 * been called. The type string from setType is only passed through to itemComment.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemDynamicdetailCommentBinding
import com.pelvilin.scriptkilluser.dynamic.bean.CommentItemBean
import com.pelvilin.scriptkilluser.utils.DateUtils
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import me.bzcoder.easyglide.EasyGlide

/**
 * The comments of a post, replies in the same list naming whom they answer. Only the writer of a
 * comment is offered its delete.
 */
class CommentAdapter : BaseQuickAdapter<CommentItemBean, BaseDataBindingHolder<ItemDynamicdetailCommentBinding>>(R.layout.item_dynamicdetail_comment) {

    interface OnItemClickListener {
        fun itemClick(position: Int, item: CommentItemBean)
        fun itemDelete(position: Int, bean: CommentItemBean)
        /** Reply to item; type is the adapter's type. */
        fun itemComment(type: String, item: CommentItemBean)
    }

    private var type = ""
    private var onItemClickListener: OnItemClickListener? = null

    fun setType(type: String) {
        this.type = type
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDynamicdetailCommentBinding>, item: CommentItemBean) {
        val binding = holder.dataBinding ?: return
        EasyGlide.loadCircleImage(binding.ivHead, context, item.avatar, R.mipmap.head_def)
        // A reply reads like "A 回复 B"; with a null or empty replyNickName only the writer is
        // shown.
        binding.tvName.text = if (item.replyNickName.isNullOrEmpty()) item.commentUser else "${item.commentUser} 回复 ${item.replyNickName}"
        binding.tvContent.text = item.content
        binding.tvTime.text = DateUtils.getDynamicDetailHeadDate(item.createTime)
        // Both branches are needed because rows are recycled: a row once showing delete would
        // otherwise keep it for another user's comment.
        if (item.userId == UserInfoUtils.userId) binding.tvDelete.visible() else binding.tvDelete.gone()
        // adapterPosition is read when tapped, not when bound, so it follows inserts and removals
        // made after binding.
        binding.root.click { onItemClickListener?.itemClick(holder.adapterPosition, item) }
        binding.tvReply.click { onItemClickListener?.itemComment(type, item) }
        binding.tvDelete.click { onItemClickListener?.itemDelete(holder.adapterPosition, item) }
    }
}
