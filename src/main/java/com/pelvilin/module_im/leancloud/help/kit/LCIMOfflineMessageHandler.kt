/*
 * Fetches the messages a conversation still has unread and writes them into the local conversation
 * cache. The server reports only a count per conversation. onUnreadMessagesCountUpdated first
 * records the id in the shared pending list. It then queries that many messages, caches each typed
 * one and stores the count on the last-conversation row. Finally it moves the id from the pending
 * list to fetchedConversationIds. The member, kick and invite callbacks do nothing.
 */
package com.pelvilin.module_im.leancloud.help.kit

import android.content.Context
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMConversationEventHandler
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 离线消息：登录后服务器只推送各会话的未读数，这里按未读数拉取离线消息并缓存到本地会话
 */
class LCIMOfflineMessageHandler private constructor(context: Context) : AVIMConversationEventHandler() {

    /**
     * Falls back to the given context when it has no application context.
     */
    private val mContext: Context = context.applicationContext ?: context

    /** 已拉取过离线消息的会话 id */
    var fetchedConversationIds: CopyOnWriteArrayList<String>? = CopyOnWriteArrayList()

    companion object {
        private var instance: LCIMOfflineMessageHandler? = null

        /** 有未读、还没拉取离线消息的会话 id */
        private val unreadConversationIds = CopyOnWriteArrayList<String>()

        // Synchronized so that concurrent first calls create only one handler; the context of the
        // first call is used, and later contexts are ignored.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LCIMOfflineMessageHandler? {
            if (instance == null) instance = LCIMOfflineMessageHandler(context)
            return instance
        }

        // Returns a copy, so callers can read the pending ids but cannot change the shared list.
        @JvmStatic
        fun getUnreadMessageConversation(): List<String> = ArrayList(unreadConversationIds)
    }

    override fun onUnreadMessagesCountUpdated(client: AVIMClient?, conversation: AVIMConversation?) {
        if (client == null || conversation == null) return
        val conversationId = conversation.conversationId ?: return
        val count = conversation.unreadMessagesCount
        // A count of zero or less means nothing is left to fetch, so the id leaves the pending
        // list.
        if (count <= 0) {
            unreadConversationIds.remove(conversationId)
            return
        }
        // The contains check keeps each id once when the count updates again before the query
        // returns.
        if (!unreadConversationIds.contains(conversationId)) unreadConversationIds.add(conversationId)
        conversation.queryMessages(count, object : AVIMMessagesQueryCallback() {
            override fun done(messages: MutableList<AVIMMessage>?, e: AVIMException?) {
                // On an error or a null result the id stays pending and no unread count is
                // written.
                if (e != null || messages == null) return
                // For example, a count of 3 queries the last three messages; any that are not
                // typed messages are skipped and not cached.
                messages.filterIsInstance<AVIMTypedMessage>().forEach {
                    LCChatConversationHelp.getInstance(mContext).cacheConversation(conversation, it, false)
                }
                LCChatLastConversationHelp.getInstance(mContext).updateUnreadCount(conversationId, count)
                unreadConversationIds.remove(conversationId)
                if (fetchedConversationIds?.contains(conversationId) == false) fetchedConversationIds?.add(conversationId)
            }
        })
    }

    override fun onMemberLeft(client: AVIMClient?, conversation: AVIMConversation?, members: MutableList<String>?, kickedBy: String?) {
    }

    override fun onMemberJoined(client: AVIMClient?, conversation: AVIMConversation?, members: MutableList<String>?, invitedBy: String?) {
    }

    override fun onKicked(client: AVIMClient?, conversation: AVIMConversation?, kickedBy: String?) {
    }

    override fun onInvited(client: AVIMClient?, conversation: AVIMConversation?, operator: String?) {
    }
}
