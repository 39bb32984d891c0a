/*
 * Runs one chat screen, private or group, over a LeanCloud conversation. It loads stored messages
 * page by page, turns each stored record or live typed message into a ChatMsgItemViewModel and
 * feeds them to a multi-type adapter, adding a time row wherever two messages are more than two
 * minutes apart. Every outgoing message follows the same order: build the item, add it to the
 * list, cache it locally, then publish it; the publish callbacks set the item's status and server
 * id and cache it again. Incoming messages arrive as EventBus events and as app-wide notifications
 * in onResponse, and both are handled on the UI thread. The adapter's data list, mConversation,
 * the @-mention map and the timed-clear countdowns are shared by most methods. mAdapter and
 * mConversation start null, so most calls either use safe calls or go through verifyConversation.
 */
package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.os.PersistableBundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMFileMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnPreviewDownloadListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.NetworkUtil
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.PicChoiceHelper
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.OtherForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.databinding.HeaderChatPageBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.dialog.MessageLongClickWindow
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.enums.ChatType
import com.pelvilin.module_im.friend.activity.FriendCheckActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GameModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.emoji.EmojiClickListener
import com.pelvilin.module_im.leancloud.help.emoji.EmojiconHandler
import com.pelvilin.module_im.leancloud.help.emoji.EmotionBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.leancloud.help.event.IMUnloginEvent
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.help.kit.LCIMMessageHandler
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.helper.db.IMAtMeModel
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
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
import com.pelvilin.module_im.utils.FileIOUtils
import com.pelvilin.module_im.utils.MessageTypeUtils
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Semaphore
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Description: 聊天界面
 */
