/*
 * Builds and sends instant-messaging messages of many kinds (text, image, video, location,
 * forwarded records, third-party shares, group membership notices, contact sync, red packets and
 * system notices) into a conversation that the chat kit's client looks up by id. Every sender
 * follows the same path: fetch the conversation, build an attrs map through getAttachment with
 * sender and receiver details, put type-specific JSON into that map, set the sender id, then send
 * with offline push text and report the conversation and message to the listener. When no client
 * or conversation is found, the send is silently skipped. Helpers read these attrs back to check
 * chat relations and to store local system notices.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.AVFile
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMMessageOption
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.google.gson.Gson
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.leancloud.vm.TransferContentViewModel
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser

import java.util.HashMap
import java.util.UUID

/**
 * description: 公共发送消息辅助类
 */
object LCIMPublicPublishHelper {

    /**
     * Offline push text. Every sender except publishRedPocketMsg sets it as the pushData of the
     * message option.
     */
    private const val OFFLINE_MESSAGE = "你有一条新的消息，请注意查收"

    /**
     * Builds the attrs map sent with every message. It holds the current user's nickname, avatar
     * and id; the receiver's id, name and avatar; and conversationType. It also adds entries
     * filled inside callbacks of the cache helpers: clear-timer settings from the
     * last-conversation store and, for single chats only, relation fields from the profile cache.
     * Callers read friendAndSelfRelation right after this returns, so they rely on those callbacks
     * having run by then.
     */
    private fun getAttachment(
        receiveId: String,
        conversationName: String,
        conversationIcon: String,
        chatType: Int
    ): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // The id stored here becomes message.from in every sender. Each sender casts it to String,
        // so the cast fails when no user id is set.
        map["nickname"] = UserInfoUtils.userNickName
        map["avatar"] = UserInfoUtils.userAvatar
        map["id"] = UserInfoUtils.userId

