/*
 * Does the same merge as the plain update callback but handles every chat type. When the
 * conversation has no row yet, it checks the chat relation before refreshing that conversation's
 * config. The unread total is posted over EventBus at the end in every case, including a null
 * result.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import org.greenrobot.eventbus.EventBus

class ConversationUpdateRelationCallback(private val outer: OnEventHandler, private val conversationId: String) : LCChatLastConversationHelp.QueryMessageByConversationIdCallBack {
    override fun onCallBack(conversation: IMConversationModel?) {
        if (conversation != null) {
            val list = outer.fragment.mAdapter?.data?.filter { it.conversationId == conversationId }
            val model = ChatItemViewModel.transform(conversation)
            if (list != null && list.isNotEmpty()) {
                if (conversation.disturbStatus != null && conversation.disturbStatus == 0) {
                    // Only the difference from the row's shown count is added, so repeated updates
                    // do not count messages twice. Muted conversations are skipped.
                    outer.fragment.allUnReadCount += conversation.unreadCount - list[0].unreadCount.get()
                }
                if (outer.fragment.mAdapter?.data != null && outer.fragment.mAdapter!!.data.indexOf(list[0]) == 0) {
                    ChatItemViewModel.refreshModel(list[0], conversation)
                    outer.fragment.updateGroupAvatar(list[0])
                } else {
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
                // The new model is passed to refreshChatConfig only when verifyChatRelation
                // accepts the conversation; otherwise only the unread total changes.
                if (outer.fragment.verifyChatRelation(conversation))
                    outer.fragment.refreshChatConfig(model)
            }
        }
        EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(outer.fragment.allUnReadCount))
    }

    override fun onError() {

    }
}