@SuppressLint("CheckResult")
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    /**
     * Id of the other party. Private chats pass it to getPrivateConfig and group chats pass it to
     * getGroupDetail. initView fills it from the conversation_receive_id extra only while it is
     * still empty, so a value that is already set is kept.
     */
    var mReceiveId: String? = null

    /**
     * Conversation id from the intent. It is the key for local stores such as at-me records, file
     * paths, timed-clear start times and drafts, while live events are matched against
     * mConversation's own id.
     */
    var mConversationId: String? = null

    /**
     * Display name from the intent. It is the first title and is sent as receiveNickName in every
     * attachment built by getAttachment.
     */
    var mConversationName: String? = null

    /**
     * Avatar from the intent. It is sent as receiveAvatar and shown on the card-send dialog.
     */
    var mConversationIcon: String? = null

    /**
     * Live conversation handle, set only in updateConversation. While it is null,
     * verifyConversation stops every query and publish and retries the lookup.
     */
    internal var mConversation: AVIMConversation? = null

    /**
     * The branches in this class treat 0 as a private chat and 1 as a group chat. It is read from
     * the conversation_type extra, which defaults to 0.
     */
    var mChatType: Int = 0

    /**
     * One-shot flag. It is set when the user switches from the keyboard to the emoji panel, so the
     * keyboard-hidden callback does not mark the bottom area closed, and that callback then resets
     * it.
     */
    private var hideKeyBoardBeforeEmojiClick = false

    private var isHasScreenShotListener = false

    /**
     * Its data list holds exactly what the list shows, time rows included. Most methods read the
     * first or last element of that list to find an anchor time.
     */
    internal var mAdapter: ChatMultiMsgAdapter? = null

    /**
     * Creation time of the unread @-me message, from the at-me cache. onScrollClick compares it
     * with the first shown item to decide between scrolling and a database query.
     */
    private var mAtMeLastTime: Long = 0

    /**
     * Forward items passed in the intent or returned with request code 16.
     */
    private var mForwardMessages: List<ForwardItem>? = null

    /**
     * When above 0, the chat opens at this time, loads messages after it and enables load-more,
     * instead of loading the newest page.
     */
    private var mStartTimeStamp: Long = 0

    private var running = false

    private var start = false

    /**
     * Gap in milliseconds (two minutes) above which a time row is inserted. parseData and
     * checkAddTimeModel both use it.
     */
    private var defaultInterval = 120000L

    private var mDefaultBlank = "\u200b"

    /**
     * Current user's id. It is compared with each message's creator or sender to decide isMineMsg,
     * and it is sent as id in every attachment.
     */
    var mPublicId: String = ""

    /**
     * Remark name set for the friend in a private chat, loaded from the profile cache. A non-empty
     * value replaces the title, and it is used as the name on my own touch, recall, screenshot and
     * timer rows and on transfers.
     */
    var mFriendRemarkNickName: String? = ""

    /**
     * Draft passed in the content extra. It prefills the input box.
     */
    private var mDraftContent = ""

    private val semaphoreStart = Semaphore(0)

    private val semaphoreStop = Semaphore(0)

    /**
     * Path last given to mPlayer. A tap on the same path toggles pause and resume instead of
     * loading the clip again.
     */
    private var mCurrentPlayUrl = ""

    /**
     * Text of the last item removed by deleteMessage. onRecallEditClick appends it to the input
     * and then clears it.
     */
    private var mRecallContent: String? = ""

    /**
     * View type of the last item removed by deleteMessage. publishRecall attaches it to the recall
     * row.
     */
    private var mRecallMessageType: Int? = 0

    private val mediaExistPaths = ArrayList<String>()

    private var mAtUserMaps = HashMap<String, String>()

    /**
     * One player shared by all voice clips. It is created on the first tap and released in
     * onDestroy.
     */
    private var mPlayer: MediaPlayer? = null

    /**
     * Every countdown started for timed-clear messages, kept so onDestroy can cancel them all.
     */
    private val mTimeClearTimers = ArrayList<CountDownTimer>()

    /**
     * Kept so that the IME send action and the card dialog can reuse onSendClick.
     */
    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null

    /**
     * Id of the unread @-me message, used to find its row when that row is already loaded.
     */
    private var mAtMessageId: String? = ""

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): ChatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe call skips the adapter when it has not been created yet at this point.
        super.onCreate(savedInstanceState)
        mAdapter?.setSavedInsatnceState(savedInstanceState)
    }

    /**
     * The framework calls this two-argument overload for activities whose persistableMode is
     * persistAcrossReboots. The adapter saves its own state into the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mAdapter?.onSaveInstanceState(outState)
    }

    /**
     * Wires listeners, reads the intent, builds the adapter and starts loading. With no logged-in
     * IM client it posts IMUnloginEvent and finishes, and nothing after that check runs.
     */
    override fun initView() {
        // onLayoutChange scrolls to the last row when the root view shrinks, as it does when the
        // soft keyboard opens.
        binding.root.addOnLayoutChangeListener(this)
        mOnKeyBoardClickListener = OnKeyBoardClickListener()
        binding.listener = mOnKeyBoardClickListener
        binding.emojiListener = OnEmojiClickListener()
        binding.chatKeyListener = OnChatKeyClickListener()
        binding.atScrollListener = OnAtTipClickListener()
        // Keyboard and panel switching are attached before the client check, so they are already
        // in place even if the screen then closes.
        initKeyBoard()
        val client = LCChatKit.getInstance().client
        if (client == null) {
            Log.e("===", "---------- IM 未登录 ----------")
            EventBus.getDefault().post(IMUnloginEvent())
            finish()
            return
        }
        mPublicId = UserInfoUtils.userId
        // Read here unconditionally and read again below when no conversation id was kept. Both
        // reads use the same extra and default to 0.
        mChatType = intent.getIntExtra("conversation_type", 0)
        // Each field keeps a value that is already present, so state set before initView takes
        // priority over the intent.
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
        // Null when the caller passed no forward list.
        mForwardMessages = intent.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
        mDraftContent = intent.getStringExtra("content") ?: ""
        // 0 when the extra is absent, which selects the newest-page path in updateConversation.
        mStartTimeStamp = intent.getLongExtra("startTimeStamp", 0)
        // The draft is shown in the input box. updateConversation later clears the copy stored in
        // the conversation list.
        viewModel.chatContent.set(mDraftContent)
        viewModel.chatTitle.set(mConversationName)
        viewModel.chatType.set(mChatType)

        binding.recyclerChat.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty. The header and the first page are added later.
        mAdapter = ChatMultiMsgAdapter(null)
        binding.recyclerChat.adapter = mAdapter
        // Resend, avatar, media, card and link taps from every row go to ChatItemListener, and
        // long presses go to ChatAdapterLongClickListener.
        mAdapter?.addOnReSendClickListener(ChatItemListener())
        mAdapter?.addOnLongClickListener(ChatAdapterLongClickListener())
        binding.layoutEmojis.pagerEmoji.setEmotionSetBean(EmojiconHandler.generateEmotionBeanSet())
        // The send action publishes the current text. Returning true for every action id keeps the
        // IME from handling any action itself.
        binding.editChat.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 回车
                    mOnKeyBoardClickListener?.onSendClick(viewModel.chatContent.get() ?: "")
                }
                return true
            }
        })

        // Registers the view-model observers and requests the private or group config before the
        // conversation is resolved, so replies arriving early are still observed.
        loadChatConfig()

        // The first page load starts from updateConversation once the conversation is found.
        initConversation()

        // Pull-down loads the page older than the first shown item, or older than now when nothing
        // is shown. isLoading is true, so notifyMessage puts the page on top and keeps the view
        // near the joint.
        binding.refreshChat.setOnRefreshListener {
            val message = if (mAdapter!!.itemCount > 0 && mAdapter!!.data?.size!! > 0) {
                mAdapter!!.data?.first()
            } else {
                null
            }
            queryLastPageMessage(mConversation?.conversationId ?: "", message?.createTime
                    ?: System.currentTimeMillis(), true)
        }

        // Load-more is available only when the chat opened at a given time, because only then can
        // stored messages exist below the last shown one.
        if (mStartTimeStamp > 0) { // 加载下一页只有传了 timeStamp
            binding.refreshChat.setEnableLoadMore(true)

            binding.refreshChat.setOnLoadMoreListener {
                // An empty list has no anchor time, so load-more is switched off for good.
                if (mAdapter?.data?.isEmpty() == true) {
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                    return@setOnLoadMoreListener
                }
                // Starts 100 ms after the last item. For example, a last createTime of 1,000,000
                // queries from 1,000,100. A single returned row equal to the last shown one is
                // still dropped by notifyMessage.
                queryNextPageMessage(mConversation?.conversationId
                        ?: "", (mAdapter?.data?.last()?.createTime
                        ?: System.currentTimeMillis()) + 100, true)
            }
        }

        // The more button opens the photo picker directly, without pausing voice playback as key 0
        // does.
        binding.imgMore.click { toPhoto() }

        // Runs after the adapter exists, because the header is added to mAdapter.
        initHeaderView()
        initEditText()
    }

    /**
     * In group chats, typing @ opens the member picker and one backspace removes a whole mention.
     * The three callbacks share the local vars: beforeTextChanged takes a snapshot, onTextChanged
     * marks a mention span, and afterTextChanged acts on it.
     */
    private fun initEditText() {
        var preEditLength = 0
        var preContent = ""
        var atStartIndex = 0
        var atEndIndex = 0
        edit_chat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Mentions are handled only in group chats (type 1).
                if (mChatType != 1) { // 非群聊
                     return
                }

                // Longer text, or a box that was empty before, counts as typing. For example, "ab"
                // to "ab@" gives 2 < 3, and the text ends with @, so the picker opens.
                if (preEditLength < edit_chat.text.length || preEditLength == 0) { //判断是否是删除操作
                    if (s.toString().endsWith("@")) {
                        ChooseFriendsListActivity.startGroupAT(
                            this@ChatActivity, ChooseUserPageType.PAGE_CHOOSE_AT_USER,
                            mReceiveId ?: "", viewModel.isLeaderOrManager.get())
                    }
                    // Typing never reaches the mention-removal code below.
                    return
                }

                try {
                    // Runs only when onTextChanged has marked a span. The indices refer to
                    // preContent, the text before the backspace.
                    if (atStartIndex >= 0 && atEndIndex > 0 && atStartIndex < edit_chat.text.length && atStartIndex < atEndIndex) { //删除@人操作
                        // For preContent "hi @Ann", followed by the zero-width space and a space,
                        // a backspace at index 7 gives atStartIndex 3, atEndIndex 7 and atText
                        // "Ann".
                        val atText = preContent.substring(atStartIndex + 1, atEndIndex) //被删除的@人

                        // removeRange drops the characters from the @ up to, but not including,
                        // the zero-width space. setText fires this watcher again before the
                        // indices are reset below.
                        edit_chat.setText(preContent.removeRange(atStartIndex, atEndIndex))
                        edit_chat.setSelection(edit_chat.text.length)

                        // Removes every entry whose name matches, so two mentioned members with
                        // the same name are both dropped.
                        mAtUserMaps.entries.removeAll { it.value == atText }

                        atStartIndex = -1
                        atEndIndex = -1
                    }
                } catch (error: IndexOutOfBoundsException) {
                    error.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Snapshot taken before each edit, used by both of the other callbacks.
                preContent = s.toString()
                preEditLength = edit_chat.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A one-character deletion whose deleted character is the zero-width space marks
                // the span from the last @ before it up to that character.
                if (before == 1) {
                    if (preContent.substring(start) .startsWith(mDefaultBlank)) { // 删除的是 @+”人名“+一个不可见字符
                        atStartIndex = preContent.substring(0, start).lastIndexOf("@")
                        atEndIndex = start
                    }
                }
            }
        })
    }

    /**
     * Handles the extra-function keys under the input. Voice playback is paused before leaving for
     * the photo or video picker, and keys other than 0, 1, 4 and 5 do nothing.
     */
    inner class OnChatKeyClickListener : ChatKeyClickListener {
        // 0: photo, 1: video, 4: map, 5: choose friends
        override fun onClickKey(key: Int) {
            when (key) {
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

    /**
     * The header is bound to the same view model as the screen and sits above the first message
     * row.
     */
    private fun initHeaderView() {
        val headerChatPageBinding = DataBindingUtil.inflate<HeaderChatPageBinding>(
            LayoutInflater.from(this), R.layout.header_chat_page, null, false
        )
        headerChatPageBinding.viewModel = viewModel
        mAdapter?.addHeaderView(headerChatPageBinding.root)
    }

    /**
     * A null client or an unknown id leaves mConversation null. Otherwise updateConversation
     * stores the conversation and starts loading.
     */
    private fun initConversation() {
        // 更新UI
        LCChatKit.getInstance().client?.getConversation(mConversationId)?.let {
            updateConversation(it)
        }

    }

    /**
     * Gate before every query and publish. With no conversation it retries the lookup, shows a
     * retry toast and returns false so the caller stops.
     */
    private fun verifyConversation(): Boolean {
        return if (mConversation == null) {
            initConversation()
            ToastHelper.show("正在重新创建会话，请稍后重试")
            false
        } else {
            true
        }
    }

    private fun loadChatConfig() {
        // screenshotStatus 1 starts screenshot listening, and any other value stops it.
        viewModel.screenshotStatus.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.screenshotStatus.get() == 1) {
                    startScreenShotListen()
                } else {
                    stopScreenShotListen()
                }
            }
        })

        // userInGroupStatus 0 shows the left-group dialog.
        viewModel.userInGroupStatus.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                if (viewModel.userInGroupStatus.get() == 0) {
                    val dialog = ConfirmDialog(this@ChatActivity)
                        .setTitle("你已退出该群组")
                        .setMessage("将不接受该群组消息，如需再次聊天，请重新加入该群组")
                        .setCancelText(ResUtils.getString(R.string.txt_quick_join))
                        .setConfirmText(ResUtils.getString(R.string.txt_leave_group), false)
                        .setListener(object : ConfirmDialog.DialogListener {
                            // The cancel button carries the quick-join label, so it reloads the
                            // group detail instead of closing.
                            override fun onCancel(dialog: ConfirmDialog?) {
                                viewModel.getGroupDetail(mReceiveId ?: "")
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                                finish()
                            }
                        })

                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
            }

        })

        // accountStatus 1 in shared preferences shows a dialog that cannot be dismissed by back or
        // by an outside touch, and its button closes the chat.
        if (SharedpreferenceManager.getInstance().accountStatus == 1) {
            val dialog = ConfirmDialog(this@ChatActivity)
                .setTitle("您的账号已被管理员冻结，请联系管理员")
                .setConfirmText(ResUtils.getString(R.string.know), true)
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        finish()
                    }
                })

            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        // groupStatus 8 and 9 each show a non-cancelable dialog whose titles name a dissolved and
        // a frozen group. Its button ends the chat, and other values do nothing.
        viewModel.groupStatus.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.groupStatus.get() == 8) {
                    val dialog = ConfirmDialog(this@ChatActivity)
                        .setTitle("该群组已解散")
                        .setConfirmText("返回", true)
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                                finish()
                            }
                        })

                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else if (viewModel.groupStatus.get() == 9) {
                    val dialog = ConfirmDialog(this@ChatActivity)
                        .setTitle("该群组已被冻结")
                        .setConfirmText("返回", true)
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                                finish()
                            }
                        })
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }

        })

        // Type 0 loads the private config and type 1 loads the group detail. Any other type loads
        // neither.
        if (viewModel.chatType.get() == 0) {
            viewModel.getPrivateConfig(mReceiveId ?: "")
        } else if (viewModel.chatType.get() == 1) {
            viewModel.getGroupDetail(mReceiveId ?: "")
        }

    }

    /**
     * Couples the soft keyboard and the emoji panel so that only one shows at a time, and keeps
     * isShowPanel in step with whichever is visible.
     */
    private fun initKeyBoard() {
        KeyboardUtil.attach(
            this,
            binding.kpsPanel,
            object : KeyboardUtil.OnKeyboardShowingListener {
                // When the keyboard shows, the bottom area is marked open and the list jumps to
                // the last row. When it hides, the area is closed unless the hide came from a
                // switch to the emoji panel.
                override fun onKeyboardShowing(isShowing: Boolean) {
                    if (isShowing) {
                        viewModel.isShowPanel.set(true)
                        smoothToBottomPosition()
                    } else {
                        if (!hideKeyBoardBeforeEmojiClick) {
                            viewModel.isShowPanel.set(false)
                        }
                    }

                    // The flag covers a single hide, so it is cleared whichever branch ran.
                    if (hideKeyBoardBeforeEmojiClick) {
                        hideKeyBoardBeforeEmojiClick = false
                    }

                }
            })

        KPSwitchConflictUtil.attach(binding.kpsPanel, binding.editChat,
            object : KPSwitchConflictUtil.SwitchClickListener {
                override fun onClickSwitch(v: View?, switchToPanel: Boolean) {
                    // Clearing focus hides the keyboard while the emoji panel opens. Requesting
                    // focus brings the keyboard back.
                    if (switchToPanel) {
                        // 切到表情面板时收起键盘，不隐藏面板
                        hideKeyBoardBeforeEmojiClick = true
                        binding.editChat.clearFocus()
                    } else {
                        binding.editChat.requestFocus()
                    }
                }
            },
            KPSwitchConflictUtil.SubPanelAndTrigger(binding.layoutEmojis.root, binding.imgEmoji)
        )

        // Lifting a finger on the list closes the keyboard and the panel. Returning false leaves
        // scrolling and clicks to the list.
        binding.recyclerChat.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                }
                return false
            }
        })

    }

    /**
     * Back is handled on key-down: first it closes an open panel, then it leaves multi-select, and
     * only then it calls onBackPressed. Key-up events skip this block and go straight to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            if (viewModel.isShowPanel.get()) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                viewModel.isShowPanel.set(false)
                return true
            }
            if (viewModel.isMultiChoose.get()) {
                viewModel.isMultiChoose.set(false)
                mAdapter?.restoreDatas()
                return true
            }
            onBackPressed()
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Stores the conversation and runs every start-up task that needs it: the notification tag,
     * the unread reset, the profile cache, the at-me tip, the remark title, the first page, the
     * draft reset, the timed-clear config and any pending nudge. A null conversation does nothing.
     */
    protected fun updateConversation(conversation: AVIMConversation?) {
        if (conversation != null) {
            mConversation = conversation
            // onPause removes this tag and onResume adds it again.
            LCIMNotificationUtils.addTag(conversation.conversationId)
            // 清除未读
            LCChatLastConversationHelp.getInstance(this@ChatActivity)
                .updateUnreadCount(conversation.conversationId, 0)
            //查询或者更新本地保存的用户
            LCChatProfileCacheHelp.getInstance().cacheUser(
                mReceiveId,
                mConversationName,
                mConversationIcon,
                conversation.conversationId,
                mChatType,
                intent.getBooleanExtra("isFollow", false)
            )
            //@我的消息
            LCChatLastConversationHelp.getInstance(this).run {
                // Only an at-me record with status 0 shows the tip. The group nickname is used
                // when set, else the send nickname.
                LCChatAtMeCacheHelp.getInstance(this@ChatActivity).queryConversationByReceiveId(
                    mConversationId,
                    object : LCChatAtMeCacheHelp.QueryMessageCallBack {
                        override fun onCallBack(model: IMAtMeModel?) {
                            model?.run {
                                if (status == 0) {
                                    mAtMessageId = messageId
                                    mAtMeLastTime = createTime ?: 0
                                    viewModel.atMeTip.set(
                                        String.format(
                                            "%s提到了你",
                                            if (groupNickName.isNullOrEmpty()) sendNickName else groupNickName
                                        )
                                    )
                                    viewModel.isShowAtTip.set(true)
                                }
                            }
                        }

                    })
            }

            // In private chats, a non-empty remark name from the profile cache replaces the title.
            if (mChatType == 0) {
                LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId,
                    object : LCChatProfilesCallBack {
                        override fun done(userProfile: IMUser?, error: java.lang.Exception?) {
                            mFriendRemarkNickName = userProfile?.remarkNickName
                            if (mFriendRemarkNickName.isNullOrEmpty().not()) {
                                viewModel.chatTitle.set(mFriendRemarkNickName)
                            }
                        }

                    })
            }

            //查询会话消息
            if (mStartTimeStamp > 0) {
                // Opening at a timestamp loads messages after it, and otherwise the newest page
                // before now is loaded. Both calls pass false, so the page replaces the list.
                queryNextPageMessage(mConversation?.conversationId ?: "", mStartTimeStamp, false)
            } else {
                queryLastPageMessage(
                    mConversation?.conversationId ?: "",
                    System.currentTimeMillis(),
                    false
                )
            }

            // mDraftContent is a non-null String, so the stored draft is cleared every time the
            // conversation opens. finish saves a new draft if text remains.
            if (mDraftContent != null) {      //清空会话列表中保存的草稿
                LCChatLastConversationHelp.getInstance(this@ChatActivity)
                    .updateLastDraftMessage(conversation.conversationId, "")
            }

            LCChatConfigCacheHelp.getInstance(this)
                .queryChatConfig(mReceiveId, object : LCChatConfigCallBack {
                    override fun done(config: IMChatConfig?, error: java.lang.Exception?) {
                        if (config != null) {
                            // A stored value below 0, or none, means status 0 and type -1. For
                            // example, 30 gives status 1 and type 30.
                            viewModel.timeClearStatus.set(if ((config.timerClearStatus ?: -1) < 0) 0 else 1)
                            viewModel.timeClearType.set(config.timerClearStatus ?: -1)
                        }
                    }
                })

            //震动
            if (LCIMMessageHandler.touchMaps.size > 0) {
                if (LCIMMessageHandler.touchMaps.contains(mReceiveId)) {
                    startVibrate()
                    LCIMMessageHandler.touchMaps.remove(mReceiveId)
                }
            }

            //离线消息
            if (LCIMOfflineMessageHandler.getInstance(this)?.fetchedConversationIds?.contains(
                    conversation.conversationId
                ) == true
            ) {
            }
        }
    }

    /**
     * Loads the stored page older than timeStamp. filterMessage deletes expired timed-clear rows
     * from storage, and the same test leaves them out of what is shown.
     */
    private fun queryLastPageMessage(
        conversationId: String,
        timeStamp: Long,
        isLoading: Boolean
    ) {
        if (!verifyConversation()) return
        LCChatConversationHelp.getInstance(this)
            .queryMessagePage(conversationId, timeStamp, object :
                LCChatConversationHelp.QueryMessageCallBack {
                override fun onCallBack(models: List<IMMessageModel>?) {
                    // A null page ends the refresh spinner and reports that there is nothing more.
                    if (models != null) {
                        filterMessage(models)
                        notifyMessage(models.filterNot { isTimeClearExpired(it) }, LOADING_REFRESH, isLoading, false)
                    } else {
                        binding.refreshChat.finishRefresh()
                        ToastHelper.show(R.string.txt_no_more_message)
                    }
                }

            })
    }

    /**
     * Loads the stored page newer than timeStamp through the load-more path. isEnding true appends
     * the page, and false replaces the list.
     */
    private fun queryNextPageMessage(
        conversationId: String,
        timeStamp: Long,
        isEnding: Boolean
    ) {
        if (!verifyConversation()) return
        LCChatConversationHelp.getInstance(this)
            .queryGreaterMessagePage(conversationId, timeStamp, object :
                LCChatConversationHelp.QueryMessageCallBack {
                override fun onCallBack(models: List<IMMessageModel>?) {
                    if (models != null) {
                        Log.e("===", "NextPage消息数量${models.size}")
                        filterMessage(models)
                        notifyMessage(models.filterNot { isTimeClearExpired(it) }, LOADING_LOADMORE, false, isEnding)
                    } else {
                        // A null page ends the load-more spinner, but load-more stays enabled.
                        binding.refreshChat.finishLoadMore()
                        ToastHelper.show(R.string.txt_no_more_message)
                    }
                }

            })
    }

    /**
     * Deletes every expired message in the page from storage. The caller's list is not changed, so
     * callers filter the page again before showing it.
     */
    fun filterMessage(models: List<IMMessageModel>) {
        // Keeps only base-type messages with timed clearing on (timeClearStatus 1, timeClearStart
        // above 0) that are either clear-on-read (timeClearType 0) or past their time. The start
        // is in milliseconds and the type in seconds: start 1,700,000,000,000 with type 30 matches
        // once the current time passes 1,700,000,030,000 ms.
        val list = models.filter { isTimeClearExpired(it) }

        //过滤阅后即焚类消息
        val iterator = (list as ArrayList<IMMessageModel>).iterator()
        // Each expired row is deleted by its id, or by its UUID when the id is empty.
        while (iterator.hasNext()) {
            val model = iterator.next()
            iterator.remove()
            deleteMessageByIdOrUUID(model.messageId, model.messageUUID)
        }
    }

    /**
     * Non-base message types never count as expired. A null period is taken as 0 seconds, so such
     * a row expires once any time has passed since its start.
     */
    private fun isTimeClearExpired(it: IMMessageModel): Boolean =
        (MessageTypeUtils.isBaseMessageType(it.messageType)
                && (it.timeClearStatus == 1
                && it.timeClearStart ?: 0L > 0L
                && (it.timeClearType == 0
                || System.currentTimeMillis() - (it.timeClearStart
            ?: 0L) > (it.timeClearType ?: 0) * 1000)))

    // Places an incoming message list into the adapter and updates the refresh and scroll state.
    fun notifyMessage(
        messageList: List<IMMessageModel>?,
        type: Int,
        isLoading: Boolean,
        isEnding: Boolean
    ) {
        // An empty page only ends the refresh or load-more spinner. Refresh also shows a no-more
        // toast, and isEnding also turns load-more off.
        if (messageList.isNullOrEmpty()) {
            if (isLoading) {
                binding.refreshChat.finishRefresh()
                ToastHelper.show("没有更多消息")
            }
            if (isEnding) {
                binding.refreshChat.finishLoadMoreWithNoMoreData()
                binding.refreshChat.setEnableLoadMore(false)
            }
        } else {
            // loadType decides whether the first gap is measured against the bottom item
            // (load-more) or the top item.
            val mapperList = parseData(messageList, type)
            if (type == LOADING_LOADMORE) {
                // Fewer than 20 rows ends load-more. For example, 12 rows means there is no more
                // data, and 20 rows keeps load-more on.
                if (messageList.size < 20) {
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                } else {
                    binding.refreshChat.finishLoadMore()
                }
                // Skip a single message that is already the last one shown
                if (messageList.size == 1 && (mAdapter?.data?.size ?: 0) > 0 &&
                    mAdapter?.data?.last()?.messageUUID == messageList[0].messageUUID
                ) {
                    return
                }
                // A user load-more or new-message notice passes isEnding true and appends. The
                // first load at a timestamp passes false and replaces the list.
                if (isEnding) mAdapter?.addData(mapperList) else mAdapter?.setList(mapperList)
            } else {
                if (isLoading) {
                    // Older rows go on top, and the view stays at the last of them so the user
                    // sees where the new page ends.
                    mAdapter?.addDataListToTop(mapperList)
                    if (!mapperList.isNullOrEmpty()) {
                        (binding.recyclerChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            mapperList.size - 1, 0
                        )
                    }
                    binding.refreshChat.finishRefresh()
                } else {
                    // The first load replaces everything and jumps to the bottom.
                    mAdapter?.setList(mapperList)
                    smoothToBottomPosition()
                }
            }
        }
    }

  /**
   * Maps stored records to rows: common fields first, then one branch per numeric messageType,
   * then send status and time rows. Each gap is measured against the previous row in this batch,
   * and for the first row against the adapter's last item (load-more) or first item. The final
   * sort by createTime is stable, so a time row stays just before the message that shares its
   * time.
   */
  private fun parseData(messageList: List<IMMessageModel>?, loadType: Int): MutableList<ChatMsgItemViewModel> {
    val result = ArrayList<ChatMsgItemViewModel>()
    messageList?.forEach { message ->
      val itemViewModel = ChatMsgItemViewModel()
      // A record is mine when its creator id equals the current user id.
      itemViewModel.isMineMsg.set(message.createId.equals(mPublicId))
      itemViewModel.id.set(message.createId)
      itemViewModel.avatar.set(message.avatar)
      itemViewModel.nickName.set(message.nickName)
      itemViewModel.remarkNickName.set(message.remarkNickName)
      itemViewModel.groupInNickName.set(message.groupInNickName)
      // Missing times become -1, and missing timestamps leave releaseTime at -1.
      itemViewModel.createTime = message.createTime ?: -1
      itemViewModel.releaseTime = message.timestamp ?: -1
      itemViewModel.messageId = message.messageId
      itemViewModel.chatTime.set(LCIMTimeUtil.getConversationTime(message.createTime ?: -1))
      itemViewModel.timeClearStart = message.timeClearStart ?: 0
      itemViewModel.timeClearStatus.set(message.timeClearStatus ?: 0)
      itemViewModel.timeClearType.set(message.timeClearType ?: -1)
      itemViewModel.messageUUID = message.messageUUID ?: ""
        itemViewModel.conversationType.set(message.chatType)
      when (message.messageType) {
        1 -> { //文本
          itemViewModel.text.set(message.messageText)
          itemViewModel.chatType.set(ChatMsgType.TXT)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_TEXT
              else ChatMsgItemViewModel.TYPE_OTHER_TEXT
          //清除@自己消息（锚点）
          if (message.isAtMessageEnable?.equals(1) == true) {
            LCChatAtMeCacheHelp.getInstance(this@ChatActivity)
                .updateAtMessageStatus(mConversationId, message.messageId)
          } else if (message.isAtMessageEnable?.equals(2) == true) {
            LCChatAtMeCacheHelp.getInstance(this@ChatActivity)
                .updateAtMessageStatus(mConversationId, message.messageId)
          }
          // Text rows start or resume their timed-clear countdown as soon as they are parsed.
          saveTimeClearStartTime(itemViewModel)
        }
        2 -> { //图片

          itemViewModel.picUrl.set(message.imageUrl)
          itemViewModel.thumbImageUrl.set(message.imageThumbnailUrl)

          itemViewModel.thumbImagePath.set(message.imageThumbPath)
          itemViewModel.picPath.set(message.imagePath)
          itemViewModel.useAsOrigin.set(message.useAsOrigin ?: 0)
          itemViewModel.remoteFileSize.set(message.imageRemoteSize ?: 0L)

          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
            // For my failed images the local paths replace the URLs when present, so the row shows
            // the device copy and a resend can upload it.
            if (message.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
              if (!StringUtil.isNullOrWhiteSpace(message.imagePath)) {
                itemViewModel.picUrl.set(message.imagePath)
                itemViewModel.picPath.set(message.imagePath)
              }
              if (!StringUtil.isNullOrWhiteSpace(message.imageThumbPath)) {
                itemViewModel.thumbImageUrl.set(message.imageThumbPath)
                itemViewModel.thumbImagePath.set(message.imageThumbPath)
              }
            }

          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
          }
          itemViewModel.chatType.set(ChatMsgType.IMG)
          itemViewModel.picWidth = message.imageWidth
          itemViewModel.picHeight = message.imageHeight
          // Locates or downloads the thumbnail. false means the row is not added there, because
          // parseData adds it below.
          saveImageAndAddItem(itemViewModel, false)
          saveTimeClearStartTime(itemViewModel)
        }
        3 -> { //音频

          itemViewModel.chatType.set(ChatMsgType.VOICE)
          itemViewModel.voiceFilePath.set(message.audioUrl)
          // Durations under 1 second show as 1, and others are cut down to whole seconds. For
          // example, 0.4 shows 1" and 3.7 shows 3".
          val duration = if (message.duration < 1) 1 else message.duration.toInt()
          itemViewModel.voiceDuration.set("$duration\"")
          itemViewModel.voiceLength = duration
          // May replace voiceFilePath with the cached local copy, either now or when the download
          // finishes.
          saveAudio(message.audioUrl, itemViewModel)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
            val status = message.status
            // My failed clip plays from its local path.
            if (status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
              itemViewModel.voiceFilePath.set(message.audioPath)
            }
          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
          }

          // The callback copies messageUUID from the stored record. The row itself is added after
          // the when block like every other row.
          LCChatConversationHelp.getInstance(this@ChatActivity)
              .queryMessageByMessageId(mConversationId, message.messageId) { data ->
                if (data.isNotEmpty()) {
                  data[0].apply {
                    itemViewModel.messageUUID = this.messageUUID ?: ""
                  }

                }
                processData(result, itemViewModel, loadType)
              }
        }
        4 -> {
          itemViewModel.chatType.set(ChatMsgType.VIDEO)
          itemViewModel.videoFilePath.set(message.videoUrl)
          itemViewModel.picUrl.set(message.videoThumableUrl)
          itemViewModel.videoDuration = message.videoDuration ?: 0
          // Asks for write permission and then caches a thumbnail for the video cover.
          saveVideoThumbImg(message.videoThumableUrl ?: "", itemViewModel)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO

            // My failed video plays from its local path when one exists.
            if (message.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
              if (!StringUtil.isNullOrWhiteSpace(message.videoPath)) {
                itemViewModel.videoFilePath.set(message.videoPath)
              }
            }

          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
            itemViewModel.videoFilePath.set(message.videoUrl)
          }
          saveTimeClearStartTime(itemViewModel)
        }
        5 -> {

          itemViewModel.chatType.set(ChatMsgType.RED_POCKET)
          message.pocketJson?.let {
            // Red packets are stored as JSON and parsed into RedPocketModel. pocketStatus drives
            // the opened state.
            itemViewModel.redPocketModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
          itemViewModel.redPacketStatus.set(message.pocketStatus)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
              else ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
          saveTimeClearStartTime(itemViewModel)
        }
        6 -> {
          // Type 6 uses the shared TYPE_RED_POCKET row, the same row that live received-packet
          // messages use, without a status or a timed clear.
          itemViewModel.chatType.set(ChatMsgType.RED_POCKET)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
          message.pocketJson?.let {
            itemViewModel.redPocketModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
        }
        7 -> {

          itemViewModel.chatType.set(ChatMsgType.ADDRESS)

          message.addressJson?.let {
            itemViewModel.addressModel.set(Gson().fromJson<AddressModel>(it, AddressModel::class.java))
          }

          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_ADDRESS
              else ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
          saveTimeClearStartTime(itemViewModel)
        }
        8 -> {
          itemViewModel.chatType.set(ChatMsgType.CARD)
          // The card is stored as contact JSON.
          val bean = Gson().fromJson(message.cardJson, Contacts::class.java)
          itemViewModel.cardModel.set(bean)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_CARD
              else ChatMsgItemViewModel.TYPE_OTHER_CARD
          saveTimeClearStartTime(itemViewModel)
        }
        9 -> {
          itemViewModel.chatType.set(ChatMsgType.TOUCH)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_TOUCH

          // My own nudge shows the friend's remark name. For others, the name is loaded from the
          // profile cache and set whenever it arrives.
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }

        }
        10 -> {
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
            // The GIF URL is set the same way for both sides, and only the view type differs.
            itemViewModel.gifUrl.set(message.gifUrl)
          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
            itemViewModel.gifUrl.set(message.gifUrl)
          }
          itemViewModel.chatType.set(ChatMsgType.GIF)
          saveTimeClearStartTime(itemViewModel)
        }
        11 -> {
          itemViewModel.chatType.set(ChatMsgType.RECALL)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_RECALL

          // Recall rows take their name the same way as nudge rows.
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }
        }
        12 -> {
          itemViewModel.chatType.set(ChatMsgType.TRANSFER)
          message.transferJson?.let {
            // Transfers reuse RedPocketModel for their JSON. The target name is the friend's
            // remark name.
            itemViewModel.transferModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
          itemViewModel.transferToUser.set(mFriendRemarkNickName)
          itemViewModel.transferStatus.set(message.transferStatus)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_TRANSFER
              else ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
          saveTimeClearStartTime(itemViewModel)
        }
        13 -> {
          itemViewModel.chatType.set(ChatMsgType.TRANSFER)
          message.transferJson?.let {
            // A received-transfer row has no status and no timed clear.
            itemViewModel.transferModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
          }
        }
        14 -> {
          // Types 14 and 24 both become plain system rows showing the stored text.
          itemViewModel.chatType.set(ChatMsgType.SYSTEM)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
          itemViewModel.text.set(message.messageText)
        }
        15 -> {
          itemViewModel.chatType.set(ChatMsgType.SCREEN_SHORT)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
          // A missing screenshot status shows as 0.
          itemViewModel.screenStatus.set(message.screenShortStatus ?: 0)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }
        }
        16 -> {
          itemViewModel.chatType.set(ChatMsgType.TIMER_CLEAR)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
          // A timer notice keeps the period it announced, with -1 when missing.
          itemViewModel.timeClearType.set(message.timeClearType ?: -1)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }

        }
        17 -> {
          itemViewModel.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
          // Types 17 and 18 share the member JSON and differ only in view type: invite versus
          // removal.
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
          message.groupMemberJson?.let {
            itemViewModel.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it, GroupMemberModel::class.java))
          }
        }
        18 -> {
          itemViewModel.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
          message.groupMemberJson?.let {
            itemViewModel.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it, GroupMemberModel::class.java))
          }
        }
        19 -> {
          itemViewModel.chatType.set(ChatMsgType.CHAT_RECORD)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
              else ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
          // A forwarded chat record is parsed from JSON, and a missing record leaves the model
          // empty.
          message.chatRecordsJson?.let {
            itemViewModel.recordForwardModel.set(Gson().fromJson<RecordForwardItem>(it, RecordForwardItem::class.java))
          }

          saveTimeClearStartTime(itemViewModel)
        }
        20 -> {
          itemViewModel.chatType.set(ChatMsgType.APPLY_TO_GROUP)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
          // Apply-to-group rows keep the handling state, with 0 when missing.
          itemViewModel.applyToGroupStatus.set(message.applyToGroupState ?: 0)
          itemViewModel.text.set(message.messageText)
        }
        21 -> {
          itemViewModel.chatType.set(ChatMsgType.APPLY_TO_GROUP_STATE)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE
          itemViewModel.text.set(message.messageText)
        }
        22 -> {
          itemViewModel.text.set(message.messageText)
          itemViewModel.chatType.set(ChatMsgType.TXT)
          // Type 22 shows as another user's text whatever its sender.
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
        }
        23 -> {
          itemViewModel.chatType.set(ChatMsgType.THIRD_SHARE)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE else ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
          // Third-party share payload parsed from JSON.
          message.thirdShareJson?.let {
            itemViewModel.thirdShareForwardModel.set(Gson().fromJson<ThirdShareForwardItem>(it, ThirdShareForwardItem::class.java))
          }
        }
        24 -> {
          itemViewModel.chatType.set(ChatMsgType.SYSTEM)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
          itemViewModel.text.set(message.messageText)
        }
        25 -> {
          itemViewModel.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
          message.applyAddFriendJson?.let {
            // Friend request payload. onApplyAddFriend reads its applyStatus.
            itemViewModel.applyAddFriendModel.set(Gson().fromJson<NewFriendBean>(it, NewFriendBean::class.java))
          }
        }
        26 -> {
          itemViewModel.chatType.set(ChatMsgType.GAME)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_GAME
              else ChatMsgItemViewModel.TYPE_OTHER_GAME
          message.gameJson?.let {
            // Game share payload. onCardClick opens the game page from it.
            itemViewModel.gameModel.set(Gson().fromJson<GameModel>(it, GameModel::class.java))
          }

        }
        else -> {
        }
      }

      // Only the stored failed status shows the error state, and any other status counts as sent.
      if (message.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
        itemViewModel.chatStatus.set(ChatState.ERROR)
      } else {
        itemViewModel.chatStatus.set(ChatState.SUCCESS)
      }

      // Judgment interval
      if (result.isEmpty()) {
        // An empty adapter always gets a time row before the first message.
        if ((mAdapter?.itemCount ?: 0) == 0) {
          addTimeModel(message.createTime ?: -1, result)
        } else {
          val lastCreateTime = if (loadType == LOADING_LOADMORE) {
            mAdapter?.data?.last()?.createTime ?: -1
          } else {
            mAdapter?.data?.first()?.createTime ?: -1
          }
          // For example, with the anchor at 0 and the message at 150,000 ms, the gap of 150,000 is
          // above 120,000, so a row is added.
          if (kotlin.math.abs((message.createTime
              ?: -1) - lastCreateTime) > defaultInterval
          ) {

            addTimeModel(message.createTime ?: -1, result)
          }
        }

      } else {
        // Later rows compare with the previous row in this batch, which may itself be a time row
        // carrying the same time.
        if (kotlin.math.abs((message.createTime
            ?: -1) - (result.last().createTime)) > defaultInterval
        ) {
          addTimeModel(message.createTime ?: -1, result)
        }
      }
      result.add(itemViewModel)

    }
    //按创建时间排序
    if (result.size > 1) {
      result.sortBy {
        it.createTime
      }
    }
    return result
  }

    private fun clearUnreadCount() {
        // Marks the conversation read on the server only when it reports unread messages.
        if ((mConversation?.unreadMessagesCount ?: 0) > 0) {
            mConversation?.read()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for a connection-state refresh and puts back the notification tag that onPause
        // removed.
        EventUtils.postMessage(R.id.refreshConnectState)
        LCIMNotificationUtils.addTag(mConversation?.conversationId)
        mAdapter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Removing the tag lets notifications for this conversation show again while the chat is
        // hidden.
        LCIMNotificationUtils.removeTag(mConversation?.conversationId)
        mAdapter?.onPause()
    }

    /**
     * Stops the timers and the player before super.onDestroy. The steps share one try, so an
     * exception in one step skips the ones after it.
     */
    override fun onDestroy() {
        running = false
        start = false
        try {
            mAdapter?.stopVoiceAnim()
            mTimeClearTimers.forEach { it.cancel() }
            mTimeClearTimers.clear()
            mPlayer?.release()
            mPlayer = null
            // Lets any thread blocked on these semaphores continue once the screen is gone.
            semaphoreStart.release()
            semaphoreStop.release()
            mAdapter?.onDestory()
            stopScreenShotListen()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * 图片选择条件 选择9张图片 支持相机
     */
    fun toPhoto() {
        // isNotJump limits each call to one picker launch even if the granted block runs again. Up
        // to 9 items can be picked, and the camera is offered.
        var isNotJump = true
        constructPermissionsRequest(
            "android.permission.CAMERA"
            , "android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , onShowRationale = ToPhotoPermissionAction
            , onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) }
            , onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }) {
            if (isNotJump) {
                isNotJump = false
                PicChoiceHelper.choiceImage(
                    this@ChatActivity
                    , 9
                    , true, ArrayList()
                    , 1
                )
            }
        }.launch()
    }

    /**
     * 视频选择
     */
    fun toVideo() {
        // Same one-launch guard as toPhoto, with audio permission added for recording video.
        var isNotJump = true
        constructPermissionsRequest(
            "android.permission.CAMERA"
            , "android.permission.RECORD_AUDIO"
            , "android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , onShowRationale = ToVideoPermissionAction
            , onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) }
            , onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }) {
            if (isNotJump) {
                isNotJump = false
                PicChoiceHelper.choiceVideo(this@ChatActivity, ArrayList(), Intent(this@ChatActivity, ChooseVideoActivity::class.java), 0)
            }
        }.launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results carrying data are handled.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    //图片或视频回调
                    val selectList: List<LocalMedia>? =
                        PictureSelector.obtainMultipleResult(data)
                    if (!(selectList == null || selectList.isEmpty())) {
                        // A lone mp4 pick is skipped here. Any other selection, videos included,
                        // goes to publishPicList.
                        if (!(selectList.size == 1 && selectList[0].mimeType == "video/mp4")) {
                            publishPicList(selectList)
                        }
                    }
                }
                3 -> {
                    //位置信息
                    data.getStringExtra("address")
                    data.getStringExtra("detail")
                    //纬度
                    data.getDoubleExtra("lat", 0.0)
                    //经度
                    data.getDoubleExtra("lng", 0.0)
                    data.getStringExtra("adcode")
                }
                6 -> {
                    //好友名片
                    var chooseFriendsBean: Contacts? = null
                    data.getSerializableExtra("chooseFriends")?.let { it1 ->
                        chooseFriendsBean = it1 as Contacts
                    }

                    // Confirming sends the card and then, if the dialog returned text, sends that
                    // text through the normal send path.
                    chooseFriendsBean?.let { it1 ->
                        val dialog = CardSendDialog(this@ChatActivity)
                        dialog.setNickName(mConversationName ?: "")
                            .setAvatar(mConversationIcon ?: "")
                            .setCardName(String.format(getString(R.string.str_card_name), it1.nickName))//好友
                            .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                                override fun onSend(content: String?) {
                                    publishCard(it1)
                                    content?.let { it2 -> mOnKeyBoardClickListener?.onSendClick(it2) }
                                }
                            }).show()
                    }
                }
                9 -> {
                    //@消息 在编辑框
                    var chooseFriendsBean: Contacts? = null
                    data.getSerializableExtra("chooseFriends")?.let { it1 ->
                        chooseFriendsBean = it1 as? Contacts
                    }
                    // The group nickname is used when it is set.
                    chooseFriendsBean?.let { entity ->
                        setAtUserContent(entity.id, if (!entity.groupNickName.isNullOrEmpty()) entity.groupNickName else entity.ni)
                    }
                    // @everyone is stored under the key atAll and can sit next to a named member
                    // in the same draft.
                    if (data.getBooleanExtra("atAll", false)) {
                        setAtUserContent("atAll", "所有人")
                    }
                }
                16 -> {
                    //转发对象列表
                    mForwardMessages = data.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
                }
                17 -> {
                    //红包
                    val redPocket = data.getSerializableExtra("redPocket")
                    if (redPocket != null && redPocket is RedPocketModel) {
                        redPocket.groupNickName = viewModel.groupInNickName.get() ?: ""
                    }
                }
                18 -> {
                    //转账
                    val transferMoney = data.getSerializableExtra("transferMoney")
                    if (transferMoney != null) {
                        transferMoney is RedPocketModel
                    }
                }
            }
        }
    }

    /**
     * Optimistic send: the row is shown and cached and the input is cleared before publishing.
     * publishTxtMessage later sets the status and the server id.
     */
    private fun publishTxtMsg(text: String) {
        if (!verifyConversation()) return
        //文本消息
        val msgItem = ChatMsgItemViewModel()
        msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
        msgItem.chatType.set(ChatMsgType.TXT)
        msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
        msgItem.timeClearType.set(viewModel.timeClearType.get())
        msgItem.isMineMsg.set(true)
        msgItem.text.set(text)
        // Runs before addData so the time row lands above the new message.
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(msgItem)
        viewModel.chatContent.set("")

        // Scrolls only when the user is already near the bottom.
        smoothToBottom() //主动发送滚到底部
        //本地会话管理
        LCChatConversationHelp.getInstance(this)
                .cacheConversation(mConversation,
                        AVIMMessageHelper.getTxtMessage(mConversation, msgItem, getAttachment(msgItem)),
                        false)
        //发布消息
        publishTxtMessage(msgItem)
    }

    /**
     * Compresses every picked image first. Then, for each one still on disk, it adds a row, caches
     * it and uploads it, and each missing file gets its own toast.
     */
    private fun publishPicList(imgList: List<LocalMedia>) {
        if (!verifyConversation()) return
        imgList.map {
            val fileName = if ((!StringUtil.isNullOrWhiteSpace((it.fileName)))) it.fileName else StringUtil.getPictureFileName(it.filePath)
            // map is used only for setting compressPath on each LocalMedia. The file name falls
            // back to one derived from the path.
            it.compressPath = BitmapUtil.scaleBitmap(this, it.filePath, fileName)
        }
        imgList.forEach {
            if (!TextUtils.isEmpty(it.filePath)) {
                if (File(it.filePath).exists()) {
                    // The compressed image's size becomes the row's width and height, which sizes
                    // the bubble.
                    val imgSize = BitmapUtils.getImageSize(it.compressPath)
                    val msgItem = ChatMsgItemViewModel()
                    msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                    msgItem.chatType.set(ChatMsgType.IMG)
                    msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
                    msgItem.timeClearType.set(viewModel.timeClearType.get())
                    msgItem.useAsOrigin.set(if (it.isOriginal) 1 else 0)
                    msgItem.picPath.set(it.filePath)
                    msgItem.thumbImagePath.set(it.compressPath)
                    // The original file size is sent as remote_file_size.
                    msgItem.remoteFileSize.set(it.size)
                    msgItem.picWidth = imgSize[0]
                    msgItem.picHeight = imgSize[1]
                    msgItem.isMineMsg.set(true)
                    checkAddTimeModel(System.currentTimeMillis())
                    mAdapter?.addData(msgItem)

                    smoothToBottom() //主动发送滚到底部
                    //本地会话管理
                    LCChatConversationHelp.getInstance(this)
                            .cacheConversation(mConversation,
                                    AVIMMessageHelper.getImgFileMessage(mConversation, msgItem, getImageAttachment(msgItem)),
                                    false)

                    //发布最终消息
                    publishImgMessage(msgItem)
                } else {
                    ToastHelper.show("图片不存在")
                }
            } else {
                ToastHelper.show("图片不存在")
            }
        }
    }

    /**
     * Sends an image that already has a URL. saveImageAndAddItem with false only caches the
     * thumbnail, and the row is added just below.
     */
    private fun publishPicUrl(imgUrl: String, imgWidth: Int, imgHeight: Int) {
        if (!verifyConversation()) return
        if (!TextUtils.isEmpty(imgUrl)) {
            val msgItem = ChatMsgItemViewModel()
            msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
            msgItem.chatType.set(ChatMsgType.IMG)
            msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
            msgItem.timeClearType.set(viewModel.timeClearType.get())

            msgItem.picUrl.set(imgUrl)
            msgItem.thumbImageUrl.set(imgUrl)
            msgItem.picWidth = imgWidth
            msgItem.picHeight = imgHeight
            msgItem.isMineMsg.set(true)
            saveImageAndAddItem(msgItem, false)
            checkAddTimeModel(System.currentTimeMillis())
            mAdapter?.addData(msgItem)
            smoothToBottom()

            //本地会话管理
            LCChatConversationHelp.getInstance(this)
                    .cacheConversation(mConversation,
                            AVIMMessageHelper.getImgUrlMessage(mConversation, msgItem, getImageUrlAttachment(msgItem)),
                            false)

            publishImgUrlMessage(msgItem)
        } else {
            ToastHelper.show("图片不存在")
        }
    }

    private fun publishCard(contacts: Contacts?) {
        if (!verifyConversation()) return
        contacts?.let {
            // A contact without an id is refused before any row is added.
            if (it.id.isNullOrEmpty()){
                ToastHelper.show("名片不存在")
                return
            }
            val msgItem = ChatMsgItemViewModel()
            msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
            msgItem.chatType.set(ChatMsgType.CARD)
            msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
            msgItem.timeClearType.set(viewModel.timeClearType.get())
            msgItem.cardModel.set(it)
            msgItem.isMineMsg.set(true)
            checkAddTimeModel(System.currentTimeMillis())
            mAdapter?.addData(msgItem)

            smoothToBottom()

            //本地会话管理
            LCChatConversationHelp.getInstance(this)
                    .cacheConversation(mConversation,
                            AVIMMessageHelper.getCardMessage(mConversation, msgItem, getCardAttachment(msgItem)),
                            false)

            //发布消息
            publishCardMessage(msgItem)
        }
    }

    fun publishRecall(messageId: String?) {
        if (!verifyConversation()) return
        // An empty id stops here, after the conversation check.
        if (messageId.isNullOrEmpty()) {
            return
        }
        val msgItem = ChatMsgItemViewModel()
        msgItem.messageType = ChatMsgItemViewModel.TYPE_RECALL
        msgItem.chatType.set(ChatMsgType.RECALL)
        // Carries the type of the row that deleteMessage removed, or -1 when none was recorded.
        msgItem.recallMessageType.set(mRecallMessageType ?: -1)
        msgItem.isMineMsg.set(true)
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(msgItem)

        smoothToBottom()

        //本地会话管理
        LCChatConversationHelp.getInstance(this)
                .cacheConversation(mConversation,
                        AVIMMessageHelper.getRecallMessage(mConversation, msgItem, getRecallAttachment(messageId, msgItem))
                        , false)

        //发布消息
        publishRecallMessage(messageId, msgItem)
    }

    private fun publishGif(gifUrl: String) {
        if (!verifyConversation()) return
        // GIFs are sent by URL only, with no upload step.
        val msgItem = ChatMsgItemViewModel()
        msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
        msgItem.chatType.set(ChatMsgType.GIF)
        msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
        msgItem.timeClearType.set(viewModel.timeClearType.get())
        msgItem.gifUrl.set(gifUrl)
        msgItem.isMineMsg.set(true)
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(msgItem)

        smoothToBottom()

        //本地会话管理
        LCChatConversationHelp.getInstance(this)
                .cacheConversation(mConversation,
                        AVIMMessageHelper.getGifMessage(mConversation, msgItem, getGifAttachment(gifUrl, msgItem)), false)

        //发布消息
        publishGifMessage(gifUrl, msgItem)
    }

    /**
     * 发布截屏消息
     */
    private fun publishScreenShort(status: Int) {
        // Same local-first order as the other publishers: time row, list, cache, then publish. The
        // status shown is also the status sent.
        if (!verifyConversation()) return
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
            chatType.set(ChatMsgType.SCREEN_SHORT)
            screenStatus.set(status)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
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
        // second is the new clearing period. The cached copy is built with the screenshot
        // attachment, which adds screenShortStatus to the base map.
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
        // The text is both shown and sent. In private chats verifySystemContinue may keep it local
        // instead of sending it.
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
        // The member JSON is shown at once and sent as editMemberData.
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
        // Mirrors publishInviteToGroup with the removal view type.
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
        // Finds the shown apply-to-group row by messageId, sets its new state and broadcasts it.
        // Nothing happens when that row is not loaded.
        if (!verifyConversation()) return
        bundle?.let {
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
        // verifyChatRelation may mark the row failed and post a refusal notice. Both callbacks
        // store the server id, cache the final message and clear the mention map, and only success
        // starts the timed clear.
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTxtMsg(mConversation, model,
                getTxtAttachment(model),
                object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        LogUtil.e("发送消息--------->异常===》$errorMsg")
                        model.chatStatus.set(ChatState.ERROR)
                        model.messageId = imMsg.messageId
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
                        saveTimeClearStartTime(model)
                    }
                })
    }

    /**
     * 发布图片
     */
    @Synchronized
    private fun publishImgMessage(model: ChatMsgItemViewModel) {
        // With no local file it shows a toast, and when a message object exists it removes both
        // the cached copy and the row.
        if (!verifyChatRelation(model)) return
        if (model.picPath.get() == null || model.picPath.get()!!.isEmpty()
                || !File(model.picPath.get()).exists()) {
            ToastHelper.show("要发布的图片不存在")
            model.avimMessage?.let {
                mConversation?.removeFromLocalCache(it)
                mAdapter?.let { adapter ->
                    adapter!!.removeData(model)
                }
            }
            return
        }
        // Offline, the row is marked failed at once. A resend goes through this method again.
        if (!NetworkUtil.isConnected(this)) {
            model.chatStatus.set(ChatState.ERROR)
            return
        }
        //优先发布缩略图
        val path = if (model.thumbImagePath.get() == null || model.thumbImagePath.get()!!.isEmpty())
            model.picPath.get() else model.thumbImagePath.get()
        val file = AVFile(StringUtil.getPictureFileName(path), File(path))
        file.saveInBackground(PublishImgMessageCallback(this, file, model))
    }

    /**
     * 发布图片Url
     * @param model ChatMsgItemViewModel
     */
    private fun publishImgUrlMessage(model: ChatMsgItemViewModel) {
        // Needs a non-empty URL. On success the image is also recorded in the file-path cache with
        // an empty local path.
        if (!verifyChatRelation(model)) return
        if (model.picUrl.get() == null || model.picUrl.get()!!.isEmpty()) {
            ToastHelper.show("要发布的图片不存在")
            model.avimMessage?.let {
                mConversation?.removeFromLocalCache(it)
                mAdapter?.let { adapter ->
                    adapter!!.removeData(model)
                }
            }
            return
        }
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
        // Same callback pattern as the text publisher, without mention data.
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
        // The recalled id goes in the attachment. Success does not start a timed clear.
        if (!verifyChatRelation(model)) return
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
        // A resend passes the stored GIF URL, or an empty one when it is missing.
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
        // Called only by resend in this class. The forwarded record is sent as JSON.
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
        // Screenshot notices are not timed-cleared.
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
        // Sent with the base attachment, while the cached copy used the screenshot attachment.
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

    /**
     * Uses verifySystemContinue rather than verifyChatRelation, so private chats whose relation is
     * 0 or 2 keep the notice local.
     */
    private fun publishSystemMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishSystemMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    private fun publishInviteToGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishInviteToGroupMsg(mConversation, model, getGroupMemberAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    private fun publishRemoveFromGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishRemoveFromGroupMsg(mConversation, model, getGroupMemberAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    private fun publishApplyToGroupStateMessage(model: ChatMsgItemViewModel) {
        // No relation check is made. Success updates the stored record's state, and errors are
        // ignored.
        LCIMPublishHelper.publishApplyToGroupStateMsg(mConversation, getApplyToGroupStateAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                LCChatConversationHelp.getInstance(this@ChatActivity).updateApplyToGroupState(mConversationId, model.messageId, model.applyToGroupStatus.get())
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
            }
        })
    }

    /**
     * Base attribute map sent with every message: sender, receiver, chat type, timed-clear
     * settings, UUID, resend flag, nicknames and disturb status. The builders below cast the
     * result back to HashMap to add their keys, which works because this method returns a HashMap.
     */
    private fun getAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs: HashMap<String, Any?> = HashMap()
        attrs["id"] = mPublicId
        attrs["avatar"] = UserInfoUtils.userAvatar
        attrs["nickname"] = UserInfoUtils.userNickName
        attrs["receiveId"] = mReceiveId
        attrs["receiveNickName"] = mConversationName
        attrs["receiveAvatar"] = mConversationIcon
        attrs["conversationType"] = mChatType
        attrs["isMessageClearEnable"] = viewModel.timeClearStatus.get()
        attrs["messageClearTimePeriod"] = viewModel.timeClearType.get()
        attrs["UUID"] = model.messageUUID
        attrs["isReSend"] = model.isReSend.get()
        attrs["remarkNickName"] = mFriendRemarkNickName
        attrs["groupNickName"] = viewModel.groupInNickName.get()
        attrs["disturbStatus"] = viewModel.disturbStatus.get()

        if (mChatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
                override fun done(imUser: IMUser?, e: Exception?) {
                }
            })
        }

        return attrs
    }

    private fun getTxtAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // Mention data is added only when the map has entries. The flag is 2 if atAll is among
        // them, else 1. For example, {"u1":"Ann"} sends flag 1 and that map as JSON.
        if (mAtUserMaps.size > 0) {
            attrs["isAtMessageEnable"] = if (mAtUserMaps.containsKey("atAll")) 2 else 1
            attrs["atMemberData"] = Gson().toJson(mAtUserMaps)
        }
        return attrs
    }

    private fun getVideoAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The remote thumbnail URL is preferred, and the local cover path is used when there is
        // none.
        attrs["thumbnail_url"] = if (model.picUrl.get().isNullOrEmpty()) model.videoThumbFilePath.get() else model.picUrl.get()
        attrs["failureVideo"] = model.videoFilePath.get()
        attrs["duration"] = model.videoDuration
        return attrs
    }

    private fun getAddressAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["locationDetail"] = Gson().toJson(model.addressModel.get())
        return attrs
    }

    internal fun getImageAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The thumbnail URL, the original flag and the file size let receivers choose what to
        // download.
        attrs["thumbnail_url"] = model.thumbImageUrl.get()
        attrs["useAsOrigin"] = model.useAsOrigin.get()
        attrs["remote_file_size"] = model.remoteFileSize.get()
        return attrs
    }

    // 网络错误后用于失败补发的图片地址
    private fun getImageUrlAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        // failurePic carries the image URL.
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["failurePic"] = model.picUrl.get()
        return attrs
    }

    private fun getCardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The card travels as contact JSON, which parseData reads back as cardJson.
        attrs["userDetailModel"] = Gson().toJson(model.cardModel.get())
        return attrs
    }

    private fun getRedPocketAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["redPocketDetail"] = Gson().toJson(model.redPocketModel.get())
        return attrs
    }

    private fun getTransferAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["transferDetail"] = Gson().toJson(model.transferModel.get())
        return attrs
    }

    private fun getRecallAttachment(messageId: String?, model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The recalled message id travels under messageId.
        attrs["messageId"] = messageId
        return attrs
    }

    private fun getGifAttachment(gifUrl: String?, model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The GIF URL travels under stickerUrl, which the live GIF branch reads.
        attrs["stickerUrl"] = gifUrl
        return attrs
    }

    private fun getChatRecordAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The forwarded record travels as JSON under chatRecordsData.
        attrs["chatRecordsData"] = Gson().toJson(model.recordForwardModel.get())
        return attrs
    }

    private fun getScreenShortAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // The screenshot setting travels as screenShortStatus, which the live branch applies to
        // screenshotStatus.
        attrs["screenShortStatus"] = model.screenStatus.get()
        return attrs
    }

    private fun getGroupMemberAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // Member changes travel as JSON under editMemberData.
        attrs["editMemberData"] = Gson().toJson(model.groupMemberModel.get())
        return attrs
    }

    private fun getApplyToGroupStateAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // Tells the group which request was handled and how.
        attrs["groupId"] = mReceiveId
        attrs["messageId"] = model.messageId
        attrs["handleState"] = model.applyToGroupStatus.get()
        return attrs
    }

    /**
     * 转发的时候只转发图片和视频本条消息属性，（大文件下载的判断）等等
     */
    private fun getForwardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        // Unlike getAttachment, this map holds only the timed-clear and original-size fields, with
        // no sender or receiver fields.
        val attrs: HashMap<String, Any?> = HashMap()
        attrs["isMessageClearEnable"] = viewModel.timeClearStatus.get()
        attrs["messageClearTimePeriod"] = viewModel.timeClearType.get()
        attrs["useAsOrigin"] = model.useAsOrigin.get()
        attrs["remote_file_size"] = model.remoteFileSize.get()
        return attrs
    }

    private fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        // Group chats always pass.
        if (mChatType != 0) return true
        // Relation 2 marks the row failed, posts a local refusal notice and stores the failed
        // status. The flag is read after queryUser returns, so it is false only when this callback
        // has already run by then.
        LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, e: Exception?) {
                imUser?.let {
                    val friendAndSelfRelation = imUser.friendAndSelfRelation
                    if (friendAndSelfRelation == 2) {
                        isContinue = false
                        model.chatStatus.set(ChatState.ERROR)
                        publishSystem("消息已发出，但被对方拒绝了")
                        LCChatConversationHelp.getInstance(this@ChatActivity).updateMessageStatus(mConversationId, model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)
                    }
                }
            }
        })
        return isContinue
    }

    private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        // Group chats always send.
        if (mChatType != 0) return true
        LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, e: Exception?) {
                imUser?.let {
                    val friendAndSelfRelation = imUser.friendAndSelfRelation
                    // With relation 0 or 2 the notice is built with a random id and cached locally
                    // only, not sent.
                    if (friendAndSelfRelation == 0 || friendAndSelfRelation == 2) {
                        isContinue = false
                        val message = AVIMSystemMessage()
                        message.attrs = getAttachment(model)
                        message.text = model.text.get()
                        message.timestamp = System.currentTimeMillis()
                        message.messageId = UUID.randomUUID().toString()
                        LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, message, false)
                    }
                }
            }
        })
        return isContinue
    }

    private fun setPictureWH(picUrl: String?, model: ChatMsgItemViewModel) {
        // Blank URLs stop here, before the non-null assertion below.
        if (StringUtil.isNullOrWhiteSpace(picUrl)) return
        // Reads the picture size off the main thread and applies it to the item
        io.reactivex.Observable.create(PictureSizeSubscriber(picUrl!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PictureSizeObserver(model))
    }

    /**
     * Caches a voice clip by file name in the audio cache folder. A cached copy is used at once,
     * and otherwise SaveAudioCallback downloads the clip and updates the row.
     */
    private fun saveAudio(audioPath: String?, model: ChatMsgItemViewModel) {
        if (audioPath.isNullOrEmpty()) return
        try {
            val filName = StringUtil.getAudioFileName(audioPath)
            val file = File(PictureFileUtils.getAudioDiskCacheDir(this))
            // mkdirs() is false for a folder that already exists, so isDirectory accepts that case
            // too.
            if (file.mkdirs() || file.isDirectory) {
                val imgFile = File(file, filName)
                if (!FileUtils.fileExists(imgFile.absolutePath)) {
                    val avFile = AVFile(filName, audioPath, null)
                    avFile.saveInBackground(SaveAudioCallback(imgFile, avFile, model))
                } else {
                    model.voiceFilePath.set(imgFile.absolutePath)
                    LogUtil.e("已存的音频路径====" + imgFile.absolutePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scales a thumbnail into a square of 200 dp and records it as a video cover or an image. The
     * integer ratios only exceed 2 at 3 or more. With a 600 px box, 400x1000 keeps its shape at
     * 240x600, while 300x1000 is forced to 300x600.
     */
    internal fun saveBitmap(resource: Bitmap, url: String?, model: ChatMsgItemViewModel, type: String) {
        val maxSize = DisplayUtil.dpToPixel(this, 200f)
        val scaleWidth: Int
        val scaleHeight: Int
        if (resource.height / resource.width > 2) {
            scaleWidth = maxSize / 2
            scaleHeight = maxSize
        } else if (resource.width / resource.height > 2) {
            scaleWidth = maxSize
            scaleHeight = maxSize / 2
        } else if (resource.height > resource.width) {
            scaleWidth = maxSize * resource.width / resource.height
            scaleHeight = maxSize
        } else {
            scaleWidth = maxSize
            scaleHeight = maxSize * resource.height / resource.width
        }
        val path = BitmapUtil.scaleBitmap(this, resource, scaleWidth, scaleHeight,
                StringUtil.getPictureFileName(url))
        // Video covers go to videoThumbFilePath. Images replace picUrl with the local path.
        if ("VIDEO" == type) {
            model.videoThumbFilePath.set(path)
            LCChatFilePathCacheHelp.getInstance(this)
                    .cacheVideoInfo(mConversationId, model.messageId,
                            path, model.videoFilePath.get(),
                            model.videoFilePath.get(), model.videoDuration,
                            type, model.id.get(), model.nickName.get(),
                            model.avatar.get())
        } else {
            model.picUrl.set(path)
            LCChatFilePathCacheHelp.getInstance(this)
                    .cacheImageInfo(mConversationId, model.messageId,
                            path, url,
                            model.picWidth, model.picHeight,
                            type, model.id.get(), model.nickName.get(),
                            model.avatar.get())
        }
        LogUtil.e("缓存缩略图路径====$path")
    }

    private fun saveVideoThumbImg(picUrl: String, model: ChatMsgItemViewModel) {
        // SaveVideoThumbAction runs once write permission is granted.
        constructPermissionsRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = SaveVideoThumbPermissionAction,
                onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
                onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) },
                requiresPermission = SaveVideoThumbAction(this, picUrl, model)).launch()
    }

    /**
     * 保存图片
     * @param model ChatMsgItemViewModel
     * @param isAddItem Boolean
     */
    private fun saveImageAndAddItem(model: ChatMsgItemViewModel, isAddItem: Boolean) {
        // The thumbnail URL is preferred, else the full URL, and its file name is the cache key.
        val urlAddress = if (model.thumbImageUrl.get().isNullOrEmpty())
            model.picUrl.get() else model.thumbImageUrl.get()
        if (!urlAddress.isNullOrEmpty()) {
            val file = File(PictureFileUtils.getDiskCacheDir(this))
            val fileSuccess = file.mkdirs() || file.isDirectory
            if (fileSuccess) {
                val picFile = File(file, StringUtil.getPictureFileName(urlAddress))
                val path = picFile.absolutePath
                // A cached file fills size and thumbImagePath at once and, when isAddItem is true,
                // adds the row right away.
                if (FileUtils.fileExists(path)) {
                    val imgSize = MediaUtils.getImageSizeForUrl(path)
                    model.picWidth = imgSize[0]
                    model.picHeight = imgSize[1]
                    model.thumbImagePath.set(path)
                    if (isAddItem) {
                        //先检查是否需要插入时间
                        checkAddTimeModel(model.releaseTime)
                        mAdapter?.addData(model)
                        smoothToBottom()
                        saveTimeClearStartTime(model)
                    }
                } else {
                    val picUrl = StringUtil.getPictureFileName(urlAddress)
                    val picFile = File(PictureFileUtils.getDiskCacheDir(this), picUrl)
                    val savedFileInfo = AVFile(picUrl, urlAddress, null)
                    // Not cached yet: SaveImageCallback downloads the file and finishes the row,
                    // adding it when isAddItem is true.
                    savedFileInfo.saveInBackground(SaveImageCallback(this, picFile, savedFileInfo, model, isAddItem))
                }
            }
        }
    }

    // 收到当前会话的新消息后，在主线程中解析并添加到列表
    @Subscribe
    fun onEventReceiver(event: LCIMIMTypeMessageEvent) {
        // Each typed message class has its own branch that copies sender fields from attrs,
        // decides mine versus other by from, adds a time row if needed, appends and scrolls. An
        // exception anywhere, such as a failed cast of an attr, is caught for the whole event, and
        // the message is skipped.
        runOnUiThread {
            try {
                // Events for other conversations, or with an empty id, are ignored.
                if (event.conversation.conversationId != mConversation?.conversationId || TextUtils.isEmpty(event.conversation.conversationId)) return@runOnUiThread
                //重命名
                var reNickName = ""
                event.metaData?.let {
                    // An optional rename from the event metadata, shown as the remark name.
                    reNickName = (it["reNickName"] ?: "").toString()
                }
                val message = event.message
                if (message is AVIMTextMessage) {
                    val avimTextMessage = message
                    val msgItem =ChatMsgItemViewModel()
                    msgItem.chatType.set(ChatMsgType.TXT)
                    msgItem.id.set(avimTextMessage.attrs["id"].toString())
                    msgItem.avatar.set( avimTextMessage.attrs["avatar"].toString())
                    msgItem.nickName.set(avimTextMessage.attrs["nickname"].toString())
                    msgItem.remarkNickName.set(reNickName)
                    msgItem.groupInNickName.set(avimTextMessage.attrs["groupNickName"]?.toString())
                    // A missing timed-clear attr means off (0) with period -1.
                    msgItem.timeClearStatus.set((avimTextMessage.attrs["isMessageClearEnable"]?:0) as Int)
                    msgItem.timeClearType.set((avimTextMessage.attrs["messageClearTimePeriod"]?:-1) as Int)
                    msgItem.conversationType.set(mChatType)
                    msgItem.text.set(avimTextMessage.text)
                    msgItem.messageId = avimTextMessage.messageId
                    // My own messages echoed back here are marked sent.
                    msgItem.isMineMsg.set(avimTextMessage.from == mPublicId)
                    if (msgItem.isMineMsg.get()) {
                        msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                        msgItem.chatStatus.set(ChatState.SUCCESS)
                    } else {
                        msgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                    }
                    checkAddTimeModel(avimTextMessage.timestamp)

                    mAdapter?.addData(msgItem)                         //添加消息

                    smoothToBottom()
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
                    // Parsed through toString, so an Int or Long attr both work. For example, 2048
                    // becomes 2048L.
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

                    itemViewModel.releaseTime = avimImageMessage.timestamp
                    // The row is added inside saveImageAndAddItem, possibly only after the
                    // thumbnail download completes.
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
                    // The GIF URL comes from the stickerUrl attr that getGifAttachment writes.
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
                    // abs guards against a negative duration, and values under 1 second show as 1.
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
                    // A cached clip replaces the remote URL as the play path.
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

                    // A missing thumbnail_url becomes the text "null" through toString.
                    itemViewModel.picUrl.set ((avimVideoMessage.attrs["thumbnail_url"].toString()))
                    // Parsed through toString, so an Int or Long duration both work.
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
                    // The cover is cached after write permission is granted.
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
                    // Location details are parsed only when present.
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
                    // Packet details are parsed only when present.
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
                    // Card details are parsed only when present.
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
                    // Game details are read from shareGame only when present.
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
                    // Notices of a received packet use the shared TYPE_RED_POCKET row and carry no
                    // timed clear.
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
                    // A nudge also shakes the screen and vibrates once permission is granted.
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
                    // The recalled row and its stored copy go first. deleteMessage also records
                    // their type and text as a side effect.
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
                        // The first shown transfer whose pocketId matches is marked received
                        // (status 1) on screen and in storage.
                        var newList: MutableList<ChatMsgItemViewModel> = it.filter { item ->
                            item.transferModel.get()?.pocketId != null && item.transferModel.get()!!.pocketId == itemViewModel.transferModel.get()
                                    ?.pocketId
                        } as MutableList<ChatMsgItemViewModel>
                        if (newList.isNotEmpty()) {
                            newList[0].transferStatus.set(1)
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
                    itemViewModel.screenStatus.set( avimScreenShortMessage.attrs["screenShortStatus"] as Int?:0 )
                    itemViewModel.conversationType.set( (avimScreenShortMessage.attrs["conversationType"]?:0) as Int )
                    itemViewModel.messageId = avimScreenShortMessage.messageId
                    itemViewModel.isMineMsg.set(avimScreenShortMessage.from == mPublicId)
                    checkAddTimeModel(avimScreenShortMessage.timestamp)

                    mAdapter?.addData(itemViewModel)
                    smoothToBottom()
                    // The notice also changes this chat's screenshot setting, and the observer
                    // starts or stops listening.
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
                    // Later outgoing messages carry the new settings through getAttachment.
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

                    // Mute and member-protection switches are detected by text, and the same texts
                    // are sent by onResponse through publishSystem.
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
                    // Join requests are shown only to the leader or managers, so isLeaderOrManager
                    // 0 drops them.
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
                    val messageUUid = avimApplyToGroupStateMessage.attrs["messageId"]
                    val handleState = avimApplyToGroupStateMessage.attrs["handleState"]
                    mAdapter?.data?.let {
                        val list: MutableList<ChatMsgItemViewModel> = it.filter { item ->
                            item.messageId?:""==messageUUid
                        } as MutableList<ChatMsgItemViewModel>
                        // Only a matching shown row with a non-null state is updated.
                        if (list.isNotEmpty() && handleState != null ) {
                            list[0].applyToGroupStatus.set( handleState as Int)
                        }
                    }
                } else if (message is AVIMUserBannedStateMessage) {
                    val avimUserBannedStateMessage = message
                    val itemViewModel = ChatMsgItemViewModel()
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
                    // Third-party share details are parsed only when present.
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
                    // Friend request details are parsed only when present.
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

    /**
     * 仅处理 timeClearStatus 为 1 的消息：首次时先记录并保存倒计时开始时间，再开始倒计时
     */
    internal fun saveTimeClearStartTime(model: ChatMsgItemViewModel) {
        if (model.timeClearStatus.get() == 1) {
            if (model.timeClearStart == 0L) {
                model.timeClearStart = System.currentTimeMillis()
                // The countdown starts in the store's success callback, so no countdown runs
                // unless the start time was saved.
                LCChatConversationHelp.getInstance(this).updateTimeClearStartTime(
                    mConversationId,
                    model.messageId,
                    model.timeClearStart,
                    object : LCChatConversationHelp.UpdateStatuSuccessCallBack {
                        override fun onCallBack() {
                            startTimeClearCountDown(
                                model
                            )
                        }
                    })
            } else {
                // A start time already saved, for example from storage, resumes the remaining
                // countdown.
                startTimeClearCountDown(model)
            }

        }
    }

    private fun startTimeClearCountDown(model: ChatMsgItemViewModel) {
        // A period above 0 counts down what remains and deletes the row at zero, or right away if
        // the time is already past. A period of 0 or less shows the immediate label and sets no
        // timer.
        if (model.timeClearType.get() > 0) {
            val surplus = System.currentTimeMillis() - model.timeClearStart
            if (surplus < model.timeClearType.get() * 1000) {
                // For example, a 30 s period started 12,000 ms ago gives an 18,000 ms timer whose
                // first tick shows 18.
                val timer = object : CountDownTimer(
                    model.timeClearType.get() * 1000 - surplus,
                    1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        model.timeClearSurplusTxt.set((millisUntilFinished / 1000).toString())
                    }

                    override fun onFinish() {
                        deleteMessage(model.messageId, model.messageUUID)
                    }
                }
                timer.start()
                // Kept so that onDestroy can cancel it.
                mTimeClearTimers.add(timer)

            } else {
                deleteMessage(model.messageId, model.messageUUID)

            }
        } else {
            model.timeClearSurplusTxt.set("即刻")
        }

    }

    internal fun checkAddTimeModel(releaseTime: Long) {
        // A time row is added when the list is empty or releaseTime is more than two minutes after
        // the last row. For example, a last row at 10:00:00 and a new one at 10:02:01 adds a row,
        // while 10:01:59 does not.
        if (mAdapter?.data == null || mAdapter!!.data.isEmpty()) {
            addTimeModel(releaseTime)
        } else {
            if (releaseTime - mAdapter!!.data.last().createTime > defaultInterval) {
                addTimeModel(releaseTime)
            }
        }
    }

    private fun addTimeModel(releaseTime: Long) {
        ChatMsgItemViewModel().apply {
            // Time rows carry their message's time so that later gap checks and sorting can use
            // them.
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(LCIMTimeUtil.getConversationTime(releaseTime))
            mAdapter?.addData(this)
        }

    }

    private fun addTimeModel(releaseTime: Long, arrayListOf: ArrayList<ChatMsgItemViewModel>) {
        // Same row as above, but added to a batch list that parseData sorts and hands over later.
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(LCIMTimeUtil.getConversationTime(releaseTime))
            arrayListOf.add(this)
        }

    }

    /**
     * 震动并抖动界面
     */
    fun startVibrate() {
        // Once vibrate permission is granted, shakes the root view and plays the pattern once.
        val check = constructPermissionsRequest(
            Manifest.permission.VIBRATE,
            onShowRationale = StartVibratePermissionAction,
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            }, onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            val shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim)
            binding.root.startAnimation(shake)
            val pattern =

                longArrayOf(300, 200, 300, 200, 300, 200)   // 停止 开启 停止 开启
            vibrator?.vibrate(pattern, -1, null)  //index 为 -1：不重复

        }
        check.launch()
    }

    private fun pausePlayVoice() {
        // Pauses only a clip that is playing and stops its animation.
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer?.pause()
            mAdapter?.stopVoiceAnim()
        }
    }

    //////////////////////////////////具体的消息体进行点击////////////////////////////////
    private fun goPicturePreview(url: String?) {
        // Builds a preview list of every image, video and GIF in list order and opens it at the
        // entry whose path or original path equals url. With no match it opens at 0, and with
        // several matches the last one wins.
        if (mAdapter?.data.isNullOrEmpty() || url.isNullOrEmpty()) return
        val selectList = arrayListOf<LocalMedia>()
        mAdapter?.data?.forEach {
            when (it.chatType.get()) {
                null -> {
                }
                ChatMsgType.IMG -> {
                    selectList.add(LocalMedia().apply {

                        // A local file is previewed directly. Otherwise the remote URL is used,
                        // with the thumbnail as the compressed copy and the original flag and size
                        // given for download.
                        if (FileUtils.fileExists(it.picPath.get())) {
                            originalPath = it.picUrl.get()
                            path = it.picPath.get()
                        } else {
                            originalPath = it.picUrl.get()
                            path = it.picUrl.get()
                            compressPath = if (it.thumbImageUrl.get().isNullOrEmpty()) {
                                it.picUrl.get()
                            } else {
                                it.thumbImageUrl.get()
                            }

                            isOriginal = it.useAsOrigin.get() == 1
                            size = it.remoteFileSize.get().toLong()
                            isCompressed = true
                        }

                        mimeType = "image/jpeg"
                    })
                }
                ChatMsgType.VIDEO -> {
                    selectList.add(LocalMedia().apply {
                        path = it.videoFilePath.get()
                        coverImage = it.videoThumbFilePath.get()
                        mimeType = "video/mp4"
                    })
                }
                ChatMsgType.GIF -> {
                    selectList.add(LocalMedia().apply {
                        path = it.gifUrl.get()
                        // GIFs are passed with an image mime type, so the image preview shows
                        // them.
                        mimeType = "image/jpeg"
                    })
                }
                else -> {}
            }
        }

        var selectPosition = 0
        for (i in selectList.indices) {
            if (selectList[i].path ?: "" == url || selectList[i].originalPath ?: "" == url) {
                selectPosition = i
            }
        }
        val pictureParameterStyle = PictureParameterStyle()
        pictureParameterStyle.isShowTitle = false
        PictureSelector.create(this)
            .setPictureStyle(pictureParameterStyle)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .onPreviewDownloadListener(OnPreviewDownloadListener {
                downloadImageUrl(it)
            })
            .openExternalPreview(selectPosition, selectList)
    }

    private fun downloadImageUrl(imageUrl: String?) {
        // Matches the URL against each row's full or thumbnail URL and always downloads the first
        // match's full image into the disk cache folder.
        if (imageUrl == null || mAdapter?.data == null) return
        val localImages = mAdapter!!.data.filter {
            return@filter it.picUrl.get() == imageUrl || it.thumbImageUrl.get() == imageUrl
        }
        if (localImages.isEmpty()) return

        val originUrl = localImages[0].picUrl.get()
        val fileName = StringUtil.getPictureFileName(originUrl)
        val file = File(PictureFileUtils.getDiskCacheDir(this))
        // mkdirs() is false for an existing folder, so only a path that is neither created nor a
        // folder stops here.
        if (!file.mkdirs()) {
            if (!file.isDirectory) {
                return
            }
        }
        val target = File(file, fileName)
        val avFile = AVFile(fileName, originUrl, null)
        avFile.saveInBackground(object : ProgressCallback() {
            override fun done(percentDone: Int?) {
                // Once the progress reaches 100 the bytes are written to the target file off the
                // main thread, and the saved path is shown when the file exists.
                if (percentDone == 100) {
                    io.reactivex.Observable.fromCallable { FileIOUtils.writeFileFromBytesByStream(target, avFile.data) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ if (target.exists()) ToastHelper.show(target.absolutePath) }, { it.printStackTrace() })
                }
            }
        })
    }

    ////////////////////////adapter相关方法////////////////////////
    private fun smoothToPosition(position: Int) {
        val layoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        // Puts the row before position at the top of the list.
        layoutManager.scrollToPositionWithOffset(position - 1, 0)
    }

    internal fun smoothToTop() {
        val mLayoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        mLayoutManager.scrollToPositionWithOffset(0, 0)
    }

    internal fun smoothToBottom() {
        val mLayoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        // Scrolls only when fewer than 4 rows lie below the last visible one. For example, with 50
        // rows and 47 visible last, the difference of 3 scrolls, while 40 gives 10 and stays put.
        if (mAdapter!!.itemCount - mLayoutManager.findLastVisibleItemPosition() < 4) {
            mLayoutManager.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
    }

    internal fun smoothToBottomPosition() {
        val mLayoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        // Always jumps to the last row.
        mLayoutManager.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
    }

    private fun setAtUserContent(userId: String, nickName: String) {
        // A repeat mention of the same user does nothing.
        if (!mAtUserMaps.containsKey(userId)) {
            mAtUserMaps[userId] = nickName
            // Reuses an @ the user typed. For example, "hi @" becomes "hi @Ann" followed by the
            // zero-width space and a space.
            if (viewModel.chatContent.get().toString().endsWith("@")) {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s%s\u200B ",
                        viewModel.chatContent.get(), nickName
                    )
                )
            } else {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s@%s\u200B ",
                        viewModel.chatContent.get(), nickName
                    )
                )
            }
            // The cursor is moved to the end after the text is replaced.
            findViewById<EditText>(R.id.edit_chat).setSelection(findViewById<EditText>(R.id.edit_chat).text.length)
        }
    }

    internal fun getForwardItem(it: ChatMsgItemViewModel): ForwardItem {
        // Converts a row to the forward model for its chat type, and other types become a plain
        // Other item.
        val forwardItem = when (it.chatType.get()) {
            ChatMsgType.TXT -> {
                TextForwardItem(it.text.get() ?: "").apply {
                    type = RecordTypeEnum.Text.value
                }
            }
            ChatMsgType.IMG -> {
                ImageForwardItem(
                    it.picUrl.get() ?: "", it.picWidth, it.picHeight
                ).apply {
                    type = RecordTypeEnum.Image.value
                }
            }
            ChatMsgType.VIDEO -> {
                VideoForwardItem(
                    it.videoFilePath.get() ?: "", it.videoDuration, it.picUrl.get()
                ).apply {
                    type = RecordTypeEnum.Video.value
                }
            }
            ChatMsgType.ADDRESS -> {
                AddressForwardItem(it.addressModel.get()).apply {
                    type = RecordTypeEnum.Address.value
                }
            }
            ChatMsgType.CHAT_RECORD -> {
                (it.recordForwardModel.get() ?: RecordForwardItem("", "", null)).apply {
                    type = RecordTypeEnum.Record.value
                }
            }
            else -> {
                OtherForwardItem().apply {
                    type = RecordTypeEnum.Other.value
                }
            }
        }.apply {
            // Sender fields and time are copied onto whichever item was built. Loaded rows without
            // a timestamp give -1.
            sendId = it.id.get()
            sendName = it.nickName.get()
            sendAvatar = it.avatar.get()
            sendTime = it.releaseTime
        }
        return forwardItem
    }

    // Reacts to each notification id by updating the chat list, the view model and the conversation.
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            R.id.notifyGroupNameModify -> {
                // A missing name sets an empty title.
                viewModel.chatTitle.set(((msg.obj as Bundle?)?.get("modifyName") ?: "") as String)
            }
            R.id.notifyClearHistoryChat -> {
                // Clears only the shown list.
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
            }
            R.id.notifyContactOfDelete, R.id.notifyQuitGroup -> finish()

            R.id.notifyGroupOfDelete -> {
                // A member removal posts a removal notice and reloads the group detail.
                publishRemoveFromGroup(msg.obj as GroupMemberModel)
                viewModel.getGroupDetail(mReceiveId ?: "")
            }
            R.id.notifyUserInfo -> {
                (msg.obj as Bundle?)?.apply {
                    val modifyName = getString("modifyName") ?: ""
                    val userId = getString("userId") ?: ""
                    // Private chats retitle the screen. Group chats rename that user's rows.
                    if (mChatType == 0) {
                        viewModel.chatTitle.set(modifyName)
                    } else {
                        mAdapter?.data
                            ?.filter { it.id.get().equals(userId) }
                            ?.map { it.remarkNickName.set(modifyName) }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
            R.id.notifyGroupInNameModify -> {
                (msg.obj as Bundle?)?.apply {
                    val userId = getString("id")
                    val receiveId = getString("receiveId")
                    val groupInNickName = getString("groupNickName")
                    // Applies only to this group.
                    if (receiveId != null && receiveId.equals(mReceiveId)) {
                        mAdapter?.data
                            ?.filter { it.id.get() == userId }
                            ?.map { it.groupInNickName.set(groupInNickName) }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
            R.id.notifyGroupOfAdd -> {
                publishInviteToGroup(msg.obj as GroupMemberModel)
                viewModel.getGroupDetail(mReceiveId ?: "")
            }
            // obj is a ;-separated list of message ids. For example, "a;b" removes rows a and b
            // and their stored copies.
            R.id.notifyDeleteMessagesNotice -> {
                (msg.obj as String?)?.split(";")?.let { messageIds ->
                    mAdapter?.data?.iterator()?.let { iterator ->
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            messageIds.map {
                                if (item.messageId.equals(it)) {
                                    iterator.remove()
                                    LCChatConversationHelp.getInstance(this)
                                        .deleteByMessageId(it)
                                }
                            }
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }

            }
            R.id.notifyGroupNotice -> {
                // The group notice is posted as a system row.
                publishSystem(String.format("群公告 \"%s\"", msg.obj as String?))
            }
            R.id.notifyMemberProtection -> {
                // Status 1 turns protection on and anything else turns it off. The notice names
                // the leader when isLeaderOrManager is 1, else a manager.
                val protectionStatus = (msg.obj as Bundle?)?.getInt("status") ?: 0
                viewModel.memberProtectionStatus.set(protectionStatus)
                if (protectionStatus == 1) {
                    val manager = if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员"
                    publishSystem("${manager}开启群成员保护模式\n群成员不是好友不得互看资料")
                } else {
                    val manager = if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员"
                    publishSystem("${manager}关闭群成员保护模式")
                }
            }
            R.id.notifyGroupForbidden -> {
                val forbiddenStatus = (msg.obj as Bundle?)?.getInt("status") ?: 0
                // forbiddenStatus is updated only when isLeaderOrManager is not 1.
                if (viewModel.isLeaderOrManager.get() != 1) {
                    viewModel.forbiddenStatus.set(forbiddenStatus)
                }
                if (forbiddenStatus == 1) {
                    val manager = if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员"
                    publishSystem("${manager}开启全员禁言")
                } else {
                    val manager = if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员"
                    publishSystem("${manager}关闭全员禁言\n您可以继续发言")
                }
            }
            R.id.notifyTimerClear -> {
                (msg.obj as Int).apply {
                    // A period of 0 or more turns clearing on and a negative one turns it off. For
                    // example, 0 gives on with type 0, and -1 gives off.
                    viewModel.timeClearStatus.set(if (this >= 0) 1 else 0)
                    viewModel.timeClearType.set(this)
                    publishTimerClear(this)
                }
            }
            R.id.notifyScreenShot -> {
                (msg.obj as Int?).apply {
                    // A null status counts as 0.
                    viewModel.screenshotStatus.set(this ?: 0)
                    publishScreenShort(this ?: 0)
                }
            }
            R.id.notifyMemberQuitGroup -> {
                (msg.obj as String?).apply {
                    // Only this conversation's member changes reload the group detail.
                    if (mConversationId.equals(this)) {
                        viewModel.getGroupDetail(mReceiveId ?: "")
                    }
                }
            }
            R.id.notifyGroupState -> {
                (msg.obj as String?).apply {
                    if (mConversationId.equals(this)) {
                        viewModel.getGroupDetail(mReceiveId ?: "")
                    }
                }
            }
            R.id.notifyApplyToGroupState -> {
                // Reloads the group detail and then broadcasts the handled request's new state.
                val bundle = msg.obj as Bundle
                viewModel.getGroupDetail(mReceiveId ?: "")
                publishApplyToGroupState(bundle)
            }
            R.id.notifyMyGroupInNameModify -> {
                viewModel.groupInNickName.set(msg.obj as String?)
            }
            R.id.notifyUserAvatar -> {
                val bundle = msg.obj as Bundle?
                val userId = bundle?.getString("id")
                val userImage = bundle?.getString("avatar")
                mAdapter?.data
                    ?.filter { it.id.get() == userId }
                    ?.map { it.avatar.set(userImage) }
                mAdapter?.notifyDataSetChanged()
            }
            R.id.notifyMessageList -> {
                mAdapter?.data?.apply {
                    // New stored messages are loaded from 100 ms after the last row and appended.
                    if(this.isNotEmpty()){
                        val cId = mConversation?.conversationId ?: ""
                        val timeStamp = mAdapter?.data?.last()?.createTime ?: System.currentTimeMillis()
                        queryNextPageMessage(cId, timeStamp + 100, true)
                        smoothToBottomPosition()
                    }
                }
            }
            R.id.notifyApplyAddFriendStatus -> {
                val accountId = msg.obj as String?
                mAdapter?.data
                    ?.filter { accountId == it.applyAddFriendModel.get()?.accountId }
                    ?.map { it.applyAddFriendModel.get()?.applyStatus = "1" }
            }
        }
    }

    fun deleteMessage(messageId: String?, messageUUID: String?) {
        // Removes the first row whose id or UUID matches and remembers its type and text for
        // recall editing.
        val filteredList = mAdapter?.data?.filter {
            (it.messageId?.equals(messageId) == true || it.messageUUID?.equals(messageUUID) == true)
        }

        if (filteredList != null && filteredList.size > 0) {
            mRecallMessageType = filteredList[0].messageType
            mRecallContent = filteredList[0].text.get()
            val removeIndex = mAdapter?.data?.indexOf(filteredList[0]) ?: -1
            if (removeIndex >= 0) {
                mAdapter?.remove(removeIndex)
            }

            // The item just before the removed message now sits at removeIndex - 1; if it is a
            // time header with no message left under it, it is dropped too.
            if (removeIndex > 0) {
                val next = mAdapter?.data?.getOrNull(removeIndex)
                if (mAdapter?.data?.get(removeIndex - 1)?.messageType == ChatMsgItemViewModel.TYPE_TIME
                        && (next == null || next.messageType == ChatMsgItemViewModel.TYPE_TIME)) {
                    mAdapter?.remove(removeIndex - 1)
                }
            }

        }
        // Storage is deleted even when no shown row matched.
        deleteMessageByIdOrUUID(messageId, messageUUID)
    }

    // 语音条目查到本地记录后由 parseData 一并加入列表，这里无需再处理
    private fun processData(result: MutableList<ChatMsgItemViewModel>, item: ChatMsgItemViewModel, loadType: Int) {
    }

    private fun deleteMessageByIdOrUUID(messageId: String?, messageUUID: String?) {
        // A non-empty id deletes the record and its cached file path. The UUID is used only when
        // the id is empty.
        if (messageId.isNullOrEmpty().not()) {
            LCChatConversationHelp.getInstance(this).deleteByMessageId(messageId)
            LCChatFilePathCacheHelp.getInstance(this).deleteFilePath(mConversationId, messageId)
        } else if (messageUUID.isNullOrEmpty().not()) {
            LCChatConversationHelp.getInstance(this).deleteByMessageUUID(messageUUID)
        }
    }

    override fun finish() {
        // Non-empty input is saved as a draft, both broadcast and stored, before closing.
        // RESULT_OK is set every time.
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
        // oldBottom -1 is skipped. A bottom smaller than before means the view shrank, for example
        // when the keyboard opens, so the list jumps to the last row.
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

    /**
     * Actions from the input bar and the title bar.
     */
    inner class OnKeyBoardClickListener : ChatViewModel.Listener {
        override fun onBackClick() {
            // In multi-select, back restores the rows instead of closing.
            if (viewModel?.isMultiChoose?.get() == true) {
                mAdapter?.restoreDatas()
                viewModel?.isMultiChoose?.set(false)
            } else {
                finish()
            }
        }

        override fun onChatMore() {
            // Opens the private or group details screen to match the chat type.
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
            // Switches between text and voice input. Leaving voice opens the keyboard, and
            // entering voice closes both the keyboard and the panel.
            if (type == ChatType.AUDIO) {
                viewModel.inputType.set(ChatType.TXT)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                KPSwitchConflictUtil.showKeyboard(binding.kpsPanel, binding.editChat)
            } else {
                viewModel.inputType.set(ChatType.AUDIO)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                viewModel?.isShowPanel?.set(false)
            }
            Handler().postDelayed({
                // Runs 20 ms later, after the layout change. A null adapter skips the scroll.
                binding.recyclerChat.scrollToPosition(mAdapter?.itemCount?.minus(1) ?: return@postDelayed)
            }, 20L)
        }

        override fun onEmojiClick(view: View) {
            // Marks whether the GIF tab was chosen.
            viewModel?.isGifEmoji?.set(view.id == R.id.img_gif)
        }

        override fun onSendClick(msg: String) {
            // Empty text is not sent.
            if (TextUtils.isEmpty(msg).not()) {
                publishTxtMsg(msg)
            }else{
                return
            }
        }

        // 多选转发
        override fun onMultiTransmit() {
            // Needs at least one checked row before the mode dialog opens.
            val checkedMsg = mAdapter?.data?.filter {
                it.isMultiChecked.get()
            } ?: return

            if (checkedMsg.isNotEmpty()) {
                BottomChoiceDialog(this@ChatActivity)
                    .setList(mutableListOf("逐条转发", "合并转发"))
                    .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener { override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> {
                                checkedMsg.forEachIndexed { i, v ->
                                }
                            }
                            1 -> {
                                // 合并转发
                            }
                        }
                    } })
                    .show()
            } else {
                ToastHelper.show("请至少选择一项进行转发")
            }
        }

        override fun onMultiDelete() {
            // Removes checked rows from the list and storage and leaves multi-select.
            val checkedMsg = mAdapter?.getChooseDatas()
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
            // Refreshes the conversation list's last message from storage, or marks it as having
            // no history when nothing remains.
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
            // A null adapter or data returns early, and the tip stays shown.
            val firstTime = mAdapter?.data?.get(0)?.createTime ?: return
            // For example, with the first shown row at 5,000 and the at-me message at 3,000, the
            // range 3,000 to 5,000 is loaded and put on top.
            if (firstTime > mAtMeLastTime) {
                // 不在一页，需要去查询数据库
                LCChatConversationHelp.getInstance(this@ChatActivity)
                    .queryMessageByStartAndEndTime(
                        this@ChatActivity.mConversationId,
                        mAtMeLastTime,
                        firstTime,
                        LCChatConversationHelp.QueryMessageCallBack { messages ->
                            if (messages?.isNotEmpty() == true) {
                                mAdapter?.addData(0, parseData(messages, LOADING_REFRESH))
                                smoothToPosition(0)
                            }
                        })
            } else {
                // The message is already on screen, so the list scrolls to its row.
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
            // The tip is hidden after either path.
            viewModel?.isShowAtTip?.set(false)
        }
    }

    inner class OnEmojiClickListener : EmojiClickListener {
        override fun onEmojiClick(emotionBean: EmotionBean?) {
            // The delete key sends a backspace, so the text watcher's mention handling applies.
            if (emotionBean?.type == EmotionBean.BeanType.TYPE_DEL) {
                val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                binding.editChat.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKeyEvent)
            } else if (emotionBean?.type == EmotionBean.BeanType.TYPE_NORMAL) {
                val index = binding.editChat.selectionStart
                val editable = binding.editChat.editableText
                // With no cursor the emoji is appended, and otherwise it is inserted at the
                // cursor.
                if (index < 0) {
                    editable.append(emotionBean?.content)
                } else {
                    editable.insert(index, emotionBean?.content)
                }
            }
        }

        override fun onEmojiGifClick(emojiGifBean: EmotionGifBean?) {
            val url = emojiGifBean?.pics ?: ""
            // A missing GIF URL is sent as an empty string.
            publishGif(url)
        }

    }

    inner class ChatItemListener : ChatMsgItemViewModel.Listener {
        override fun onAvatarClick(model: ChatMsgItemViewModel) {
            // Opens the sender's home page.
            ARouter.getInstance().build("/user/HomePageActivity")
                    .withString("userId", model.id.get()).withInt("type", 2).navigation(this@ChatActivity, 100)
        }

        override fun onItemClick(model: ChatMsgItemViewModel) {
            // Toggles the row's multi-select check.
            model.isMultiChecked.set(!model.isMultiChecked.get())
        }

        override fun onResendClick(model: ChatMsgItemViewModel) {
            // A sent row is ignored, and a row being sent shows a wait toast.
            if (model.chatStatus.get() == ChatState.SUCCESS) return
            if (model.chatStatus.get() == ChatState.PUBLISH) {
                ToastHelper.show("正在发送，请稍候")
                return
            }
            // Flags the row as a resend, sent as isReSend, and marks it publishing before
            // dispatch.
            model.isReSend.set(true)
            model.chatStatus.set(ChatState.PUBLISH)
            when (model.chatType.get()) {
                ChatMsgType.TXT -> publishTxtMessage(model)  // 文字消息
                ChatMsgType.IMG -> publishImgMessage(model)  // 图片消息
                ChatMsgType.GIF -> publishGifMessage(model.gifUrl.get() ?: "", model)  // 动图消息
                ChatMsgType.CARD -> publishCardMessage(model)
                // Types without a resend path go straight back to the error state.
                ChatMsgType.CHAT_RECORD -> publishRecordMessage(model)
                else -> model.chatStatus.set(ChatState.ERROR)
            }
        }

        override fun onVoiceClick(model: ChatMsgItemViewModel) {
            val path = model.voiceFilePath.get()
            // A row with no path plays nothing.
            if (path.isNullOrEmpty()) {
                return
            }

            if (mPlayer == null) {
                mPlayer = MediaPlayer()
                mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mPlayer!!.setOnCompletionListener { mAdapter?.stopVoiceAnim() }
            }

            // Tapping the same clip toggles pause and resume.
            if (!TextUtils.isEmpty(mCurrentPlayUrl) && mCurrentPlayUrl.equals(path, false)) {
                if (mPlayer!!.isPlaying) {
                    mPlayer!!.pause()
                    mAdapter?.stopVoiceAnim()
                } else {
                    mPlayer!!.start()
                }
            } else {
                // A new clip resets the player and prepares it asynchronously, then starts when
                // ready.
                mPlayer!!.reset()
                mPlayer!!.setDataSource(path)
                mPlayer!!.prepareAsync()
                mPlayer!!.setOnPreparedListener { mp ->
                    mp.start()
                }
                mCurrentPlayUrl = path
            }

            // The first play of another user's clip sets isVoiceUnread to true and stores 1.
            if (!model.isMineMsg.get() && !model.isVoiceUnread.get()) {
                model.isVoiceUnread.set(true)
                LCChatConversationHelp.getInstance(this@ChatActivity)
                        .updateVoiceStatusByMessageId(mConversationId, model.messageId, 1)
            }

            // Stops the animation after the clip length. For example, a 5 s clip stops it at 5,000
            // ms.
            Handler().postDelayed({ mAdapter?.stopVoiceAnim() }, model.voiceLength.toLong() * 1000)
        }

        override fun onVideoClick(model: ChatMsgItemViewModel) {
            // Opens the shared preview at this video's entry.
            if (!StringUtil.isNullOrWhiteSpace(model.videoFilePath.get())) {
                goPicturePreview(model.videoFilePath.get())
            }
        }

        override fun onImageClick(imgUrl: String?) {
            goPicturePreview(imgUrl)
        }

        override fun onCardClick(model: ChatMsgItemViewModel) {
            // Opens the game page when the row carries a game model.
            model.gameModel?.get()?.let {
                ARouter.getInstance().build("/user/GameActivity").withString("gameId", it.gameId).navigation(this@ChatActivity, 200)
            }
        }

        override fun onAddressClick(model: ChatMsgItemViewModel) {

        }

        override fun onRecallEditClick() {
            // Appends the text of the last removed message to the input and then clears it.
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
            // Status "1" opens the profile and "0" opens the review screen.
            if ("1" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendInfoActivity.start(this@ChatActivity, model.applyAddFriendModel.get()?.accountId)
            } else if ("0" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendCheckActivity.start(this@ChatActivity, model.applyAddFriendModel.get())
            }
        }
    }

    /**
     * One instance per long-pressed row.
     */
    inner class LongClickMenuListener(private val model: ChatMsgItemViewModel) : MessageLongClickWindow.Listener {
        override fun onCopy() {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("", model.text.get()))
        }

        override fun onDelete() {
            deleteMessage(model.messageId, model.messageUUID)
        }

        // 撤回：先从列表移除（记下类型和文字供重新编辑），再发撤回消息
        override fun onRecall() {
            deleteMessage(model.messageId, model.messageUUID)
            // Runs after deleteMessage so that mRecallMessageType already holds the removed row's
            // type.
            publishRecall(model.messageId)
        }
    }

    inner class ChatAdapterLongClickListener : ChatMsgItemViewModel.OnLongMessageListener {
        /**
         * A long press adds an @-mention of the sender, preferring the group nickname.
         */
        override fun onAtLongClick(view: View, model: ChatMsgItemViewModel) {
            val userId = model.id.get() ?: ""
            val nickName = if (model.groupInNickName.get().isNullOrEmpty()) {
                model.nickName.get() ?: ""
            } else {
                model.groupInNickName.get() ?: ""
            }
            setAtUserContent(userId, nickName)
        }

        override fun onLongClick(view: View, model: ChatMsgItemViewModel) {
            // Shows the copy, delete and recall menu next to the pressed view.
            MessageLongClickWindow(this@ChatActivity).apply {
                listener = LongClickMenuListener(model)
                show(view, model)
            }
        }
    }

    companion object {
        /**
         * Load types passed to parseData and notifyMessage. Refresh measures the first gap against
         * the top row, and load-more against the bottom row.
         */
        const val LOADING_REFRESH = 0
        private var LOADING_LOADMORE = 1

        /**
         * Forwards to the draft overload with an empty draft.
         */
        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "")

        /**
         * Sets isFollow, which updateConversation passes to the profile cache. It sets no draft or
         * start time.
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

        /**
         * Draft only: no forward list and no start time.
         */
        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, draft: String) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, null, null)

        /**
         * A draft and a forward list, with no start time.
         */
        fun action(context: Context, receiveId: String?, conversationId: String?, conversationName: String?,
                   conversationIcon: String?, conversationType: Int, draft: String, transferModels: ArrayList<ForwardItem>?) =
                action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, transferModels, null)

        /**
         * A Long argument picks this overload. A null value leaves startTimeStamp at 0 on the
         * other side.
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
                // A null list or time is stored as null, and initView then reads null and 0.
                putExtra("transfer_content", transferModels as Serializable?)
                putExtra("startTimeStamp", startTimeStamp as Serializable?)
            }
            context.startActivity(intent)
        }

    }
}
