/*
 * Binds conversation rows for a chat list, with an unread badge, delete and open actions, a group
 * avatar, and a name that can carry a member count. For each row, convert binds the view model and
 * creates or reuses a QBadgeView cached as a tag on headerContainer. It then wires the click
 * listeners and sets the badge. Next it moves the holder's unreadCount callback from the
 * previously shown item to this one, so later unread changes refresh the badge and preview without
 * a rebind. Clicks go to the single OnItemDeleteListener registered through
 * addOnItemDeleteListener.
 */
package com.pelvilin.module_im.chat.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class ChatAdapter : BaseQuickAdapter<ChatItemViewModel, ChatAdapter.ChatBaseViewHolder>(R.layout.item_chat){

    /**
     * Only one listener is held. Until addOnItemDeleteListener is called, taps on delete and on
     * the row do nothing.
     */
    private var onItemDeleteListener: OnItemDeleteListener? = null

    override fun convert(helper: ChatBaseViewHolder, item: ChatItemViewModel) {
        val binding = DataBindingUtil.bind<ItemChatBinding>(helper.itemView)
        binding?.viewModel = item

        var qBadge : Badge? = null

        // Caching the badge as a tag lets a recycled row reuse its badge instead of binding a new
        // QBadgeView on every bind. The gravity offset is fixed when the badge is first created
        // for that view, so a reused badge keeps its offset.
        val qBadgeView = binding?.headerContainer?.getTag(R.id.headerContainer)
        if (qBadgeView ==null){
            qBadge = if (item.disturbStatus.get() == 0){
                //未设置消息免打扰
                QBadgeView(context).bindTarget(binding?.headerContainer)?.setGravityOffset(0f,0f,false)
            }else{
                //设置消息免打扰
                QBadgeView(context).bindTarget(binding?.headerContainer)?.setGravityOffset(10f,10f,false)
            }

            binding?.headerContainer?.setTag(R.id.headerContainer,qBadge)
        }else{
            qBadge = qBadgeView as Badge
        }

        binding?.tvDelete?.setOnClickListener {
            // layoutPosition is read when the click happens, not at bind time, so it matches the
            // row's current place.
            onItemDeleteListener?.onDeleteItem(helper.layoutPosition,item)
        }
        binding?.linearChatItem?.setOnClickListener {
            onItemDeleteListener?.onClickItem(helper.layoutPosition,item)
        }

        refreshQBdageView(qBadge,item)

        // The row's badge follows only the conversation it shows now: the callback left on the one it showed before goes.
        helper.unreadCallback?.let { (shown, callback) -> shown.unreadCount.removeOnPropertyChangedCallback(callback) }
        // Fires on every unreadCount change of this item. It refreshes the badge captured in this
        // bind and, through refreshPreContent, the preview.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                refreshQBdageView(qBadge, item)
                //预览内容
                refreshPreContent(item)
            }
        }
        item.unreadCount.addOnPropertyChangedCallback(callback)
        helper.unreadCallback = item to callback

        // Touches on the avatar grid are handed to the item layout so the item stays clickable
        binding?.avatar?.findViewById<RecyclerView>(R.id.recycler)?.setOnTouchListener { _, event ->
            binding.linearChatItem?.onTouchEvent(event) ?: false
        }

        if (TextUtils.isEmpty(item.conversationIcon.get())){
            binding?.avatar?.setGroupAvatar("")
        }else{
            // The tag holds the icon string stored earlier. If it differs from this item's icon,
            // the avatar is cleared and then loaded again. Otherwise the avatar is loaded and the
            // string is stored as the tag.
            if (binding?.avatar?.tag != null && binding.avatar.tag != item.conversationIcon.get()) {
                binding.avatar.setGroupAvatar("")
                binding.avatar.setGroupAvatar(item.conversationIcon.get())
            }else {
                binding?.avatar?.setGroupAvatar(item.conversationIcon.get())
                binding?.avatar?.setTag(item.conversationIcon.get())
            }
        }

        val conversationIcon = item.conversationIcon.get()
        if (conversationIcon != null) {
            // Counts the parts separated by a full-width comma. For chatType 1, "a，b，c" shows
            // "Name  (3)", and a string with no such comma counts as 1. When the icon is null, the
            // name is not set here.
            val groupListArray = conversationIcon.split("，")
            if (item.chatType.get() == 1){
                binding?.name?.text = "${item.conversationName.get()}  (${groupListArray.size})"
            }else {
                binding?.name?.text = item.conversationName.get().toString()
            }
        }
    }

    /**
     * onDeleteItem comes from tv_delete and onClickItem from linear_chatItem, and both pass the
     * row's layout position.
     */
    interface OnItemDeleteListener{
        fun onDeleteItem(position: Int, item: ChatItemViewModel?)
        fun onClickItem(position: Int, item: ChatItemViewModel?)
    }

    /**
     * Not muted with 37 unread shows 37, while 150 unread shows the messageCount text. Muted with
     * 3 unread shows a badge with empty text, and muted with 0 unread hides the badge.
     */
    private fun refreshQBdageView(qBadge : Badge?, item: ChatItemViewModel){
        if (item.disturbStatus.get()==0){
            if (item.unreadCount.get() < 100){
                //消息未读数量小于100，显示实际数字
                qBadge?.setBadgeNumber(item.unreadCount.get())
            }else {
                //消息未读数量100及以上，显示文字（99+）
                qBadge?.setBadgeText(item.messageCount.get())
            }
        }else{
            //设置了免打扰
            if (item.unreadCount.get() > 0){
                //提示存在新消息
                qBadge?.setBadgeText("")
            }else{
                qBadge?.hide(false)
            }
        }
    }

    /**
     * Copies lastMessage into preContent only for a muted conversation with nothing unread. Only
     * the unread callback calls it.
     */
    private fun refreshPreContent(item: ChatItemViewModel){
        if (item.disturbStatus.get()==1 && item.unreadCount.get()==0){
            item.preContent.set(item.lastMessage.get())
        }
    }

    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view){
        val linearChatItem: LinearLayout = view.findViewById(R.id.linear_chatItem)
        val tvDelete : TextView = view.findViewById(R.id.tv_delete)
        /**
         * Records which item this holder's callback is attached to, so the next convert can detach
         * it from that item.
         */
        var unreadCallback: Pair<ChatItemViewModel, Observable.OnPropertyChangedCallback>? = null
    }



    /**
     * Replaces any listener set earlier.
     */
    fun addOnItemDeleteListener(onItemDeleteListener: OnItemDeleteListener){
        this.onItemDeleteListener = onItemDeleteListener
    }
}
