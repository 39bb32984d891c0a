package com.pelvilin.module_im.leancloud.ui

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.dialog.MessageLongClickWindow
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.activity.FriendCheckActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import java.io.Serializable
import java.util.ArrayList

open class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    private var mAdapter: ChatMultiMsgAdapter? = null
    @JvmField
    var mConversationId: String? = null
    private var mPlayer: MediaPlayer? = null
    private var start = false
    private var mCurrentPlayUrl: String = ""
    private var mRecallContent: String = ""

    companion object {
        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "")

        /**
         * Only this overload writes "isFollow". It writes no "content", "transfer_content" or
         * "startTimeStamp" extras.
         */
        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, isFollow: Boolean) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra("conversation_receive_id", receiveId)
                putExtra("conversation_id", conversationId)
                putExtra("conversation_name", conversationName)
                putExtra("conversation_icon", conversationIcon)
                putExtra("conversation_type", conversationType)
                putExtra("isFollow", isFollow)
            }
            context.startActivity(intent)
        }

        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, draft: String) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, null, null)

        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, draft: String, transferModels: ArrayList<ForwardItem>?) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, transferModels, null)

        /**
         * Opens the chat at a start timestamp with an empty draft and no forwarded items.
         */
        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, startTimeStamp: Long?) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "", null, startTimeStamp)

        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, draft: String, transferModels: ArrayList<ForwardItem>?,
                   startTimeStamp: Long?) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra("conversation_receive_id", receiveId)
                putExtra("conversation_id", conversationId)
                putExtra("conversation_name", conversationName)
                putExtra("conversation_icon", conversationIcon)
                putExtra("conversation_type", conversationType)
                putExtra("content", draft)
                // The casts pick the Serializable overload of putExtra; a null list or null
                // timestamp is still stored as a null extra.
                putExtra("transfer_content", transferModels as Serializable?)
                putExtra("startTimeStamp", startTimeStamp as Serializable?)
            }
            context.startActivity(intent)
        }
    }

    inner class ChatItemListener : ChatMsgItemViewModel.Listener {
        override fun onAvatarClick(model: ChatMsgItemViewModel) {
            // Request code 100 identifies this result in the activity's result handling.
            ARouter.getInstance().build("/user/HomePageActivity")
                    .withString("userId", model.id.get()).withInt("type", 2).navigation(this@ChatActivity, 100)
        }

        override fun onItemClick(model: ChatMsgItemViewModel) {
            model.isMultiChecked.set(!model.isMultiChecked.get())
        }

        override fun onResendClick(model: ChatMsgItemViewModel) {
            // Sent messages are ignored. A message still in PUBLISH only shows a toast, so it is
            // not dispatched twice.
            if (model.chatStatus.get() == ChatState.SUCCESS) return
            if (model.chatStatus.get() == ChatState.PUBLISH) {
                ToastHelper.show("正在发送，请稍候")
                return
            }
            // The state is set to PUBLISH before dispatch, so a second tap during sending hits the
            // guard above. Unsupported types go straight to ERROR.
            model.isReSend.set(true)
            model.chatStatus.set(ChatState.PUBLISH)
            when (model.chatType.get()) {
                ChatMsgType.TXT -> publishTxtMessage(model)  // 文字消息
                ChatMsgType.IMG -> publishImgMessage(model)  // 图片消息
                ChatMsgType.GIF -> publishGifMessage(model.gifUrl.get() ?: "", model)  // 动图消息
                ChatMsgType.CARD -> publishCardMessage(model)
                ChatMsgType.CHAT_RECORD -> publishRecordMessage(model)
                else -> model.chatStatus.set(ChatState.ERROR)
            }
        }

        override fun onVoiceClick(model: ChatMsgItemViewModel) {
            val path = model.voiceFilePath.get()
            if (path.isNullOrEmpty()) {
                return
            }

            // One player is created lazily and reused for every voice message in this screen.
            if (mPlayer == null) {
                mPlayer = MediaPlayer()
                mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mPlayer!!.setOnCompletionListener { mAdapter?.stopVoiceAnim() }
            }

            // The path must match exactly, with case counted. The same clip toggles pause and
            // resume, and any other clip resets the player and starts once prepared.
            if (!TextUtils.isEmpty(mCurrentPlayUrl) && mCurrentPlayUrl.equals(path, false)) {
                if (mPlayer!!.isPlaying) {
                    mPlayer!!.pause()
                    mAdapter?.stopVoiceAnim()
                } else {
                    mPlayer!!.start()
                }
            } else {
                mPlayer!!.reset()
                mPlayer!!.setDataSource(path)
                mPlayer!!.prepareAsync()
                mPlayer!!.setOnPreparedListener { mp ->
                    mp.start()
                }
                mCurrentPlayUrl = path
            }

            // Only another user's voice message is flagged, and only on its first play. The flag
            // is also stored under this conversation with status 1.
            if (!model.isMineMsg.get() && !model.isVoiceUnread.get()) {
                model.isVoiceUnread.set(true)
                LCChatConversationHelp.getInstance(this@ChatActivity)
                        .updateVoiceStatusByMessageId(mConversationId, model.messageId, 1)
            }

            // Stops the animation after the clip length in seconds, for example a 5-second clip
            // gives 5000 ms. This is posted on every tap, including a pause.
            Handler().postDelayed({ mAdapter?.stopVoiceAnim() }, model.voiceLength.toLong() * 1000)
        }

        override fun onVideoClick(model: ChatMsgItemViewModel) {
            // Blank or null video paths are ignored.
            if (!StringUtil.isNullOrWhiteSpace(model.videoFilePath.get())) {
                goPicturePreview(model.videoFilePath.get())
            }
        }

        override fun onImageClick(imgUrl: String?) {
            goPicturePreview(imgUrl)
        }

        override fun onCardClick(model: ChatMsgItemViewModel) {
            // Opens the game only when the card carries a game model. Request code 200 tags the
            // result.
            model.gameModel?.get()?.let {
                ARouter.getInstance().build("/user/GameActivity").withString("gameId", it.gameId).navigation(this@ChatActivity, 200)
            }
        }

        override fun onAddressClick(model: ChatMsgItemViewModel) {

        }

        override fun onRecallEditClick() {
            // Appends the recalled text after the current input, then clears it, so a second tap
            // adds nothing.
            viewModel.chatContent.set(String.format("%s%s", viewModel.chatContent.get(), mRecallContent))
            mRecallContent = ""
        }

        override fun onApplyToGroup(model: ChatMsgItemViewModel) {
            val str = model.text.get()?.replace(model.nickName.get() ?: "", "")
        }

        override fun onRedPacketClick(model: ChatMsgItemViewModel) {

        }

        override fun onTransferClick(model: ChatMsgItemViewModel) {

        }

        override fun onHttpClick(url: String?) {
            url?.let { BrowerBean().apply { this.url = it } }
        }

        override fun onThirdShareClick(url: String?) {
            url?.let { BrowerBean().apply { this.url = it } }
        }

        override fun onForwardRecordClick(model: ChatMsgItemViewModel) {

        }

        override fun onApplyAddFriend(model: ChatMsgItemViewModel) {
            // Status "1" opens the friend's info and "0" opens the check screen. Any other or null
            // status does nothing.
            if ("1" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendInfoActivity.start(this@ChatActivity, model.applyAddFriendModel.get()?.accountId)
            } else if ("0" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendCheckActivity.start(this@ChatActivity, model.applyAddFriendModel.get())
            }
        }
    }

    inner class ChatAdapterLongClickListener : ChatMsgItemViewModel.OnLongMessageListener {
        override fun onAtLongClick(view: View, model: ChatMsgItemViewModel) {
            val userId = model.id.get() ?: ""
            // The in-group nickname wins when present, then the nickname, then an empty string.
            val nickName = if (model.groupInNickName.get().isNullOrEmpty()) {
                model.nickName.get() ?: ""
            } else {
                model.groupInNickName.get() ?: ""
            }
            setAtUserContent(userId, nickName)
        }

        override fun onLongClick(view: View, model: ChatMsgItemViewModel) {
            MessageLongClickWindow(this@ChatActivity).apply {
                listener = LongClickMenuListener(model)
                show(view, model)
            }
        }
    }
}
