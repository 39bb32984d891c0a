package com.pelvilin.module_im.leancloud.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatType
import com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.emoji.EmojiClickListener
import com.pelvilin.module_im.leancloud.help.emoji.EmotionBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {

    var mAdapter: ChatMultiMsgAdapter? = null

    var mConversationId: String? = null

    // 聊天类型 0单聊
    var mChatType = 0

    var mReceiveId: String? = null

    var mConversationName: String? = null

    var mConversationIcon: String? = null

    var mFriendRemarkNickName: String? = ""

    private var mRecallContent: String? = ""

    private var mRecallMessageType: Int? = 0

    private var mAtMeLastTime: Long = 0L

    private var mAtMessageId = ""

    private var start = false


    fun deleteMessage(messageId: String?, messageUUID: String?) {
        // A message counts as a match if either its id or its UUID matches; only the first match
        // is removed from the list.
        val filteredList = mAdapter?.data?.filter {
            (it.messageId?.equals(messageId) == true || it.messageUUID?.equals(messageUUID) == true)
        }

        if (filteredList != null && filteredList.size > 0) {
            // Type and text of the first match are kept before removal for use in the recall
            // display.
            mRecallMessageType = filteredList[0].messageType
            mRecallContent = filteredList[0].text.get()
            val removeIndex = mAdapter?.data?.indexOf(filteredList[0]) ?: -1
            if (removeIndex >= 0) {
                mAdapter?.remove(removeIndex)
            }

            // The item just before the removed message now sits at removeIndex - 1; if it is a
            // time header, it is dropped too so no header is left without a message under it.
            if (removeIndex > 0) {
                if (mAdapter?.data?.get(removeIndex - 1)?.messageType == ChatMsgItemViewModel.TYPE_TIME) {
                    mAdapter?.remove(removeIndex - 1)
                }
            }

        }
        // Stored records are deleted even when the message was not in the loaded list.
        deleteMessageByIdOrUUID(messageId, messageUUID)
    }

    private fun deleteMessageByIdOrUUID(messageId: String?, messageUUID: String?) {
        // The message id takes priority over the UUID; the cached file path is cleared only when
        // an id is given.
        if (messageId.isNullOrEmpty().not()) {
            LCChatConversationHelp.getInstance(this).deleteByMessageId(messageId)
            LCChatFilePathCacheHelp.getInstance(this).deleteFilePath(mConversationId, messageId)
        } else if (messageUUID.isNullOrEmpty().not()) {
            LCChatConversationHelp.getInstance(this).deleteByMessageUUID(messageUUID)
        }
    }

    override fun finish() {
        // A non-empty input is kept as a draft, both by event and in the last-conversation store,
        // before the page closes.
        if (viewModel.chatContent.get().isNullOrEmpty().not()) {
            val bundle = Bundle()
            bundle.putString("conversation_id", mConversationId)
            bundle.putString("content", viewModel.chatContent.get())
            EventUtils.postMessage(R.id.notifyTxtDraft, bundle)
            LCChatLastConversationHelp.getInstance(this)
                .updateLastDraftMessage(mConversationId, viewModel.chatContent.get())

        }
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A smaller bottom means the view got shorter, for example when the keyboard or panel
        // opens, so the list is scrolled to keep the last message in view.
        if (oldBottom != -1 && oldBottom > bottom) {
            binding.recyclerChat.requestLayout()
            smoothToBottomPosition()
        }
    }

    private fun startScreenShotListen() {
    }

    private fun stopScreenShotListen() {
    }

    fun toMap() {
    }


    inner class OnKeyBoardClickListener : ChatViewModel.Listener {
        override fun onBackClick() {
            // While multi-select is on, back only leaves multi-select instead of closing the page.
            if (viewModel?.isMultiChoose?.get() == true) {
                mAdapter?.restoreDatas()
                viewModel?.isMultiChoose?.set(false)
            } else {
                finish()
            }
        }

        override fun onChatMore() {
            // Type 0 opens single-chat details; any other value opens group details, which take
            // the receive id before the conversation id.
            if (mChatType == 0) {
                ChatP2PDetailsActivity.start(
                    this@ChatActivity,
                    mConversationId ?: "",
                    mReceiveId ?: "",
                    mConversationName,
                    mConversationIcon,
                    mFriendRemarkNickName ?: ""
                )
            } else {
                ChatP2GDetailsActivity.start(
                    this@ChatActivity,
                    mReceiveId ?: "",
                    mConversationId ?: ""
                )
            }
        }

        override fun onInputTypeClick(type: ChatType) {
            if (type == ChatType.AUDIO) {
                viewModel.inputType.set(ChatType.TXT)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                KPSwitchConflictUtil.showKeyboard(binding.kpsPanel, binding.editChat)
            } else {
                viewModel.inputType.set(ChatType.AUDIO)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                viewModel?.isShowPanel?.set(false)
            }
            // The scroll waits 20 ms so the keyboard or panel change can resize the list first; it
            // does nothing if there is no adapter.
            Handler().postDelayed({
                binding.recyclerChat.scrollToPosition(mAdapter?.itemCount?.minus(1) ?: return@postDelayed)
            }, 20L)
        }

        override fun onEmojiClick(view: View) {
            // The GIF panel is shown only when the clicked view is img_gif.
            viewModel?.isGifEmoji?.set(view.id == R.id.img_gif)
        }

        override fun onSendClick(msg: String) {
            if (TextUtils.isEmpty(msg).not()) {
                publishTxtMsg(msg)
            }else{
                return
            }
        }

        // 多选转发
        override fun onMultiTransmit() {
            val checkedMsg = mAdapter?.data?.filter {
                it.isMultiChecked.get()
            } ?: return

            if (checkedMsg.isNotEmpty()) {
                BottomChoiceDialog(this@ChatActivity)
                    .setList(mutableListOf("逐条转发", "合并转发"))
                    .setOnItemClickListener { dialog, view, position ->
                        dialog.dismiss()
                        when (position) {
                            0 -> {
                                checkedMsg.forEachIndexed { i, v ->
                                }
                            }
                            1 -> {
                                // 合并转发
                            }
                        }
                    }
                    .show()
            } else {
                ToastHelper.show("请至少选择一项进行转发")
            }
        }

        override fun onMultiDelete() {
            val checkedMsg = mAdapter?.chooseDatas
            // Items are removed through the iterator straight from the adapter data, so the list
            // has to be refreshed as a whole afterwards.
            val iterator = mAdapter?.data?.iterator()
            iterator?.let {
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val find = checkedMsg?.filter {
                        it == next
                    }
                    if (find?.isNotEmpty() == true) {
                        iterator.remove()
                        deleteMessageByIdOrUUID(next.messageId, next.messageUUID)
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
            mAdapter?.restoreDatas()
            viewModel?.isMultiChoose?.set(false)
            // After deleting, the newest stored message becomes the conversation's last message;
            // if none is left, the conversation is marked as having no chat log.
            LCChatConversationHelp.getInstance(this@ChatActivity)
                .queryLastMessage(mConversationId, LCChatConversationHelp.QueryLastMessageCallBack { lastMessage ->
                    if (lastMessage != null) {
                        LCChatLastConversationHelp.getInstance(this@ChatActivity)
                            .updateLastMessage(mConversationId, lastMessage)
                    } else {
                        LCChatLastConversationHelp.getInstance(this@ChatActivity)
                            .updateNoChatLog(mConversationId)
                    }
                })

        }

        override fun onMultiMoreAlbum() {
        }

    }

    inner class OnAtTipClickListener : ChatAtTipClickListener {
        override fun onDelete() {
            viewModel?.isShowAtTip?.set(false)
        }

        // 被@的消息早于列表首条消息时去数据库查询，否则直接滚动到该消息
        override fun onScrollClick() {
            val firstTime = mAdapter?.data?.get(0)?.createTime ?: return
            // The @ message is older than the first loaded item, so the messages between the two
            // times are loaded, put at the head of the list, and the list scrolls to the top.
            if (firstTime > mAtMeLastTime) {
                // 不在一页，需要去查询数据库
                LCChatConversationHelp.getInstance(this@ChatActivity)
                    .queryMessageByStartAndEndTime(
                        this@ChatActivity.mConversationId,
                        mAtMeLastTime,
                        firstTime,
                        LCChatConversationHelp.QueryMessageCallBack { messages ->
                            if (messages?.isNotEmpty() == true) {
                                mAdapter?.addData(0, messages)
                                smoothToPosition(0)
                            }
                        })
            } else {
                // Otherwise the @ message is already loaded and is found by its id.
                val get = mAdapter?.data?.filter {
                    it.messageId == mAtMessageId
                }
                if (get?.isNotEmpty() == true) {
                    val position = mAdapter?.data?.indexOf(get[0])
                    position?.let {
                        smoothToPosition(it)
                    }
                }
            }
            // The tip is hidden whichever branch ran.
            viewModel?.isShowAtTip?.set(false)
        }
    }

    inner class OnChatKeyClickListener : ChatKeyClickListener {
        override fun onClickKey(key: Int) {
            when (key) {
                // 图片
                0 -> {
                    // Voice playback is paused before leaving for the photo picker; video does the
                    // same.
                    pausePlayVoice()
                    toPhoto()
                }
                // 视频
                1 -> {
                    pausePlayVoice()
                    toVideo()
                }
                // 位置
                4 -> {
                    toMap()
                }
                // 名片
                5 -> {
                    ChooseFriendsListActivity.start(this@ChatActivity, ChooseUserPageType.PAGE_FRIEND_CHOOSE)
                }
            }
        }

    }

    inner class OnEmojiClickListener : EmojiClickListener {
        override fun onEmojiClick(emotionBean: EmotionBean?) {
            if (emotionBean?.type == EmotionBean.BeanType.TYPE_DEL) {
                // Delete is sent as a backspace key press, so the text box removes the character
                // before the cursor as a keyboard would.
                val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                binding.editChat.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKeyEvent)
            } else if (emotionBean?.type == EmotionBean.BeanType.TYPE_NORMAL) {
                val index = binding.editChat.selectionStart
                val editable = binding.editChat.editableText
                // A negative selection start means there is no cursor, so the emoji is added at
                // the end.
                if (index < 0) {
                    editable.append(emotionBean?.content)
                } else {
                    editable.insert(index, emotionBean?.content)
                }
            }
        }

        override fun onEmojiGifClick(emojiGifBean: EmotionGifBean?) {
            val url = emojiGifBean?.pics ?: ""
            publishGif(url)
        }

    }

}
