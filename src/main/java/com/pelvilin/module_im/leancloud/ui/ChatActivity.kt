package com.pelvilin.module_im.leancloud.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener
import com.pelvilin.module_im.leancloud.help.emoji.EmojiconHandler
import com.pelvilin.module_im.leancloud.help.event.IMUnloginEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Semaphore
import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.EventBus

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    var mReceiveId: String? = null
    var mConversationId: String? = null
    var mConversationName: String? = null
    var mConversationIcon: String? = null
    private var mConversation: AVIMConversation? = null
    var mChatType: Int = 0

    private var hideKeyBoardBeforeEmojiClick = false
    private var isHasScreenShotListener = false

    private var mAdapter: ChatMultiMsgAdapter? = null
    private var mAtMeLastTime: Long = 0
    private var mForwardMessages: List<ForwardItem>? = null
    private var mStartTimeStamp: Long = 0
    private var running = false
    private var start = false

    private var defaultInterval = 120000L
    private var mDefaultBlank = "\u200b"
    var mPublicId: String = ""
    var mFriendRemarkNickName: String = ""
    private var mDraftContent = ""
    private val semaphoreStart = Semaphore(0)
    private val semaphoreStop = Semaphore(0)
    private var mCurrentPlayUrl = ""
    private var mRecallContent = ""
    private var mRecallMessageType: Int? = 0
    private val mediaExistPaths = ArrayList<String>()
    private var mAtUserMaps = HashMap<String, String>()
    private var mPlayer: MediaPlayer? = null
    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null
    private var mAtMessageId: String = ""

    override fun initVariableId(): Int = BR.viewModel
    override fun initViewModel(): ChatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter?.savedInsatnceState = savedInstanceState
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mAdapter?.onSaveInstanceState(outState)
    }

    override fun initView() {
        binding.root.addOnLayoutChangeListener(this)
        mOnKeyBoardClickListener = OnKeyBoardClickListener()
        binding.listener = mOnKeyBoardClickListener
        binding.emojiListener = OnEmojiClickListener()
        binding.chatKeyListener = OnChatKeyClickListener()
        binding.atScrollListener = OnAtTipClickListener()
        initKeyBoard()
        val client = LCChatKit.getInstance().client
        // Without an IM client, the activity posts IMUnloginEvent and closes before reading any
        // intent extras.
        if (client == null) {
            Log.e("===", "---------- IM 未登录 ----------")
            EventBus.getDefault().post(IMUnloginEvent())
            finish()
            return
        }
        mPublicId = UserInfoUtils.getUserId()
        mChatType = intent.getIntExtra("conversation_type", 0)
        // Values already set, such as after state restore, win over the intent extras.
        if (mReceiveId.isNullOrEmpty())
            mReceiveId = intent.getStringExtra("conversation_receive_id")
        //恢复状态时的赋值
        if (mConversationId.isNullOrEmpty()) {
            mConversationId = intent.getStringExtra("conversation_id")
            mChatType = intent.getIntExtra("conversation_type", 0)
        }
        if (mConversationName.isNullOrEmpty()) {
            mConversationName = intent.getStringExtra("conversation_name")
        }
        if (mConversationIcon.isNullOrEmpty()) {
            mConversationIcon = intent.getStringExtra("conversation_icon")
        }
        mForwardMessages = intent.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
        mDraftContent = intent.getStringExtra("content") ?: ""
        mStartTimeStamp = intent.getLongExtra("startTimeStamp", 0)
        viewModel.chatContent.set(mDraftContent)
        viewModel.chatTitle.set(mConversationName)
        viewModel.chatType.set(mChatType)

        binding.recyclerChat.layoutManager = LinearLayoutManager(this)
        mAdapter = ChatMultiMsgAdapter(null)
        binding.recyclerChat.adapter = mAdapter
        mAdapter?.addOnReSendClickListener(ChatItemListener())
        mAdapter?.addOnLongClickListener(ChatAdapterLongClickListener())
        binding.layoutEmojis.pagerEmoji.setEmotionSetBean(EmojiconHandler.generateEmotionBeanSet())
        binding.editChat.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 回车
                    mOnKeyBoardClickListener?.onSendClick(viewModel.chatContent.get() ?: "")
                }
                // Every editor action is consumed, not only IME_ACTION_SEND.
                return true
            }
        })

        loadChatConfig()

        initConversation()

        binding.refreshChat.setOnRefreshListener {
            // The oldest loaded message anchors the query for the previous page. With no messages,
            // the current time is used instead.
            val message = if (mAdapter!!.itemCount > 0 && mAdapter!!.data?.size!! > 0) {
                mAdapter!!.data?.first()
            } else {
                null
            }
            queryLastPageMessage(mConversation?.conversationId ?: "", message?.createTime
                    ?: System.currentTimeMillis(), true)
        }

        if (mStartTimeStamp > 0) { // 加载下一页只有传了 timeStamp
            binding.refreshChat.setEnableLoadMore(true)

            // When the list is empty there is nothing to page after, so load-more is turned off
            // for good.
            binding.refreshChat.setOnLoadMoreListener {
                if (mAdapter?.data?.isEmpty() == true) {
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                    return@setOnLoadMoreListener
                }
                // The query starts 100 ms after the newest loaded message. A last createTime of
                // 1000 queries from 1100.
                queryNextPageMessage(mConversation?.conversationId
                        ?: "", (mAdapter?.data?.last()?.createTime
                        ?: System.currentTimeMillis()) + 100, true)
            }
        }

        binding.imgMore.click { toPhoto() }

        initHeaderView()
        initEditText()
    }

    private fun initEditText() {
        var preEditLength = 0
        var preContent = ""
        var atStartIndex = 0
        var atEndIndex = 0
        edit_chat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Mention handling applies only to chat type 1, group chat.
                if (mChatType != 1) { // 非群聊
                     return
                }

                // Any growth in length, or a change from empty, counts as typing. Only then can a
                // trailing "@" open the member picker, so deleting back to an "@" never reopens
                // it.
                if (preEditLength < edit_chat.text.length || preEditLength == 0) { //判断是否是删除操作
                    if (s.toString().endsWith("@")) {
                        ChooseFriendsListActivity.startGroupAT(
                            this@ChatActivity, ChooseUserPageType.PAGE_CHOOSE_AT_USER,
                            mReceiveId ?: "", viewModel.isLeaderOrManager.get())
                    }
                    return
                }

                try {
                    // The range comes from onTextChanged. It is used only when it is still valid:
                    // start not negative, start before end, and start inside the current text.
                    if (atStartIndex >= 0 && atEndIndex > 0 && atStartIndex < edit_chat.text.length && atStartIndex < atEndIndex) { //删除@人操作
                        val atText = preContent.substring(atStartIndex + 1, atEndIndex) //被删除的@人

                        // The rebuild uses the pre-deletion text, so the whole "@Tom" is dropped
                        // at once instead of one character. Indices 3..6 go and everything after
                        // them stays.
                        edit_chat.setText(preContent.removeRange(atStartIndex, atEndIndex))
                        edit_chat.setSelection(edit_chat.text.length)

                        // Every mention entry whose value equals the removed name is dropped, not
                        // just one.
                        mAtUserMaps.entries.removeAll { it.value == atText }

                        // Resetting to -1 makes the guard above fail until onTextChanged records a
                        // new mention range.
                        atStartIndex = -1
                        atEndIndex = -1
                    }
                } catch (error: IndexOutOfBoundsException) {
                    error.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                preContent = s.toString()
                preEditLength = edit_chat.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a single-character deletion is checked. A deletion that starts at the
                // zero-width marker means the end of a mention was hit.
                if (before == 1) {
                    if (preContent.substring(start) .startsWith(mDefaultBlank)) { // 删除的是 @+”人名“+一个不可见字符
                        // If no "@" comes before the cursor, this is -1 and the guard in
                        // afterTextChanged skips removal.
                        atStartIndex = preContent.substring(0, start).lastIndexOf("@")
                        atEndIndex = start
                    }
                }
            }
        })
    }

    inner class OnChatKeyClickListener : ChatKeyClickListener {
        // 0: photo, 1: video, 4: map, 5: choose friends
        override fun onClickKey(key: Int) {
            when (key) {
                // Voice playback is paused before opening the photo or video picker. The map and
                // friend picker leave it playing.
                0 -> {
                    pausePlayVoice()
                    toPhoto()
                }
                1 -> {
                    pausePlayVoice()
                    toVideo()
                }
                4 -> toMap()
                5 -> ChooseFriendsListActivity.start(this@ChatActivity, ChooseUserPageType.PAGE_FRIEND_CHOOSE)
            }
        }
    }

    companion object {
        const val LOADING_REFRESH = 0
        private var LOADING_LOADMORE = 1
    }
}
