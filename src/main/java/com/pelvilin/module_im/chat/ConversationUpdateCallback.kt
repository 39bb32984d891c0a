/*
 * Merges a freshly queried conversation into the message list and keeps the fragment's total
 * unread count in step, then broadcasts that total over EventBus. Rows are matched by conversation
 * id, and only the first match is used.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import org.greenrobot.eventbus.EventBus

class ConversationUpdateCallback(private val outer: OnEventHandler, private val conversationId: String) :
    LCChatLastConversationHelp.QueryMessageByConversationIdCallBack {
    override fun onCallBack(conversation: IMConversationModel?) {
        if (conversation != null) {
            val list = outer.fragment.mAdapter?.data?.filter { it.conversationId == conversationId }
            val model = ChatItemViewModel.transform(conversation)
            // Chat type 3 returns before the EventBus post, so no unread event is sent for it.
            if (model.chatType.get() == 3) {
                return
            } else {
                if (list != null && list.isNotEmpty()) {
                    if (conversation.disturbStatus != null && conversation.disturbStatus == 0) {
                        // Only the change is added: a row showing 2 unread that now has 5 adds 3.
                        // Muted conversations leave the total alone.
                        outer.fragment.allUnReadCount += conversation.unreadCount - list[0].unreadCount.get()
                    }
                    if (outer.fragment.mAdapter?.data != null && outer.fragment.mAdapter!!.data.indexOf(list[0]) == 0) {
                        ChatItemViewModel.refreshModel(list[0], conversation)
                        outer.fragment.updateGroupAvatar(list[0])
                    } else {
                        // A row that is not first has its badge cleared before addItemData is
                        // given its position and the new model.
                        list[0].unreadCount.set(0)
                        list[0].messageCount.set("")
                        val index = outer.fragment.mAdapter?.data?.indexOf(list[0])
                        if (index != null)
                            outer.fragment.addItemData(index, model)
                    }
                } else {
                    if (conversation.disturbStatus != null && conversation.disturbStatus == 0) {
                        outer.fragment.allUnReadCount += conversation.unreadCount
                    }
                }
            }
        }
        // This is also posted when the query returned null.
        EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(outer.fragment.allUnReadCount))
    }

    override fun onError() {

    }
}
