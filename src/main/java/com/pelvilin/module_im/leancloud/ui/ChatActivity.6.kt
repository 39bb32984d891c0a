package com.pelvilin.module_im.leancloud.ui

import android.os.Bundle
import android.view.View
import cn.leancloud.AVFile
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.NetworkUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import java.io.File
import java.util.HashMap

/**
 * Chat screen: shows messages through mAdapter, sends them on mConversation and listens for layout
 * changes. Every publish path returns early when the conversation or the model fails verification.
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {
    var mAdapter: ChatMultiMsgAdapter? = null
    var mConversation: AVIMConversation? = null
    var mConversationId: String? = null
    /**
     * Mentions collected for the text being composed; cleared when a text send completes or fails.
     */
    private val mAtUserMaps = HashMap<String, String>()

    /**
     * 发布截屏消息
     */
    private fun publishScreenShort(status: Int) {
        // Each local notice follows the same order: time check, add the bubble, scroll, write the
        // local cache, then publish. The item appears before the network send completes.
        if (!verifyConversation()) return
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
            chatType.set(ChatMsgType.SCREEN_SHORT)
            screenStatus.set(status)
            isMineMsg.set(true)
        }
        // Called with the current time before addData, so anything it adds to the list comes
        // before this notice.
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
        // The cache is written with false before publishing. The publish callbacks write it again
        // with the message that was actually sent.
        LCChatConversationHelp.getInstance(this).
                cacheConversation(mConversation,
                        AVIMMessageHelper.getScreenShortMessage(mConversation, model, getScreenShortAttachment(model)),
                        false)
        publishScreenShortMessage(model)
    }

    /**
     * 发布定时清空所有消息
     * @param second Int
     */
    private fun publishTimerClear(second: Int) {
        if (!verifyConversation()) return
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
            chatType.set(ChatMsgType.TIMER_CLEAR)
            timeClearType.set(second)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).
                cacheConversation(mConversation,
                        AVIMMessageHelper.getTimerClearMessage(mConversation, model, getScreenShortAttachment(model)),
                        false)
        publishTimerClearMessage(model)
    }


    /**
     * 发布系统提示消息
     */
    private fun publishSystem(content: String?) {
        if (!verifyConversation()) return
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SYSTEM
            chatType.set(ChatMsgType.SYSTEM)
            text.set(content)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).
                cacheConversation(mConversation,
                        AVIMMessageHelper.getSystemMessage(mConversation, model, getAttachment(model)),
                        false)
        publishSystemMessage(model)
    }

    /**
     * 发布系统提示-"邀请进群"
     */
    private fun publishInviteToGroup(groupMemberModel: GroupMemberModel?) {
        if (!verifyConversation()) return
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
            chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
            this.groupMemberModel.set(groupMemberModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).
                cacheConversation(mConversation,
                        AVIMMessageHelper.getInviteToGroupMessage(mConversation, model, getGroupMemberAttachment(model)),
                        false)
        publishInviteToGroupMessage(model)
    }

    /**
     * 发布系统提示-"踢出群聊"
     * @param groupMemberModel GroupMemberModel?
     */
    private fun publishRemoveFromGroup(groupMemberModel: GroupMemberModel?) {
        if (!verifyConversation()) return
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
            chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
            this.groupMemberModel.set(groupMemberModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).
                cacheConversation(mConversation,
                        AVIMMessageHelper.getRemoveFromGroupMessage(mConversation, model, getGroupMemberAttachment(model)),
                        false)
        publishRemoveFromGroupMessage(model)
    }

    /**
     * 申请入群状态更新
     */
    private fun publishApplyToGroupState(bundle: Bundle?) {
        if (!verifyConversation()) return
        // A null bundle does nothing. Only the first item with a matching messageId is updated and
        // re-published; if nothing matches, nothing is sent.
        bundle?.let {
            // Bundle.getInt returns 0 when "status" is absent.
            val status = it.getInt("status")
            val messageId = it.getString("messageId") ?: ""
            mAdapter?.data?.filter {
                it.messageId.equals(messageId)
            }?.apply {
                if (this.isNotEmpty()) {
                    this[0].applyToGroupStatus.set(status)
                    publishApplyToGroupStateMessage(this[0])
                }
            }
        }
    }

    /**
     * 发布文本消息
     */
    private fun publishTxtMessage(model: ChatMsgItemViewModel) {
        // If verifyChatRelation rejects the model, nothing is sent and the model's state is left
        // unchanged.
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTxtMsg(mConversation, model,
                getTxtAttachment(model),
                object : OnSendMessageListener {
                    // Failed sends still take the id from imMsg and are written to the
                    // conversation cache, so the failed message is kept locally with ERROR state.
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        LogUtil.e("发送消息--------->异常===》$errorMsg")
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        // The mention map is cleared on failure as well as on success, so the next
                        // text message starts with no mentions.
                        mAtUserMaps.clear()
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        LogUtil.e("发送消息--------->正常")
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        mAtUserMaps.clear()
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                        // saveTimeClearStartTime runs only after a successful send, and only for
                        // text, image URL, card and GIF messages. Recall, record, screenshot and
                        // timer-clear messages never call it.
                        saveTimeClearStartTime(model)
                    }
                })
    }

    /**
     * 发布图片
     */
    @Synchronized
    private fun publishImgMessage(model: ChatMsgItemViewModel) {
        // Synchronized on this activity, so concurrent calls run these checks and start their
        // uploads one at a time; the upload itself still finishes in the background.
        if (!verifyChatRelation(model)) return
        // A null, empty or missing local file aborts the send. The model is removed from the
        // conversation's local cache and from the list only when it already holds a stored
        // message; otherwise only the toast is shown and the item stays.
        if (model.picPath.get() == null || model.picPath.get()!!.isEmpty()
                || !File(model.picPath.get()).exists()) {
            ToastHelper.show("要发布的图片不存在")
            // Removes the item from both the conversation's local cache and the adapter, so
            // neither keeps a message whose image is gone.
            model.avimMessage?.let {
                mConversation?.removeFromLocalCache(it)
                mAdapter?.let { adapter ->
                    adapter!!.removeData(model)
                }
            }
            return
        }
        // When offline, the item is marked ERROR and no upload starts, so it stays in the list in
        // its failed state.
        if (!NetworkUtil.isConnected(this)) {
            model.chatStatus.set(ChatState.ERROR)
            return
        }
        //优先发布缩略图
        val path = if (model.thumbImagePath.get() == null || model.thumbImagePath.get()!!.isEmpty())
            model.picPath.get() else model.thumbImagePath.get()
        val file = AVFile(StringUtil.getPictureFileName(path), File(path))
        // What follows the upload is handled by PublishImgMessageCallback, which receives this
        // activity, the AVFile and the model.
        file.saveInBackground(PublishImgMessageCallback(this, file, model))
    }

    /**
     * 发布图片Url
     * @param model ChatMsgItemViewModel
     */
    private fun publishImgUrlMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        // Only the URL is checked here. Unlike local images, there is no file check and no network
        // check before the send.
        if (model.picUrl.get() == null || model.picUrl.get()!!.isEmpty()) {
            ToastHelper.show("要发布的图片不存在")
            // Same cleanup as for local images: an empty URL drops a stored message from the cache
            // and from the list.
            model.avimMessage?.let {
                mConversation?.removeFromLocalCache(it)
                mAdapter?.let { adapter ->
                    adapter!!.removeData(model)
                }
            }
            return
        }
        // The error path mirrors the text path: the id comes from imMsg and the failed message is
        // still cached.
        LCIMPublishHelper.publishImgUrlMsg(mConversation, model,
                getAttachment(model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                        // Runs after messageId is set from imMsg, so the entry is keyed by the
                        // sent message's id. The local path is empty, the type is "IMG", and the
                        // sender id, nickname and avatar are stored with it.
                        LCChatFilePathCacheHelp.getInstance(this@ChatActivity).
                                cacheImageInfo(mConversationId,
                                        model.messageId,"",model.picUrl.get(),
                                        model.picWidth,model.picHeight,
                                        "IMG",model.id.get(),
                                        model.nickName.get(),model.avatar.get())
                        saveTimeClearStartTime(model)
                    }
                })
    }

    /**
     * 发布名片
     * @param model ChatMsgItemViewModel
     */
    private fun publishCardMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishCardMsg(mConversation, model,
                getCardAttachment(model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                        saveTimeClearStartTime(model)
                    }
                })
    }

    /**
     * 发布撤回消息
     * @param messageId String
     * @param model ChatMsgItemViewModel
     */
    private fun publishRecallMessage(messageId: String, model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        // The attachment carries the id of the message being recalled, while model receives the id
        // of the recall message itself.
        LCIMPublishHelper.publishRecallMsg(mConversation, model,
                getRecallAttachment(messageId, model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }
                })
    }

    /**
     * 发布Gif图片
     * @param gifUrl String
     * @param model ChatMsgItemViewModel
     */
    private fun publishGifMessage(gifUrl: String, model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishGifMsg(mConversation, model,
                getGifAttachment(gifUrl, model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                        saveTimeClearStartTime(model)
                    }
                })
    }

    /**
     * 发布会话记录消息
     * @param model ChatMsgItemViewModel
     */
    private fun publishRecordMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishRecordsMsg(mConversation, model,
                getChatRecordAttachment(model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }
                })
    }

    /**
     * 发布截屏消息
     * @param model ChatMsgItemViewModel
     */
    private fun publishScreenShortMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishScreenShortMsg(mConversation, model,
                getScreenShortAttachment(model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model.messageId = imMsg.messageId
                        model.chatStatus.set(ChatState.SUCCESS)
                        LCChatConversationHelp.getInstance(this@ChatActivity).
                                cacheConversation(mConversation,imMsg,false)
                    }
                })
    }

    /**
     * 发布定时清除所有消息
     * @param model ChatMsgItemViewModel
     */
    private fun publishTimerClearMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTimerClearMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).
                        cacheConversation(mConversation,imMsg,false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).
                        cacheConversation(mConversation,imMsg,false)
            }
        })
    }
}
