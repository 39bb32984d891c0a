package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.utils.MessageTypeUtils
import com.pelvilin.scriptkilluser.utils.UserInfoUtils

/**
 * One row of the conversation list (and of the search results): the chat partner or group, the
 * last message preview, the unread count and the row's top and do-not-disturb state.
 */
class ChatItemViewModel {

    companion object {
        /**
         * A row from the cached conversation row. The keyword of a search is kept for the row to
         * highlight.
         */
        fun transform(model: IMConversationModel, keywords: String = ""): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keywords.set(keywords)
            refreshModel(item, model)
            return item
        }

        /**
         * A contact found by name: its private chat.
         */
        fun transform(user: IMUser, keywords: String): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keywords.set(keywords)
            item.conversationId = user.conversationId
            item.receiveId.set(user.userId)
            item.nickName.set(user.name)
            item.conversationName.set(if (user.remarkNickName.isNullOrEmpty()) user.name else user.remarkNickName)
            item.conversationIcon.set(user.avatar)
            item.chatType.set(user.chatType)
            return item
        }

        /**
         * A message found by its content: the row opens its conversation and shows the sender and
         * the message text.
         */
        fun transform(message: IMMessageModel, keywords: String): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keywords.set(keywords)
            item.conversationId = message.conversationId
            // As in the conversation rows: the partner of a received private message is its sender
            val mine = message.createId == UserInfoUtils.userId
            item.receiveId.set(if (message.chatType == 1 || mine) message.receiveId else message.createId)
            item.chatType.set(message.chatType)
            item.sendUserId.set(message.createId)
            item.nickName.set(message.nickName)
            item.conversationName.set(if (message.remarkNickName.isNullOrEmpty()) message.nickName else message.remarkNickName)
            item.conversationIcon.set(message.avatar)
            item.lastMessage.set(MessageTypeUtils.getMessageTypeTxt(message.messageType, message.messageText ?: ""))
            item.preContent.set(item.lastMessage.get())
            item.lastMsgTime = message.createTime ?: 0L
            return item
        }

        /**
         * A group found by name (server search).
         */
        fun transform(group: GroupInfoBean, keywords: String): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keywords.set(keywords)
            item.conversationId = group.groupChatId
            item.receiveId.set(group.groupId)
            item.nickName.set(group.groupName)
            item.conversationName.set(group.groupName)
            item.conversationIcon.set(group.groupAvatar)
            item.chatType.set(1)
            item.topStatus.set(group.topStatus)
            item.disturbStatus.set(group.disturbStatus)
            return item
        }

        /**
         * Puts the conversation row's current state on a shown row; a null row is left alone.
         */
        fun refreshModel(item: ChatItemViewModel?, model: IMConversationModel) {
            item ?: return
            item.conversationId = model.conversationId
            item.receiveId.set(model.receiveId)
            item.chatType.set(model.chatType)
            item.nickName.set(model.receiveNickName)
            // A private chat shows the remark name; a group its member avatars when known
            item.conversationName.set(
                if (model.chatType == 0 && !model.remarkNickName.isNullOrEmpty()) model.remarkNickName else model.receiveNickName
            )
            item.conversationIcon.set(
                if (model.chatType == 1 && !model.groupAvatar.isNullOrEmpty()) model.groupAvatar else model.receiveAvatar
            )
            item.sendUserId.set(model.sendUserId)
            item.sendNickName = model.sendNickName
            item.sendReNickName.set(model.sendReNickName)
            item.lastMessage.set(
                if (model.lastMessageText == null && model.lastMessageId == null) ""
                else MessageTypeUtils.getMessageTypeTxt(model.lastMessageType, model.lastMessageText ?: "")
            )
            item.lastMsgTime = model.lastMessageTime
            item.topStatus.set(model.topStatus ?: 0)
            item.disturbStatus.set(model.disturbStatus ?: 0)
            item.unreadCount.set(model.unreadCount)
            item.messageCount.set(if (model.unreadCount > 99) "99+" else "")
            setDraftPreContent(model.draftMessage ?: "", item)
        }

        /**
         * Copies another row onto a shown row (same conversation, newer state); a null row is
         * left alone.
         */
        fun refreshModel(item: ChatItemViewModel?, model: ChatItemViewModel) {
            item ?: return
            item.conversationId = model.conversationId
            item.receiveId.set(model.receiveId.get())
            item.chatType.set(model.chatType.get())
            item.nickName.set(model.nickName.get())
            item.conversationName.set(model.conversationName.get())
            item.conversationIcon.set(model.conversationIcon.get())
            item.sendUserId.set(model.sendUserId.get())
            item.sendNickName = model.sendNickName
            item.sendReNickName.set(model.sendReNickName.get())
            item.lastMessage.set(model.lastMessage.get())
            item.lastMsgTime = model.lastMsgTime
            item.topStatus.set(model.topStatus.get())
            item.disturbStatus.set(model.disturbStatus.get())
            item.messageCount.set(model.messageCount.get())
            item.draftContent.set(model.draftContent.get())
            item.preContent.set(model.preContent.get())
            item.unreadCount.set(model.unreadCount.get())
        }

        /**
         * A draft shows as "[草稿]…" in the preview; an empty draft brings back the last message
         * (with the unread count in front when the row is muted).
         */
        fun setDraftPreContent(content: String, item: ChatItemViewModel) {
            item.draftContent.set(content)
            item.preContent.set(
                when {
                    content.isNotEmpty() -> "[草稿]$content"
                    item.disturbStatus.get() == 1 && item.unreadCount.get() > 0 -> "[${item.unreadCount.get()}条]${item.lastMessageContent}"
                    else -> item.lastMessageContent
                }
            )
        }
    }

    //会话id
    var conversationId: String? = null

    //单聊对方id或群id
    val receiveId = ObservableField<String>()

    //会话类型 0单聊 1群聊
    val chatType = ObservableInt()

    //对方昵称或群名称
    val nickName = ObservableField<String>()

    //会话显示的名称（单聊优先备注名）
    val conversationName = ObservableField<String>()

    //会话头像（群聊为成员头像，以“，”分隔）
    val conversationIcon = ObservableField<String>()

    //最后一条消息发送者
    val sendUserId = ObservableField<String>()

    private var sendNickName: String? = null

    //最后一条消息发送者的备注名或群内昵称
    val sendReNickName = ObservableField<String>()

    //最后一条消息内容
    val lastMessage = ObservableField<String>()

    //最后一条消息时间
    var lastMsgTime = 0L

    //预览内容
    val preContent = ObservableField<String>()

    //草稿
    val draftContent = ObservableField<String>()

    //未读数量
    val unreadCount = ObservableInt()

    //未读数量超过99时显示的文字
    val messageCount = ObservableField<String>()

    //置顶
    val topStatus = ObservableInt()

    //消息免打扰
    val disturbStatus = ObservableInt()

    //群头像是否未变
    val avatarIsChange = ObservableBoolean()

    //搜索关键字（高亮）
    val keywords = ObservableField<String>()

    /**
     * The preview of the last message: in a group chat the sender's remark (else nickname) goes
     * in front.
     */
    val lastMessageContent: String
        get() {
            val text = lastMessage.get() ?: ""
            val sender = if (sendReNickName.get().isNullOrEmpty()) sendNickName else sendReNickName.get()
            return if (chatType.get() == 1 && !sender.isNullOrEmpty() && text.isNotEmpty()) "$sender：$text" else text
        }
}
