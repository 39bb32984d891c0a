package com.pelvilin.module_im.leancloud.ui

import android.text.TextUtils
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMFileMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GameModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGameMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe

/**
 * Chat screen for one conversation. onEventReceiver turns incoming IM messages into
 * ChatMsgItemViewModel rows in mAdapter.
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    /**
     * Used as the conversationType for incoming text and user-banned items.
     */
    var mChatType: Int=0
    internal var mAdapter: ChatMultiMsgAdapter?=null
    /**
     * Only events whose conversationId matches this conversation are shown.
     */
    internal var mConversation: AVIMConversation? = null// 当前聊天的conversation
    /**
     * Key for local database updates, such as the transfer status change below.
     */
    var mConversationId: String? = null//用于数据库查找

    // 收到当前会话的新消息后，在主线程中解析并添加到列表
    @Subscribe
    fun onEventReceiver(event: LCIMIMTypeMessageEvent) {
        // EventBus may deliver this on the posting thread, so every adapter and view change below
        // runs on the main thread. Any early exit inside must use return@runOnUiThread, which ends
        // only this block.
        runOnUiThread {
            // If any cast or parse below fails, such as a non-Int value in an "as Int" cast or
            // malformed JSON given to Gson, the rest of this message is dropped with only a stack
            // trace. Steps already done before the failure, including addData, are not undone.
            try {
                // Events for other conversations, and events with an empty id, are ignored. While
                // mConversation is still null no event gets through, because a non-empty id never
                // equals null.
                if (event.conversation.conversationId != mConversation?.conversationId || TextUtils.isEmpty(event.conversation.conversationId)) return@runOnUiThread
                //重命名
                var reNickName = ""
                event.metaData?.let {
                    // A missing key gives "", and any other value is kept as its text. When
                    // metaData is null the name stays "".
                    reNickName = (it["reNickName"] ?: "").toString()
                }
                val message = event.message
                // Branches are checked top to bottom and the first "is" match wins, so a subtype
                // must be tested before any type it extends. A message type with no branch adds
                // nothing.
                if (message is AVIMTextMessage) {
                    val avimTextMessage = message
                    val msgItem =ChatMsgItemViewModel()
                    msgItem.chatType.set(ChatMsgType.TXT)
                    // Kotlin turns a missing attribute into the text "null" here, so id, avatar
                    // and nickname are never null. groupNickName below uses ?. and stays null when
                    // absent.
                    msgItem.id.set(avimTextMessage.attrs["id"].toString())
                    msgItem.avatar.set( avimTextMessage.attrs["avatar"].toString())
                    msgItem.nickName.set(avimTextMessage.attrs["nickname"].toString())
                    msgItem.remarkNickName.set(reNickName)
                    msgItem.groupInNickName.set(avimTextMessage.attrs["groupNickName"]?.toString())
                    // An absent flag becomes 0 and an absent period becomes -1. A present value of
                    // another type, such as Long, fails the cast and the whole message is dropped
                    // by the catch.
                    msgItem.timeClearStatus.set((avimTextMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    msgItem.timeClearType.set((avimTextMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    // Text items take their conversation type from mChatType. Most other branches
                    // read the "conversationType" attribute, with 0 as the default.
                    msgItem.conversationType.set(mChatType)
                    msgItem.text.set(avimTextMessage.text)
                    msgItem.messageId = avimTextMessage.messageId
                    // The sender is compared with mPublicId. Only the user's own messages get a
                    // TYPE_MINE_* type and SUCCESS status; items from others keep the default
                    // status.
                    msgItem.isMineMsg.set(avimTextMessage.from == mPublicId)
                    if (msgItem.isMineMsg.get()) {
                        msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                        msgItem.chatStatus.set(ChatState.SUCCESS)
                    } else {
                        msgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                    }
                    // In every branch this runs with the message timestamp before addData. Keep
                    // that order when adding a branch.
                    checkAddTimeModel(avimTextMessage.timestamp)

                    // A null adapter skips the add silently, but the time check above and the
                    // calls below still run.
                    mAdapter?.addData(msgItem)                         //添加消息

                    smoothToBottom()
                    // Called after the item is in the adapter, using the timeClear values read
                    // above.
                    saveTimeClearStartTime(msgItem)
                } else if (message is AVIMImageMessage) {
                    val avimImageMessage = message
                    /**图片消息 */
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.IMG)
                    itemViewModel.id.set(avimImageMessage.attrs["id"].toString())
                    itemViewModel.avatar.set( avimImageMessage.attrs["avatar"].toString())
                    itemViewModel.nickName.set(avimImageMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set( reNickName)
                    itemViewModel.groupInNickName.set(avimImageMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set((avimImageMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set( (avimImageMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.conversationType.set( (avimImageMessage.attrs["conversationType"]?:0) as Int)
                    itemViewModel.thumbImageUrl.set( (avimImageMessage.attrs["thumbnail_url"]?:"").toString())
                    itemViewModel.picUrl.set( avimImageMessage.fileUrl)
                    itemViewModel.useAsOrigin.set( (avimImageMessage.attrs["useAsOrigin"]?:0) as Int)
                    // Accepts an Int, a Long or a numeric string, with 0 when absent. A decimal
                    // such as "12.5" throws NumberFormatException and the message is dropped.
                    itemViewModel.remoteFileSize.set( (avimImageMessage.attrs["remote_file_size"]?:0).toString().toLong())
                    itemViewModel.picWidth = avimImageMessage.width
                    itemViewModel.picHeight = avimImageMessage.height
                    itemViewModel.messageId = avimImageMessage.messageId
                    itemViewModel.isMineMsg.set(avimImageMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get()) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
                    }

                    // The image branch does not call checkAddTimeModel, addData or smoothToBottom
                    // itself. The timestamp is carried on releaseTime and the item is handed to
                    // saveImageAndAddItem.
                    itemViewModel.releaseTime = avimImageMessage.timestamp
                    saveImageAndAddItem(itemViewModel, true)
                } else if (message is AVIMGifMessage) {
                    val avimImageMessage = message
                    val msgItem = ChatMsgItemViewModel()
                    msgItem.chatType.set(ChatMsgType.GIF)
                    msgItem.id.set(avimImageMessage.attrs["id"].toString())
                    msgItem.avatar.set(avimImageMessage.attrs["avatar"].toString())
                    msgItem.nickName.set(avimImageMessage.attrs["nickname"].toString() )
                    msgItem.remarkNickName.set(reNickName)
                    msgItem.groupInNickName.set(avimImageMessage.attrs["groupNickName"]?.toString() )
                    // The value must be a String or absent. When absent, gifUrl is set to null.
                    msgItem.gifUrl.set(avimImageMessage.attrs["stickerUrl"] as String?)
                    msgItem.timeClearStatus.set((avimImageMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    msgItem.timeClearType.set((avimImageMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    msgItem.conversationType.set((avimImageMessage.attrs["conversationType"]?:0) as Int )
                    val messageUUid = avimImageMessage.messageId
                    msgItem.messageId = messageUUid
                    msgItem.isMineMsg.set (avimImageMessage.from == mPublicId)
                    if (msgItem.isMineMsg.get() ) {
                        msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
                        msgItem.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        msgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
                    }
                    checkAddTimeModel(avimImageMessage.timestamp)
                    mAdapter?.addData(msgItem)
                    smoothToBottom()
                    saveTimeClearStartTime(msgItem)
                } else if (message is AVIMAudioMessage) {
                    val avimAudioMessage = message
                    /**语音消息 */
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.VOICE)
                    itemViewModel.id.set(avimAudioMessage.attrs["id"].toString())
                    itemViewModel.avatar.set(avimAudioMessage.attrs["avatar"].toString())
                    itemViewModel.nickName.set (avimAudioMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set( avimAudioMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimAudioMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set((avimAudioMessage.attrs["messageClearTimePeriod"]?:-1) as Int )
                    itemViewModel.conversationType.set((avimAudioMessage.attrs["conversationType"]?:0) as Int)
                    // The length is shown in whole seconds: the sign is dropped, fractions are
                    // truncated, and anything under one second is shown as 1. For example, -0.4
                    // gives 1 and 2.7 gives 2, so the label reads 2".
                    val duration = abs(avimAudioMessage.duration)
                    val length = if (duration < 1) 1 else duration.toInt()
                    itemViewModel.voiceDuration.set( length.toString() + "\"")
                    itemViewModel.voiceLength = length
                    val messageUUid = avimAudioMessage.messageId
                    itemViewModel.voiceFilePath.set(avimAudioMessage.fileUrl )
                    itemViewModel.messageId = messageUUid
                    itemViewModel.isMineMsg.set( avimAudioMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
                    }
                    saveAudio(avimAudioMessage.fileUrl, itemViewModel)

                    checkAddTimeModel(avimAudioMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                } else if (message is AVIMVideoMessage) {
                    val avimVideoMessage = message
                    /**视频消息 */
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.VIDEO )
                    itemViewModel.id.set(avimVideoMessage.attrs["id"].toString())
                    itemViewModel.avatar.set(avimVideoMessage.attrs["avatar"].toString())
                    itemViewModel.nickName .set(avimVideoMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set( avimVideoMessage.attrs["groupNickName"]?.toString())
                    itemViewModel.timeClearStatus.set( (avimVideoMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set( (avimVideoMessage.attrs["messageClearTimePeriod"]?:-1) as Int)

                    itemViewModel.videoFilePath.set(avimVideoMessage.fileUrl)

                    // A missing "thumbnail_url" becomes the text "null", and that same text is
                    // passed to saveVideoThumbImg below.
                    itemViewModel.picUrl.set ((avimVideoMessage.attrs["thumbnail_url"].toString()))
                    // Accepts an Int, a Long or a numeric string, with 0 when absent.
                    itemViewModel.videoDuration = (avimVideoMessage.attrs["duration"]?:0L).toString().toLong()
                    itemViewModel.conversationType.set( (avimVideoMessage.attrs["conversationType"]?:0) as Int)
                    itemViewModel.messageId = avimVideoMessage.messageId
                    itemViewModel.isMineMsg.set(avimVideoMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
                    }
                    saveVideoThumbImg( avimVideoMessage.attrs["thumbnail_url"].toString(), itemViewModel)

                    checkAddTimeModel(avimVideoMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                } else if (message is AVIMLocationMessage) {
                    val avimLocationMessage = message
                    /**定位消息 */
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.ADDRESS )
                    itemViewModel.id.set(avimLocationMessage.attrs["id"].toString() )
                    itemViewModel.avatar.set( avimLocationMessage.attrs["avatar"].toString() )
                    itemViewModel.nickName.set(avimLocationMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimLocationMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimLocationMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set( (avimLocationMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.conversationType.set( (avimLocationMessage.attrs["conversationType"]?:0) as Int)
                    // Detail attributes carry JSON text that Gson parses into a model. When the
                    // attribute is absent the model stays unset. Malformed JSON throws and the
                    // message is dropped.
                    if (avimLocationMessage.attrs["locationDetail"] != null) {
                        itemViewModel.addressModel.set(Gson().fromJson(avimLocationMessage.attrs["locationDetail"].toString(),
                                AddressModel::class.java))
                    }
                    itemViewModel.messageId = avimLocationMessage.messageId
                    itemViewModel.isMineMsg.set( avimLocationMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
                    }
                    checkAddTimeModel(avimLocationMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)

                } else if (message is AVIMRedPacketMessage) {
                    //红包消息
                    val avimRedPacketMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.RED_POCKET)
                    itemViewModel.id.set(avimRedPacketMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set(avimRedPacketMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set( avimRedPacketMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimRedPacketMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimRedPacketMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set( (avimRedPacketMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.conversationType.set((avimRedPacketMessage.attrs["conversationType"]?:0) as Int)
                    if (avimRedPacketMessage.attrs["redPocketDetail"] != null) {
                        itemViewModel.redPocketModel.set(Gson().fromJson(avimRedPacketMessage.attrs["redPocketDetail"].toString(), RedPocketModel::class.java))
                    }
                    itemViewModel.messageId = avimRedPacketMessage.messageId
                    itemViewModel.isMineMsg.set(avimRedPacketMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
                    }
                    checkAddTimeModel(avimRedPacketMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                }  else if (message is AVIMCardMessage) {
                    val avimCardMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.id.set(avimCardMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set(avimCardMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set(avimCardMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set( reNickName)
                    itemViewModel.groupInNickName.set(avimCardMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimCardMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set( (avimCardMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.conversationType.set( (avimCardMessage.attrs["conversationType"]?:0) as Int)
                    if (avimCardMessage.attrs["userDetailModel"] != null) {
                        itemViewModel.cardModel.set(Gson().fromJson(avimCardMessage.attrs["userDetailModel"].toString(),
                                Contacts::class.java))
                    }
                    itemViewModel.messageId = avimCardMessage.messageId
                    itemViewModel.isMineMsg.set( avimCardMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_CARD
                    }
                    checkAddTimeModel(avimCardMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                }  else if (message is AVIMGameMessage) {
                    val avimGameMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.id.set( avimGameMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimGameMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set( avimGameMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimGameMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimGameMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set( (avimGameMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.conversationType.set( (avimGameMessage.attrs["conversationType"]?:0) as Int )
                    if (avimGameMessage.attrs["shareGame"] != null) {
                        itemViewModel.gameModel.set(Gson().fromJson(avimGameMessage.attrs["shareGame"].toString(),
                                GameModel::class.java))
                    }
                    itemViewModel.messageId = avimGameMessage.messageId
                    itemViewModel.isMineMsg.set( avimGameMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_GAME
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_GAME
                    }
                    checkAddTimeModel(avimGameMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                } else if (message is AVIMReceiveRedPacketMessage) {   //有人领取了红包
                    val avimReceiveRedPacketMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    // Red packet receipts, touches, recalls and other notices get a fixed
                    // messageType with no mine/other split, no timeClear fields and no
                    // saveTimeClearStartTime call.
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
                    itemViewModel.id.set( avimReceiveRedPacketMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimReceiveRedPacketMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set( avimReceiveRedPacketMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimReceiveRedPacketMessage.attrs["groupNickName"]?.toString() )
                    if (avimReceiveRedPacketMessage.attrs["redPocketDetail"] != null) {
                        itemViewModel.redPocketModel.set(Gson().fromJson(avimReceiveRedPacketMessage.attrs["redPocketDetail"].toString(),
                                RedPocketModel::class.java))
                    }
                    itemViewModel.conversationType.set((avimReceiveRedPacketMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimReceiveRedPacketMessage.messageId
                    itemViewModel.isMineMsg.set(avimReceiveRedPacketMessage.from == mPublicId)
                    checkAddTimeModel(avimReceiveRedPacketMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                } else if (message is AVIMTouchMessage) {
                    val avimTouchMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_TOUCH
                    itemViewModel.id.set( avimTouchMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimTouchMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimTouchMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.conversationType.set( (avimTouchMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimTouchMessage.messageId
                    itemViewModel.isMineMsg.set(avimTouchMessage.from == mPublicId)
                    checkAddTimeModel(avimTouchMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    // Vibrates for every touch item added, whichever side sent it.
                    startVibrate()
                } else if (message is AVIMRecallMessage) {
                    val avimRecallMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_RECALL
                    itemViewModel.id.set(avimRecallMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set( avimRecallMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimRecallMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.conversationType.set((avimRecallMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimRecallMessage.messageId
                    itemViewModel.isMineMsg.set(avimRecallMessage.from == mPublicId )
                    // The recalled message is removed first, found by the "messageId" attribute,
                    // which names the original message and not this notice. If the attribute is
                    // absent, an empty id is passed. The recall notice is then appended at the end
                    // of the list.
                    deleteMessage(avimRecallMessage.attrs["messageId"]?.toString() ?: "", "")
                    checkAddTimeModel(avimRecallMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()

                } else if (message is AVIMTransferMessage) {                    //转账消息
                    val avimTransferMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.TRANSFER )
                    itemViewModel.id.set( avimTransferMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimTransferMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set(avimTransferMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set( avimTransferMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimTransferMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set((avimTransferMessage.attrs["messageClearTimePeriod"]?:-1) as Int )
                    itemViewModel.conversationType.set( (avimTransferMessage.attrs["conversationType"]?:0) as Int )
                    if (avimTransferMessage.attrs["transferDetail"] != null) {
                        // Transfers reuse RedPocketModel for their detail JSON. Its pocketId is
                        // what links a later receipt back to this item.
                        itemViewModel.transferModel.set(Gson().fromJson(avimTransferMessage.attrs["transferDetail"].toString(),
                                RedPocketModel::class.java))
                    }
                    itemViewModel.messageId = avimTransferMessage.messageId
                    itemViewModel.isMineMsg.set(avimTransferMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
                    }
                    checkAddTimeModel(avimTransferMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                }else if (message is AVIMReceiveTransferMessage) {             //已收
                    val avimReceiveTransferMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.TRANSFER )
                    itemViewModel.id.set(avimReceiveTransferMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimReceiveTransferMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set(avimReceiveTransferMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimReceiveTransferMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.conversationType.set((avimReceiveTransferMessage.attrs["conversationType"]?:0) as Int )
                    if (avimReceiveTransferMessage.attrs["transferDetail"] != null) {
                        itemViewModel.transferModel.set(Gson().fromJson(avimReceiveTransferMessage.attrs["transferDetail"].toString(),
                                RedPocketModel::class.java))
                    }
                    itemViewModel.messageId = avimReceiveTransferMessage.messageId
                    itemViewModel.isMineMsg.set(avimReceiveTransferMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get() ) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
                    }
                    checkAddTimeModel(avimReceiveTransferMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()

                    //修改之前转账状态
                    mAdapter?.data?.let {
                        var newList: MutableList<ChatMsgItemViewModel> = it.filter { item ->
                            item.transferModel.get()?.pocketId != null && item.transferModel.get()!!.pocketId == itemViewModel.transferModel.get()
                                    ?.pocketId
                        } as MutableList<ChatMsgItemViewModel>
                        if (newList.isNotEmpty()) {
                            newList[0].transferStatus.set(1)
                            // The list item and the local database are both set to 1 here, keyed
                            // by mConversationId and the matched item's messageId, so the status
                            // is still there after the conversation is reloaded.
                            LCChatConversationHelp.getInstance(this).updateTransferStatus(mConversationId, newList[0].messageId, 1)
                        }
                    }
                } else if (message is AVIMScreenShortMessage) {
                    //产生截屏消息
                    val avimScreenShortMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
                    itemViewModel.id.set(avimScreenShortMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set( avimScreenShortMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set( avimScreenShortMessage.attrs["groupNickName"]?.toString() )
                    // "as Int?" binds before ?:, so an absent value becomes 0 and a present
                    // non-Int value throws.
                    itemViewModel.screenStatus.set( avimScreenShortMessage.attrs["screenShortStatus"] as Int?:0 )
                    itemViewModel.conversationType.set( (avimScreenShortMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimScreenShortMessage.messageId
                    itemViewModel.isMineMsg.set(avimScreenShortMessage.from == mPublicId)
                    checkAddTimeModel(avimScreenShortMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    // The conversation-wide screenshot status follows the latest notice.
                    viewModel.screenshotStatus.set( itemViewModel.screenStatus.get() )
                } else if (message is AVIMTimerClearMessage) {  //产生定时消息
                    val avimTimerClearMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
                    itemViewModel.id.set(avimTimerClearMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set(avimTimerClearMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimTimerClearMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.timeClearStatus.set( (avimTimerClearMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set(  (avimTimerClearMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.conversationType.set( (avimTimerClearMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimTimerClearMessage.messageId
                    itemViewModel.isMineMsg.set( avimTimerClearMessage.from == mPublicId)
                    checkAddTimeModel(avimTimerClearMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    // The conversation-wide clear settings follow the latest timer notice,
                    // including its default period of -1.
                    viewModel.timeClearStatus.set( itemViewModel.timeClearStatus.get())
                    viewModel.timeClearType.set(  itemViewModel.timeClearType.get())

                } else if (message is AVIMSystemMessage) {
                    val avimSystemMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                    itemViewModel.id.set( avimSystemMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimSystemMessage.attrs["nickname"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimSystemMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.conversationType.set((avimSystemMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.text.set(avimSystemMessage.text)
                    itemViewModel.messageId = avimSystemMessage.messageId
                    itemViewModel.isMineMsg.set(avimSystemMessage.from == mPublicId)
                    checkAddTimeModel(avimSystemMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()

                    // These group flags follow substrings of the notice text. Only the first
                    // matching phrase applies, and any other text leaves both flags unchanged.
                    if (avimSystemMessage.text.contains("开启全员禁言")) {
                        viewModel.forbiddenStatus.set(1)
                    } else if (avimSystemMessage.text.contains("关闭全员禁言")) {
                        viewModel.forbiddenStatus.set(0)
                    } else if (avimSystemMessage.text.contains("开启群成员保护模式")) {
                        viewModel.memberProtectionStatus.set(1)
                    } else if (avimSystemMessage.text.contains("关闭群成员保护模式")) {
                        viewModel.memberProtectionStatus.set(0)
                    }
                } else if (message is AVIMInviteToGroupMessage) {
                    val avimInviteMessage = message
                    val it = ChatMsgItemViewModel()
                    it.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
                    it.id.set( avimInviteMessage.attrs["id"].toString())
                    it.nickName.set(avimInviteMessage.attrs["nickname"].toString() )
                    it.remarkNickName.set(reNickName)
                    it.groupInNickName.set(avimInviteMessage.attrs["groupNickName"]?.toString() )
                    it.conversationType.set( (avimInviteMessage.attrs["conversationType"]?:0) as Int )
                    it.messageId = avimInviteMessage.messageId
                    it.isMineMsg.set(avimInviteMessage.from == mPublicId)
                    it.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                    // There is no null check here. An absent attribute becomes the text "null",
                    // which Gson parses to null, so groupMemberModel is set to null rather than
                    // left unset.
                    it.groupMemberModel.set( Gson().fromJson(avimInviteMessage.attrs["editMemberData"].toString(),GroupMemberModel::class.java) )
                    checkAddTimeModel(avimInviteMessage.timestamp)
                    mAdapter?.addData(it)
                    smoothToBottom()
                } else if (message is AVIMRemoveFromGroupMessage) {
                    val avimRemoveMessage = message
                    val it = ChatMsgItemViewModel()
                    it.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
                    it.id.set( avimRemoveMessage.attrs["id"].toString())
                    it.nickName.set(avimRemoveMessage.attrs["nickname"].toString() )
                    it.remarkNickName.set(reNickName)
                    it.groupInNickName.set(avimRemoveMessage.attrs["groupNickName"]?.toString() )
                    it.conversationType.set((avimRemoveMessage.attrs["conversationType"]?:0) as Int )
                    it.messageId = avimRemoveMessage.messageId
                    it.isMineMsg.set(avimRemoveMessage.from == mPublicId)
                    it.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                    it.groupMemberModel.set( Gson().fromJson(avimRemoveMessage.attrs["editMemberData"].toString(),GroupMemberModel::class.java) )
                    checkAddTimeModel(avimRemoveMessage.timestamp)
                    mAdapter?.addData(it)
                    smoothToBottom()
                } else if (message is AVIMChatRecordsMessage) {
                    //聊天记录接口
                    val avimChatRecordsMessage = message
                    val itemViewModel =ChatMsgItemViewModel()
                    itemViewModel.id.set(avimChatRecordsMessage.attrs["id"].toString())
                    itemViewModel.nickName.set(avimChatRecordsMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set( avimChatRecordsMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set( avimChatRecordsMessage.attrs["groupNickName"]?.toString() )
                    if (avimChatRecordsMessage.attrs["chatRecordsData"] != null) {
                        itemViewModel.recordForwardModel.set(Gson().fromJson(avimChatRecordsMessage.attrs["chatRecordsData"].toString(),
                                RecordForwardItem::class.java))
                    }
                    itemViewModel.conversationType.set((avimChatRecordsMessage.attrs["conversationType"]?:0) as Int )
                    // Chat record and third-share items read the timeClear fields and call
                    // saveTimeClearStartTime, the same as ordinary content messages.
                    itemViewModel.timeClearStatus.set((avimChatRecordsMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set((avimChatRecordsMessage.attrs["messageClearTimePeriod"]?:-1) as Int)

                    itemViewModel.messageId = avimChatRecordsMessage.messageId
                    itemViewModel.isMineMsg.set(avimChatRecordsMessage.from == mPublicId)
                    if (itemViewModel.isMineMsg.get()) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
                    }
                    itemViewModel.chatType.set(ChatMsgType.CHAT_RECORD)
                    checkAddTimeModel(avimChatRecordsMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                } else if (message is AVIMApplyToGroupMessage) {
                    // Join requests are shown only when isLeaderOrManager is non-zero. For
                    // everyone else the message is dropped without adding an item.
                    if (viewModel.isLeaderOrManager.get() == 0) {
                        return@runOnUiThread
                    }
                    val avimApplyToGroupMessage = message
                    val itemViewModel =ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
                    itemViewModel.id.set(avimApplyToGroupMessage.attrs["id"].toString()  )
                    itemViewModel.nickName.set( avimApplyToGroupMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set( avimApplyToGroupMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName.set(reNickName)
                    itemViewModel.groupInNickName.set(avimApplyToGroupMessage.attrs["groupNickName"]?.toString() )
                    itemViewModel.conversationType.set((avimApplyToGroupMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.text.set(avimApplyToGroupMessage.text)
                    itemViewModel.messageId = avimApplyToGroupMessage.messageId
                    itemViewModel.isMineMsg.set( avimApplyToGroupMessage.from == mPublicId)
                    itemViewModel.chatType.set(ChatMsgType.CHAT_RECORD)
                    checkAddTimeModel(avimApplyToGroupMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                } else if (message is AVIMApplyToGroupStateMessage) {
                    val avimApplyToGroupStateMessage = message
                    // This message adds no item. It only updates the status of an item already in
                    // the list. The comparison is (item.messageId ?: "") against the raw
                    // attribute, so an absent attribute or a non-String value matches nothing, and
                    // a request that is not loaded is skipped.
                    val messageUUid = avimApplyToGroupStateMessage.attrs["messageId"]
                    val handleState = avimApplyToGroupStateMessage.attrs["handleState"]
                    mAdapter?.data?.let {
                        val list: MutableList<ChatMsgItemViewModel> = it.filter { item ->
                            item.messageId?:""==messageUUid
                        } as MutableList<ChatMsgItemViewModel>
                        if (list.isNotEmpty() && handleState != null ) {
                            // handleState must be an Int. Any other type throws and is caught
                            // below.
                            list[0].applyToGroupStatus.set( handleState as Int)
                        }
                    }
                } else if (message is AVIMUserBannedStateMessage) {
                    val avimUserBannedStateMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    // Shown as a text item from the other side whoever sent it, with no remark or
                    // group nickname, and with mChatType as its conversation type.
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                    itemViewModel.chatType.set(ChatMsgType.TXT)
                    itemViewModel.id.set( avimUserBannedStateMessage.attrs["id"].toString())
                    itemViewModel.avatar.set( avimUserBannedStateMessage.attrs["avatar"].toString() )
                    itemViewModel.nickName.set( avimUserBannedStateMessage.attrs["nickname"].toString() )
                    itemViewModel.conversationType.set(mChatType)
                    itemViewModel.text.set( avimUserBannedStateMessage.text)
                    itemViewModel.messageId = avimUserBannedStateMessage.messageId
                    itemViewModel.isMineMsg.set( avimUserBannedStateMessage.from == mPublicId)

                    checkAddTimeModel(avimUserBannedStateMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                } else if (message is AVIMThirdShareMessage) {
                    val avimThirdShareMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.chatType.set(ChatMsgType.THIRD_SHARE)
                    itemViewModel.id.set(avimThirdShareMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set(avimThirdShareMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set(avimThirdShareMessage.attrs["avatar"].toString() )
                    itemViewModel.remarkNickName .set(reNickName)
                    itemViewModel.groupInNickName.set(avimThirdShareMessage.attrs["groupNickName"]?.toString() )
                    if (avimThirdShareMessage.attrs["thirdShareData"] != null) {
                        itemViewModel.thirdShareForwardModel.set(Gson().fromJson(avimThirdShareMessage.attrs["thirdShareData"].toString(),
                                ThirdShareForwardItem::class.java))
                    }
                    itemViewModel.conversationType.set((avimThirdShareMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.timeClearStatus.set((avimThirdShareMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    itemViewModel.timeClearType.set((avimThirdShareMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    itemViewModel.messageId = avimThirdShareMessage.messageId
                    itemViewModel.isMineMsg.set(avimThirdShareMessage.from == mPublicId )
                    if (itemViewModel.isMineMsg.get()) {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE
                        itemViewModel.chatStatus.set(ChatState.SUCCESS )
                    } else {
                        itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
                    }
                    checkAddTimeModel(avimThirdShareMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    saveTimeClearStartTime(itemViewModel)
                } else if (message is AVIMGroupBannedStateMessage) {
                    val avimGroupBannedStateMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    // Group ban notices reuse the system item type. Unlike AVIMSystemMessage, they
                    // do not change forbiddenStatus.
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                    itemViewModel.chatType.set(ChatMsgType.SYSTEM)
                    itemViewModel.text.set( avimGroupBannedStateMessage.text)
                    itemViewModel.id.set( avimGroupBannedStateMessage.attrs["id"].toString() )
                    itemViewModel.nickName.set(avimGroupBannedStateMessage.attrs["nickname"].toString() )
                    itemViewModel.avatar.set(avimGroupBannedStateMessage.attrs["avatar"].toString())
                    itemViewModel.conversationType.set((avimGroupBannedStateMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimGroupBannedStateMessage.messageId
                    itemViewModel.isMineMsg.set( avimGroupBannedStateMessage.from == mPublicId  )
                    checkAddTimeModel(avimGroupBannedStateMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                } else if (message is AVIMApplyAddFriendMessage) {
                    val avimApplyAddFriendMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
                    itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
                    itemViewModel.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
                    itemViewModel.text.set(  avimApplyAddFriendMessage.text)
                    if (avimApplyAddFriendMessage.attrs["applyAddFriendData"] != null) {
                        itemViewModel.applyAddFriendModel.set(Gson().fromJson(
                                avimApplyAddFriendMessage.attrs["applyAddFriendData"].toString(),
                                NewFriendBean::class.java))
                    }
                    itemViewModel.conversationType.set((avimApplyAddFriendMessage.attrs["conversationType"]?:0) as Int)
                    itemViewModel.messageId = avimApplyAddFriendMessage.messageId
                    itemViewModel.isMineMsg.set( avimApplyAddFriendMessage.from == mPublicId  )
                    checkAddTimeModel(avimApplyAddFriendMessage.timestamp)
                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                } else if (message is AVIMFileMessage) {

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