        map["receiveId"] = receiveId
        map["receiveNickName"] = conversationName
        map["receiveAvatar"] = conversationIcon
        map["conversationType"] = chatType
        // A missing conversation record gives the defaults isMessageClearEnable = 0 and
        // messageClearTimePeriod = -1.
        LCChatLastConversationHelp.getInstance(Tools.getContext())
            .queryConversationByReceiveId(
                receiveId,
                object : LCChatLastConversationHelp.QueryMessageByReceiveIdCallBack {
                    override fun onCallBack(imConversationModel: IMConversationModel?) {
                        map["isMessageClearEnable"] = imConversationModel?.timeClearStatus ?: 0
                        map["messageClearTimePeriod"] = imConversationModel?.timeClearType ?: -1
                    }
                })
        // Only chatType 0 looks up a user profile. Group chats, such as the invite notice that
        // passes 1, never get the block_state or friendAndSelfRelation keys.
        when (chatType) {
            0 -> {
                LCChatProfileCacheHelp.getInstance()
                    .queryUser(receiveId, object : LCChatProfilesCallBack {
                        override fun done(user: IMUser?, e: Exception?) {
                            // A null user or a lookup error leaves both relation keys absent.
                            // publishTxtMsg then sees a missing value, which is not 1, and treats
                            // the message as failed.
                            if (user != null) {
                                // block_state takes the self-to-friend relation, while
                                // friendAndSelfRelation takes the reverse direction from the same
                                // user record.
                                map["block_state"] = user.selfAndFriendRelation
                                map["friendAndSelfRelation"] =
                                    user.friendAndSelfRelation
                            }
                        }
                    })
            }
        }
        return map
    }


    /**
     * 获取消息的附加属性
     */
    fun getAttachMent(message: AVIMTypedMessage): Map<String, Any?>? {
        // Only text, image, video, location and chat-records messages yield their attrs. Any other
        // typed message, including system, red packet, share and invite messages, returns null.
        var attachment: HashMap<String, Any?>? = null
        if (message is AVIMTextMessage) {
            attachment = message.attrs as HashMap<String, Any?>?
        } else if (message is AVIMImageMessage) {
            attachment = message.attrs as HashMap<String, Any?>?
        } else if (message is AVIMVideoMessage) {
            attachment = message.attrs as HashMap<String, Any?>?

        } else if (message is AVIMLocationMessage) {
            attachment = message.attrs as HashMap<String, Any?>?

        } else if (message is AVIMChatRecordsMessage) {
            attachment = message.attrs as HashMap<String, Any?>?

        }
        return attachment
    }


    /**
     * 校验聊天关系
     */
    fun verifyChatRelation(chatType: Int, relation: Int?): Boolean {
        // Group and other non-zero chat types always pass. A single chat (0) passes only when the
        // relation is exactly 1. For example, (0, 2) gives false, (0, null) gives false and (1,
        // null) gives true.
        return chatType != 0 || relation == 1
    }


    /**
     * 保存系统信息
     */
    fun saveSystemMsg(conversationId: String?, message: AVIMTypedMessage) {
        val attachMent = getAttachMent(message)
        // Acts only for single chats whose friendAndSelfRelation is 0 or 2. Any other value, a
        // missing key, or a message type that getAttachMent does not cover leaves nothing stored.
        // The map lookups compare boxed values with equals, so the stored numbers must be Int to
        // match.
        if (attachMent != null && attachMent["conversationType"] == 0 && (attachMent["friendAndSelfRelation"] == 0 || attachMent["friendAndSelfRelation"] == 2)) {
            // A null client or an unknown conversation id skips the save.
            LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
                val systemMessage = AVIMSystemMessage()
                // Relation 0 picks the text saying the other side removed you from their friend
                // list. Relation 2 is the only other case reaching here, so it gets the
                // blocked-message text.
                systemMessage.text =
                    if (attachMent["friendAndSelfRelation"] == 0) "对方已将您从好友列表中删除" else "对方已屏蔽您的消息"
                // Reuses the original message's attrs, so the notice carries the same sender,
                // receiver and relation fields.
                systemMessage.attrs = attachMent
                // Local time and a random UUID stand in for the timestamp and id that the server
                // would assign, since this notice is never sent.
                systemMessage.timestamp = System.currentTimeMillis()
                systemMessage.messageId = UUID.randomUUID().toString()
                // Stores the notice into the local conversation cache only. Nothing goes over the
                // network.
                LCChatConversationHelp.getInstance(Tools.getContext())
                    .cacheConversation(conversation, systemMessage, false)
            }
        }
    }


    /**
     * 转发消息
     */
    fun publishTransmitMessage(
        content: TransferContentViewModel?,
        model: ChatItemViewModel?,
        listener: OnPublicSendMessageListener?
    ) {
        // A null content returns at once, and a null model also does nothing, so the listener is
        // never called in either case.
        content ?: return
        if (model != null) {
            when (content.chatMsgType) {
                // Each case reads the receiver fields from the model's observable values at call
                // time and hands them to the matching sender.
                ChatMsgType.TXT -> {
                    //发送普通文本消息
                    publishTxtMsg(
                        content.text,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(),
                        model.conversationIcon.get(),
                        model.chatType.get(),
                        listener
                    )
                }
                // A null picture URL becomes an empty string rather than skipping the send.
                ChatMsgType.IMG -> {
                    //发送图片
                    publishImgFileMsg(
                        content.picUrl ?: "", model.conversationId, model.receiveId.get(),
                        model.conversationName.get(), model.conversationIcon.get(),
                        model.chatType.get(), listener
                    )
                }
                // Forwarded video always goes out with duration 0, because the content supplies no
                // length.
                ChatMsgType.VIDEO -> {
                    //发送视频
                    publishVideoMsg(
                        content.videoThumbUrl ?: "",
                        content.videoUrl ?: "", 0L,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(), model.conversationIcon.get(),
                        model.chatType.get(),listener
                    )
                }
                // A null address is passed through. publishAddressMsg then sends a location
                // message with no locationDetail key.
                ChatMsgType.ADDRESS -> {
                    //发送地址消息
                    publishAddressMsg(
                        content.address,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(), model.conversationIcon.get(),
                        model.chatType.get(),listener
                    )
                }
                else -> {
                }
            }
        }
    }


    /**
     * 发送申请好友消息
     */
    fun publishApplyFriendMsg(
        text: String?,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?,
        chatType: Int
    ) {
        // Sends the friend-request text without a listener. The callback ignores errors, so the
        // caller learns nothing about the result.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let {
            val attachment =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            val message = AVIMTextMessage()
            message.text = text
            message.from = attachment["id"] as String
            message.attrs = attachment
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            it.sendMessage(message, messageOption, object : AVIMConversationCallback() {
                override fun done(e: AVIMException?) {
                }
            })
        }
    }


    /**
     * 发送普通文本消息
     */
    fun publishTxtMsg(
        text: String?,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?,
        chatType: Int,
        listener: OnPublicSendMessageListener?
    ) {
        // Unlike publishApplyFriendMsg, this path checks the chat relation before sending.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let {
            val attachment =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            val message = AVIMTextMessage()
            message.text = text
            message.from = attachment["id"] as String
            message.attrs = attachment
            // In a single chat whose friendAndSelfRelation is not 1, including a missing value,
            // the message is not sent. It gets a local timestamp, a random id and the failed
            // status, and it goes straight to the listener on the calling thread. This lets the UI
            // show it as undeliverable. Group chats always take the send branch.
            if (chatType == 0 && attachment["friendAndSelfRelation"] != 1) {
                message.timestamp = System.currentTimeMillis()
                message.messageId = UUID.randomUUID().toString()
                message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                listener?.onCompleteListener(it, message)
            } else {
                val messageOption = AVIMMessageOption()
                messageOption.pushData = OFFLINE_MESSAGE
                it.sendMessage(
                    message,
                    messageOption,
                    object : AVIMConversationCallback() {
                        // The listener runs whether or not e is null, so it must check the message
                        // status itself to tell success from failure.
                        override fun done(e: AVIMException?) {
                            listener?.onCompleteListener(it, message)
                        }
                    }
                )
            }
        }
    }


    /**
     * 发送图片信息
     */
    fun publishImgLocalMsg(
        path: String,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?,
        chatType: Int,
        listener: OnPublicSendMessageListener?
    ) {
        // Any exception while building or sending is printed and swallowed. In that case the
        // listener is never called.
        try {
            LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
                val attachment =
                    getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
                // Built from a local file path, in contrast to publishImgFileMsg, which wraps a
                // remote URL.
                val message = AVIMImageMessage(path)
                message.from = attachment["id"] as String
                message.attrs = attachment
                val messageOption = AVIMMessageOption()
                messageOption.pushData = OFFLINE_MESSAGE
                conversation.sendMessage(
                    message,
                    messageOption,
                    object : AVIMConversationCallback() {
                        // The listener is called on both success and error, just as in
                        // publishTxtMsg.
                        override fun done(e: AVIMException?) {
                            listener?.onCompleteListener(conversation, message)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 发送图片文件
     */
    fun publishImgFileMsg(
        picUrl: String,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?,
        chatType: Int,
        listener: OnPublicSendMessageListener?
    ) {
        try {
            LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
                val attachment =
                    getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
                // Wraps an existing URL in an AVFile. The file name is the current time in
                // milliseconds, for example "1700000000000", and no metadata is given.
                val avFile = AVFile(System.currentTimeMillis().toString(), picUrl, null)
                val message = AVIMImageMessage(avFile)
                message.from = attachment["id"] as String
                message.attrs = attachment
                val messageOption = AVIMMessageOption()
                messageOption.pushData = OFFLINE_MESSAGE
                conversation.sendMessage(
                    message,
                    messageOption,
                    object : AVIMConversationCallback() {
                        // The listener runs regardless of e. Errors thrown before sending are
                        // caught below, and in that case the listener does not run.
                        override fun done(e: AVIMException?) {
                            listener?.onCompleteListener(conversation, message)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送视频信息
     */
    fun publishVideoMsg(
        videoThumbUrl: String,
        videoUrl: String,
        duration: Long,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?
    ) {
        // Exceptions are caught and printed, so a failure here gives the caller no callback.
        try {
            LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
                val avFile = AVFile(System.currentTimeMillis().toString(), videoUrl, null)
                val message = AVIMVideoMessage(avFile)
                val attachment =
                    getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
                // Thumbnail URL and duration ride in attrs next to the sender and receiver fields.
                // Callers may pass 0L when the length is unknown, as the forward path does.
                attachment["thumbnail_url"] = videoThumbUrl
                attachment["duration"] = duration
                message.from = attachment["id"] as String
                message.attrs = attachment
                val messageOption = AVIMMessageOption()
                messageOption.pushData = OFFLINE_MESSAGE
                conversation.sendMessage(
                    message,
                    messageOption,
                    object : AVIMConversationCallback() {
                        override fun done(e: AVIMException?) {
                            listener?.onCompleteListener(conversation, message)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送地址信息
     */
    fun publishAddressMsg(
        addressModel: AddressModel?, conversationId: String?, receiveId: String?,
        receiveName: String?, receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?
    ) {
        // Unlike the image and video senders, this one has no try/catch, so exceptions reach the
        // caller.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
            val message = AVIMLocationMessage()
            val attachMent =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            // The address model is stored as a Gson JSON string under locationDetail. A null model
            // means the key is never added.
            addressModel?.let {
                attachMent["locationDetail"] = Gson().toJson(addressModel)
            }
            message.from = attachMent["id"] as String
            message.attrs = attachMent
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            conversation.sendMessage(
                message,
                messageOption,
                object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(conversation, message)
                    }
                }
            )
        }
    }

    /**
     * 发送聊天记录
     */
    fun publishRecordsMsg(
        recordForwardItem: RecordForwardItem?,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?, receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?
    ) {
        // Sends forwarded chat history as a custom message type. The history itself goes in attrs
        // rather than in the message body.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
            val message = AVIMChatRecordsMessage()
            val attachMent =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            // The whole forward item is serialized under chatRecordsData. A null item sends a
            // records message without that key.
            recordForwardItem?.let {
                it.forwardContents = recordForwardItem.forwardContents
                attachMent["chatRecordsData"] = Gson().toJson(it)
            }
            message.from = attachMent["id"] as String
            message.attrs = attachMent
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            conversation.sendMessage(
                message,
                messageOption,
                object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(conversation, message)
                    }
                }
            )
        }
    }

    /**
     * 发送第三方分享信息
     */
    fun publishThirdShareMsg(
        thirdShareForwardItem: ThirdShareForwardItem?,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?
    ) {
        // Third-party share content travels as JSON in attrs under thirdShareData, which is left
        // out when the item is null.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
            val message = AVIMThirdShareMessage()
            val attachMent =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            thirdShareForwardItem?.let {
                attachMent["thirdShareData"] = Gson().toJson(it)
            }
            message.from = attachMent["id"] as String
            message.attrs = attachMent
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            conversation.sendMessage(
                message,
                messageOption,
                object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(conversation, message)
                    }
                }
            )
        }
    }

    /**
     * 发送群组添加、踢出成员通知
     */
    fun publishInviteToGroupMsg(
        groupModel: GroupModel?, groupMemberModel: GroupMemberModel, listener: OnPublicSendMessageListener?
    ) {
        // A null group ends the call before any lookup. The listener is not called.
        if (groupModel == null) {
            return
        }
        // The conversation is looked up by groupChatId, while groupId becomes receiveId in attrs.
        // chatType is fixed at 1, so no profile lookup runs. A null group name or avatar makes the
        // non-null assertions throw.
        LCChatKit.getInstance().client?.getConversation(groupModel.groupChatId)?.let { conversation ->
            val attachMent = getAttachment(groupModel.groupId, groupModel.groupName!!, groupModel.groupAvatar!!, 1) as HashMap<String, Any?>
            // The member being added or removed is serialized under editMemberData.
            attachMent["editMemberData"] = Gson().toJson(groupMemberModel)
            val message = AVIMInviteToGroupMessage()
            message.from = attachMent["id"] as String
            message.attrs = attachMent
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            conversation.sendMessage(
                message,
                messageOption,
                object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(conversation, message)
                    }
                }
            )
        }
    }

    /**
     * 发送同步通讯录通知
     */
    fun publishSyncContactsMsg(
        conversationId: String?,
        receiveId: String?, listener: OnPublicSendMessageListener?
    ) {
        // Sends a contact-sync notice to a single chat. Name and avatar are blank, and chatType 0
        // means the receiver's relation is still looked up and attached.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
            val message = AVIMSyncContactsMessage()
            val attachMent =
                getAttachment(receiveId ?: "", "", "", 0) as HashMap<String, Any?>
            message.from = attachMent["id"] as String
            message.attrs = attachMent
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            conversation.sendMessage(
                message,
                messageOption,
                object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(conversation, message)
                    }
                }
            )
        }
    }

    /**
     * 发送红包
     */
    fun publishRedPocketMsg(
        redPocketModel: RedPocketModel?, conversationId: String?,
        receiveId: String?,
        receiveName: String?, receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?
    ) {
        // Red packet details go in attrs as JSON under redPocketDetail, or are left out when the
        // model is null.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let { conversation ->
            val message = AVIMRedPacketMessage()
            val attachMent =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            redPocketModel?.let {
                attachMent["redPocketDetail"] = Gson().toJson(it)
            }
            message.from = attachMent["id"] as String
            message.attrs = attachMent
            // Passes a null option, so unlike the other senders this one sets no offline pushData.
            conversation.sendMessage(
                message, null, object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(conversation, message)
                    }
                }
            )
        }
    }


    /**
     * 发送系统消息
     */
    fun publishSystemMsg(
        text: String?,
        conversationId: String?,
        receiveId: String?,
        receiveName: String?,
        receiveAvatar: String?,
        chatType: Int,
        listener: OnPublicSendMessageListener?
    ) {
        // Same flow as publishTxtMsg but with a system message type and no relation check. It
        // always sends when the conversation exists.
        LCChatKit.getInstance().client?.getConversation(conversationId)?.let {
            val attachment =
                getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType) as HashMap<String, Any?>
            val message = AVIMSystemMessage()
            message.text = text
            message.from = attachment["id"] as String
            message.attrs = attachment
            val messageOption = AVIMMessageOption()
            messageOption.pushData = OFFLINE_MESSAGE
            it.sendMessage(
                message,
                messageOption,
                object : AVIMConversationCallback() {
                    // The listener runs after the send whatever the outcome.
                    override fun done(e: AVIMException?) {
                        listener?.onCompleteListener(it, message)
                    }
                }
            )
        }
    }
}
