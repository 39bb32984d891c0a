/*
 * Each publishXxx method asks AVIMMessageHelper to build one message type from the conversation,
 * the chat item view model and an optional attachment map, then passes it to publish().
 * publishApplyToGroupStateMsg builds its message here instead. publish() is the single point that
 * sends: it adds the offline push text, calls the LeanCloud conversation and reports through
 * OnSendMessageListener. On either kind of failure, a missing conversation or an exception from
 * the send callback, the message status is set to failed before the listener is told, so the
 * listener can show the message as unsent.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMMessageOption
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * description: 聊天页发送消息辅助类：用 AVIMMessageHelper 生成消息，发送到给定会话
 */
object LCIMPublishHelper {

    /** 离线推送的提示文字 */
    private const val OFFLINE_MESSAGE = "你有一条新的消息，请注意查收"

    /**
     * The wrappers below differ only in which AVIMMessageHelper builder they call. The message is
     * built even when the conversation is null, so publish() can still return it to the listener,
     * marked failed.
     */
    fun publishTxtMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getTxtMessage(conversation, model, attachment), listener)
    }

    fun publishImgUrlMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getImgUrlMessage(conversation, model, attachment), listener)
    }

    fun publishCardMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getCardMessage(conversation, model, attachment), listener)
    }

    fun publishRecallMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getRecallMessage(conversation, model, attachment), listener)
    }

    fun publishGifMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getGifMessage(conversation, model, attachment), listener)
    }

    fun publishRecordsMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getRecordsMessage(conversation, model, attachment), listener)
    }

    fun publishScreenShortMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getScreenShortMessage(conversation, model, attachment), listener)
    }

    fun publishTimerClearMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getTimerClearMessage(conversation, model, attachment), listener)
    }

    fun publishSystemMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getSystemMessage(conversation, model, attachment), listener)
    }

    fun publishInviteToGroupMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getInviteToGroupMessage(conversation, model, attachment), listener)
    }

    fun publishRemoveFromGroupMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getRemoveFromGroupMessage(conversation, model, attachment), listener)
    }

    fun publishGameMsg(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        publish(conversation, AVIMMessageHelper.getGameMessage(conversation, model, attachment), listener)
    }

    /**
     * 入群申请的处理状态（同意/拒绝），发给群内管理员
     */
    fun publishApplyToGroupStateMsg(conversation: AVIMConversation?, attachment: Map<String, Any?>?, listener: OnSendMessageListener?) {
        val message = AVIMApplyToGroupStateMessage()
        // The sender id comes from the attachment's "id" entry. If the attachment is null or the
        // id is missing, the cast throws, so nothing is sent and the listener is never called.
        message.from = attachment?.get("id") as String
        // The whole attachment map, id included, becomes the message attributes that receivers
        // read.
        message.attrs = attachment
        publish(conversation, message, listener)
    }

    /**
     * 发送消息：没有会话或发送失败时消息标为失败并回调 onErrorListener
     */
    private fun publish(conversation: AVIMConversation?, message: AVIMTypedMessage, listener: OnSendMessageListener?) {
        // With no conversation there is nothing to send through. The message is still handed back
        // so the chat list can keep the bubble and show its failed status.
        if (conversation == null) {
            message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
            listener?.onErrorListener("会话不存在", message)
            return
        }
        val messageOption = AVIMMessageOption()
        // Every message type sent through this helper gets the same offline push notification
        // text.
        messageOption.pushData = OFFLINE_MESSAGE
        conversation.sendMessage(message, messageOption, object : AVIMConversationCallback() {
            // done runs once the send finishes, and a null exception means success. Because the
            // listener is optional, a null listener drops both outcomes. errorMsg is null when the
            // exception carries no message text.
            override fun done(e: AVIMException?) {
                if (e == null) {
                    listener?.onCompleteListener(message)
                } else {
                    message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                    listener?.onErrorListener(e.message, message)
                }
            }
        })
    }
}
