/*
 * Lets the user pick a local conversation and sends content into it: a list of forwarded items
 * (from a "models" extra or a third-party share bean), a single merged chat-record message, or a
 * game invitation built from intent extras. initView reads the intent into mForwardItems, mType
 * and mTitle, wires the adapter, header and search bar, and loads the conversation list. The
 * item-click listener stores the chosen row in mModel and picks one of three send paths from
 * mForwardItems and mType. getAttachment, publishRedPocket, forwardRecord and the send listeners
 * all read mModel, so they only make sense after a click has set it.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.google.gson.Gson
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ChooseChatAdapter
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.chat.vm.ChooseChatViewModel
import com.pelvilin.module_im.databinding.ActivityChooseChatBinding
import com.pelvilin.module_im.databinding.HeaderChooseChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.entity.GameModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.TransferContentViewModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.app.net.callback.RequestCallback

class ChooseChatActivity : BaseActivity<ChooseChatViewModel, ActivityChooseChatBinding>() {

    private var mAdapter: ChooseChatAdapter? = null

    /**
     * Only the value 1 selects the merged-record path. It stays 0 whenever a share bean is
     * present, because it is read from the intent only in the non-share branch.
     */
    private var mType: Int? = 0

    private var mTitle: String = ""

    private var mHeaderBinding: HeaderChooseChatBinding? = null

    /**
     * Unfiltered, sorted conversation list, kept so that clearing the search can restore it. It
     * stays null until loadConversation gets at least one result.
     */
    private var mOriginData: MutableList<ChatItemViewModel>? = null

    /**
     * Row chosen by the last click. Every send path reads its conversationId, receiver and chat
     * type from here.
     */
    private var mModel: ChatItemViewModel? = null

    /**
     * A null value means no forward content, and the click then sends a game invitation instead. A
     * non-null but empty list, for example from a share bean of an unhandled type, sends nothing
     * and just finishes.
     */
    private var mForwardItems: MutableList<ForwardItem>? = null

    private var share: ThirdIntentBean? = null

    companion object {
        /**
         * Puts only the game fields as extras and no "models" extra, so initView leaves
         * mForwardItems null and the click takes the game-invitation path. When c is null nothing
         * is started.
         */
        fun start(
            c: Context? = null,
            cover: String? = "",
            title: String = "",
            startTime: String = "",
            roomName: String = "",
            status: String = "",
            currPeopleNum: Int = 0,
            peopleNum: Int = 0,
            gameId: String = ""
        ) {
            val intent =
                Intent(c, ChooseChatActivity::class.java)
            intent.putExtra("cover", cover)
            intent.putExtra("title", title)
            intent.putExtra("startTime", startTime)
            intent.putExtra("currPeopleNum", currPeopleNum)
            intent.putExtra("peopleNum", peopleNum)
            intent.putExtra("roomName", roomName)
            intent.putExtra("status", status)
            intent.putExtra("gameId", gameId)
            c?.startActivity(intent)
        }

        /**
         * Forwards one item with type 0 and an empty title. The "title" extra is then "", not
         * null, so mTitle becomes "" rather than the default.
         */
        fun start(c: Context?, model: ForwardItem) {
            start(c, arrayListOf(model), 0, "")
        }


        /**
         * The list travels as a Serializable extra, so every ForwardItem in it must be
         * serializable. initView reads it back with getSerializableExtra.
         */
        fun start(c: Context?, models: ArrayList<ForwardItem>, type: Int, title: String) {
            val intent =
                Intent(c, ChooseChatActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("models", models)
            intent.putExtra("title", title)
            c?.startActivity(intent)
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): ChooseChatViewModel =
        ViewModelProviders.of(this).get(ChooseChatViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_choose_chat

    override fun getToolBar(): CustomToolbar =
        CustomToolbar.Builder(this)
            .title("邀约好友")
            .showLeftIcon(true)
            .leftIconOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    finish()
                }
            }).build()

    /**
     * With a share bean present, back is left to super.onKeyDown. Without one, finish is called
     * first and super still runs afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (share==null){
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun initView() {
        super.initView()
        // A share bean, when present, takes priority over the "type" and "models" extras, which
        // are then never read.
        share = intent.getParcelableExtra("thirdBean")
        if (share != null) {
            mForwardItems = ArrayList()
            // Type 1 becomes a text item, 2 and 5 become a third-party share item, and any other
            // value leaves the list empty. Each item is stamped with the current user and the
            // current time as its sender.
            when (share!!.type) {
                1 -> {
                    val item = TextForwardItem(share!!.text)
                    item.type = RecordTypeEnum.Text.value
                    item.sendId =  UserInfoUtils.userId
                    item.sendName =  UserInfoUtils.userNickName
                    item.sendAvatar =  UserInfoUtils.userAvatar
                    item.sendTime = System.currentTimeMillis()
                    mForwardItems?.add(item)
                }
                2, 5 -> {
                    val item =
                        ThirdShareForwardItem(
                            share!!.title,
                            share!!.desc,
                            share!!.linkUrl,
                            share!!.linkThumbImg,
                            share!!.thirdIconUrl,
                            share!!.thirdAppName
                        )
                    item.type = RecordTypeEnum.ThirdShare.value
                    item.sendId =UserInfoUtils.userId
                    item.sendName =  UserInfoUtils.userNickName
                    item.sendAvatar =  UserInfoUtils.userAvatar
                    item.sendTime = System.currentTimeMillis()
                    mForwardItems?.add(item)
                }
            }
        } else {
            mType = intent.getIntExtra("type", 0)
            // An unchecked cast. The extra is absent for the game launcher, which leaves the list
            // null.
            mForwardItems =
                intent.getSerializableExtra("models") as ArrayList<ForwardItem>?
        }
        // The default applies only when "title" is missing entirely. An empty string from the
        // single-item launcher is kept as it is.
        mTitle = intent.getStringExtra("title") ?: "聊天记录"
        mAdapter = ChooseChatAdapter()
        findViewById<RecyclerView>(R.id.recycler)?.adapter = mAdapter
        // Keeps the "create chat" header visible even when the list shows its empty view.
        mAdapter?.headerWithEmptyEnable = true
        loadHelper?.emptyView("")?.let {
            mAdapter?.setEmptyView(it)
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mModel = mAdapter?.getItem(position)
            // 转发：逐条发到所选会话；合并转发先存转发记录，再发一条聊天记录
            if (mForwardItems != null) {
                // In merged mode the whole list is copied and sent as one record message, and
                // finishing happens inside forwardRecord after the server call succeeds.
                if (mType == 1) {
                    forwardRecord(ArrayList(mForwardItems!!))
                    return@setOnItemClickListener
                }
                // Share items are published with their own helper and the target fields taken from
                // mModel. Every other item is first converted by transferContent.
                mForwardItems?.forEach {
                    if (it is ThirdShareForwardItem) LCIMPublicPublishHelper.publishThirdShareMsg(it, mModel?.conversationId, mModel?.receiveId?.get(),
                        mModel?.conversationName?.get(), mModel?.conversationIcon?.get(), mModel?.chatType?.get() ?: 0, ForwardSentListener())
                    else LCIMPublicPublishHelper.publishTransmitMessage(transferContent(it), mModel, ForwardSentListener())
                }
                // The activity finishes as soon as the sends are issued. Results arrive later in
                // ForwardSentListener, which still holds a reference to this activity for caching.
                finish()
                return@setOnItemClickListener
            }
            // Any missing string extra throws NullPointerException here, so this path needs an
            // intent built by the game launcher. The int extras fall back to 0.
            var gameModel = GameModel(intent?.getStringExtra("gameId")?:throw NullPointerException(),intent?.getStringExtra("cover")?:throw NullPointerException(),intent?.getStringExtra("startTime")?:throw NullPointerException(),intent?.getStringExtra("title")?:throw NullPointerException(),intent?.getStringExtra("roomName")?:throw NullPointerException(),intent?.getIntExtra("currPeopleNum",0)?:throw NullPointerException(),intent?.getIntExtra("peopleNum",0)?:throw NullPointerException(),intent?.getStringExtra("status")?:throw NullPointerException())
            publishRedPocket(gameModel)
            finish()
        }
        initHeaderView()
        loadConversation()
    }


    /**
     * Builds the outgoing game message as the current user's own message. It caches that message
     * into the local conversation before sending, so it can appear before the network result
     * arrives.
     */
    private fun publishRedPocket(gameModel: GameModel) {
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_GAME
        model.chatType.set(ChatMsgType.GAME)
        model.id.set( UserInfoUtils.userId)
        model.nickName.set( UserInfoUtils.userNickName)
        model.gameModel.set(gameModel)
        model.isMineMsg.set(true)
        // The conversation is looked up from the client by mModel's id. If the client is null, a
        // null conversation is passed on.
        LCChatConversationHelp.getInstance(this).cacheConversation(
            LCChatKit.getInstance().client?.getConversation(mModel?.conversationId),
            AVIMMessageHelper.getGameMessage(
                LCChatKit.getInstance().client?.getConversation(mModel?.conversationId),
                model,
                getGameAttachment(model)
            ),
            false
        )
        publishRedPocketMessage(model)
    }

    /**
     * Sends the game message. Both outcomes record the server message id and re-cache the returned
     * message, so the locally cached entry is updated with the final state.
     */
    private fun publishRedPocketMessage(model: ChatMsgItemViewModel) {
        LCIMPublishHelper.publishGameMsg(
            LCChatKit.getInstance().client?.getConversation(mModel?.conversationId),
            model,
            getGameAttachment(model),
            object : OnSendMessageListener {

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    // A failed send is still cached, marked with the error state, so it is kept
                    // locally.
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChooseChatActivity).cacheConversation(
                        LCChatKit.getInstance().client?.getConversation(mModel?.conversationId),
                        imMsg,
                        false
                    )
                }

                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChooseChatActivity).cacheConversation(
                        LCChatKit.getInstance().client?.getConversation(mModel?.conversationId),
                        imMsg,
                        false
                    )
                    // The success toast is shown only on completion. Failure gives no user-visible
                    // message here.
                    ToastHelper.showToast("分享成功")
                }
            })
    }

    /**
     * Extends the common attributes with the game model serialized to JSON under "shareGame". The
     * game model is read from the ChatMsgItemViewModel, not from the intent.
     */
    private fun getGameAttachment(model: ChatMsgItemViewModel): HashMap<String, Any?> {
        val attr = getAttachment(model)
        attr.put("shareGame", Gson().toJson(model.gameModel.get()))
        return attr
    }

    /**
     * The sender fields come from UserInfoUtils and the receiver fields from mModel. The model
     * parameter supplies only the UUID, so a null model or a null mModel yields null values, not
     * an exception.
     */
    private fun getAttachment(model: ChatMsgItemViewModel?): HashMap<String, Any?> {
        val attrs = HashMap<String, Any?>()
        attrs["nickname"] = UserInfoUtils.userNickName
        attrs["avatar"] = UserInfoUtils.userAvatar
        attrs["id"] = UserInfoUtils.userId
        attrs["receiveId"] = mModel?.receiveId?.get()
        attrs["receiveNickName"] = mModel?.conversationName?.get()
        attrs["receiveAvatar"] = mModel?.conversationIcon?.get()
        attrs["conversationType"] = mModel?.chatType?.get()
        attrs["UUID"] = model?.messageUUID
        return attrs
    }


    private fun initHeaderView() {
        // Inflated with no parent and then added as an adapter header, so it scrolls with the
        // list.
        mHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_choose_chat,
            null,
            false
        )
        mHeaderBinding?.root?.let { mAdapter?.addHeaderView(it) }
        // 创建新的聊天：选好友建群后转发
        mHeaderBinding?.tvCreateChat?.setOnClickListener {
            // Hands the same items, mode and title to the friend picker. This screen finishes when
            // that picker returns RESULT_OK for request 6, as handled in onActivityResult.
            ChooseFriendsListActivity.startGroupForward(this, ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD, mForwardItems as ArrayList<ForwardItem>?, mType, mTitle)
        }
        findViewById<SearchFullTitleBarView>(R.id.search_bar).setOnSearchCallBackListener(object :
            SearchFullTitleBarView.OnSearchCallBackListener {

            override fun onSearch(keyword: String) {
                handlerSearch(keyword)
            }

            override fun onJump() {}
        })
    }

    /**
     * 搜索逻辑
     */
    private fun handlerSearch(content: String) {
        // The keyword is stored in the view model first, because queryContactsList reads it from
        // there rather than taking a parameter.
        viewModel.keywords.set(content)
        if (content.isNotEmpty()) {
            queryContactsList()
        } else {
            // An empty keyword restores the cached full list. If mOriginData is still null, the
            // adapter is cleared.
            mAdapter?.setNewData(mOriginData)
        }
    }

    /**
     * 查询数据库会话列表
     */
    private fun loadConversation() {
        // Only conversations whose chatType is below 3 are kept. A null or empty result leaves the
        // adapter unchanged and mOriginData null.
        LCChatLastConversationHelp.getInstance(this)
            .queryMessageConversation(object :
                LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {
                override fun onCallBack(conversations: MutableList<IMConversationModel>?) {
                    if (conversations != null && conversations.isNotEmpty()) {
                        mOriginData = arrayListOf()
                        for (data: IMConversationModel in conversations) {
                            if (data.chatType < 3) {
                                mOriginData?.add(ChatItemViewModel.transform(data))
                            }
                        }
                        // 设置排序规则
                        if (mOriginData?.size ?: 0 > 1) {
                            mOriginData?.sortByDescending { it.lastMsgTime }
                        }
                        mAdapter?.setNewData(mOriginData)
                    }
                }
            })
    }

    /**
     * Results come back unsorted, and no chatType filter is applied, unlike loadConversation. The
     * keyword is passed to transform for each row.
     */
    private fun queryContactsList() {
        LCChatLastConversationHelp.getInstance(this)
            .queryConversationByName(
                viewModel.keywords.get(),
                -1,
                object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {
                    override fun onCallBack(imConversationModels: MutableList<IMConversationModel>?) {
                        // With no matches the list is cleared, so the empty view shows.
                        if (imConversationModels == null || imConversationModels.size <= 0) {
                            mAdapter?.setNewData(null)
                            return
                        }
                        val dataList = ArrayList<ChatItemViewModel>()
                        for (data in imConversationModels) {
                            dataList.add(
                                ChatItemViewModel.transform(
                                    data,
                                    viewModel.keywords.get() ?: ""
                                )
                            )
                        }
                        mAdapter?.setNewData(dataList)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 6 with RESULT_OK, as returned by the friend picker, closes this screen too.
        if(resultCode==Activity.RESULT_OK&&requestCode==6){
            finish()
        }
    }

    /**
     * Saves the record on the server through batchForward, then publishes one record message that
     * carries the returned id. The id is empty when data is null. Only onSuccess is handled here,
     * so the screen finishes only after a successful save.
     */
    private fun forwardRecord(items: ArrayList<ForwardItem>) {
        viewModel.batchForward(BatchForwardBody(ChooseFriendsListActivity.forwardModels(items)), object : RequestCallback<BatchForwardBean> {
            override fun onSuccess(data: BatchForwardBean?, msg: String) {
                LCIMPublicPublishHelper.publishRecordsMsg(RecordForwardItem(data?.id ?: "", mTitle, items), mModel?.conversationId,
                    mModel?.receiveId?.get(), mModel?.conversationName?.get(), mModel?.conversationIcon?.get(),
                    mModel?.chatType?.get() ?: 0, ForwardSentListener())
                finish()
            }
        })
    }

    /**
     * Maps each forward item to message content by its class. Any other item type produces a
     * TransferContentViewModel with no fields set here.
     */
    private fun transferContent(item: ForwardItem) = TransferContentViewModel().apply {
        when (item) {
            is TextForwardItem -> { chatMsgType = ChatMsgType.TXT; text = item.text }
            is ImageForwardItem -> { chatMsgType = ChatMsgType.IMG; picUrl = item.url }
            is VideoForwardItem -> { chatMsgType = ChatMsgType.VIDEO; videoThumbUrl = item.videoThumbUrl; videoUrl = item.url }
            is AddressForwardItem -> { chatMsgType = ChatMsgType.ADDRESS; address = item.address }
        }
    }

    /** 转发的一条发出后存入本地会话 */
    inner class ForwardSentListener : OnPublicSendMessageListener {
        override fun onErrorListener(errorMsg: String?, msgId: String?) {}

        override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
            LCChatConversationHelp.getInstance(this@ChooseChatActivity).cacheConversation(conversation, imMsg, false)
        }
    }
}
