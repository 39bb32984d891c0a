package com.pelvilin.module_im.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.android.activity.ScanErrorActivity
import com.pelvilin.android.activity.ScannerActivity
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.util.AppStateTracker
import com.pelvilin.android.viewmodel.QrCodeViewModel
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.event.NetworkChangeEvent
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.AppReflectionMgr
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FastClickHelper
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.chat.adapter.ChatAdapter
import com.pelvilin.module_im.chat.entity.CheckConversationSyncTimeBean
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.vm.MessageViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.FragmentMessageBinding
import com.pelvilin.module_im.friend.activity.AddFriendsActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.event.LCIMConnectionChangeEvent
import com.pelvilin.module_im.leancloud.help.event.NewMessageEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.qrcode.activity.QRCodeActivity
import com.pelvilin.module_im.utils.RecordJsonUtil
import com.pelvilin.module_im.utils.service.CountDownTimeService
import com.luck.picture.lib.event.DiscernQrCodeEvent
import com.pelvilin.scriptkilluser.utils.LoginEvent
import com.pelvilin.scriptkilluser.utils.RefreshEvent
import kotlinx.android.synthetic.main.fragment_message.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {

    companion object {
        var appStateTrackerForeground : Boolean = true;

        var isBackPressed : Boolean = false;

        fun newInstance(chatType: Int) = MessageFragment().apply {
            arguments = Bundle().apply {
                putInt("chatType", chatType)
            }
        }
    }

    var mAdapter: ChatAdapter? = null

    private val qrCodeViewModel by lazy {
        ViewModelProviders.of(this).get(QrCodeViewModel::class.java)
    }

    private var isHeaderChange: Boolean = false

    var allUnReadCount: Int = 0

    var isFollow:Boolean = true

    override fun getLayoutId() = R.layout.fragment_message

    override fun initViewModel(): MessageViewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)

    override fun initVariableId() = 0

    override fun lazyInit() {
        super.lazyInit()
    }

    override fun initView() {
        super.initView()
        if (arguments?.getInt("chatType")==0){
            ll_tab.visible()
        }else{
            ll_tab.gone()
        }

        AppStateTracker.track(Tools.getApplication(), object : AppStateTracker.AppStateChangeListener {
            override fun appTurnIntoForeground() {
                appStateTrackerForeground = true
                isBackPressed = false
                LogUtil.i("应用回到前台");
                context?.stopService(Intent(context, CountDownTimeService::class.java))
                if (SharedpreferenceManager.getInstance().isLogin()) {

                    copydata()
                    verifyAVIMClientConnect()
                }
            }

            override fun appTurnIntoBackGround() {
                appStateTrackerForeground = false
                LogUtil.i("应用退到后台");
                if (!isBackPressed)
                    context?.startService(Intent(context, CountDownTimeService::class.java))
            }
        })

        mAdapter = ChatAdapter()
        if (recyclerChat!=null) {
            recyclerChat.layoutManager = LinearLayoutManager(activity)
            recyclerChat.itemAnimator?.changeDuration = 0
            (recyclerChat.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recyclerChat.adapter = mAdapter
            mAdapter?.addOnItemDeleteListener(OnItemClickListener())


            loadHelper?.let {
                val view = it.emptyView("")
                view?.let { mAdapter?.setEmptyView(it) }
            }

            smartRefreshLayout.setOnRefreshListener {
                loadConversation()
            }
            loadConversation()
        }


        tv_add?.setOnClickListener { showPopupWindow(it) }

        rg?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId==R.id.rb1){
                isFollow = true
            }else if (checkedId==R.id.rb2){
                isFollow = false
            }

            loadConversation()
        }
    }

    /**
     * 查询离线消息
     */
    private fun queryUnreadMessages() {
        LCIMOfflineMessageHandler.getUnreadMessageConversation().map {
            context?.let { it1 -> LCIMOfflineMessageHandler.getInstance(it1)?.onUnreadMessagesCountUpdated(LCChatKit.getInstance().client, LCChatKit.getInstance().client?.getConversation(it)) }
        }
    }


    private fun showPopupWindow(v: View) {

        QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_home_menu)
            .config(QuickPopupConfig()
                .gravity(Gravity.BOTTOM)
                .clipChildren(true)
                .offsetY(-20)
                .withShowAnimation(ResUtils.getAnim(R.anim.pop_show_anim))
                .withDismissAnimation(ResUtils.getAnim(R.anim.pop_hidden_anim))
                .backgroundColor(ResUtils.getColor(R.color.transparent))
                .withClick(R.id.tv_menu_friend, View.OnClickListener {
                    AddFriendsActivity.start(activity)
                }, true)
                .withClick(R.id.tv_menu_group_chat, View.OnClickListener {
                    ChooseFriendsListActivity.start(activity, ChooseUserPageType.PAGE_CREATE_GROUP_CHAT)
                }, true)
                .withClick(R.id.tv_menu_scan, View.OnClickListener {

                    ScannerActivity.start(this@MessageFragment)
                }, true)
                .withClick(R.id.tv_menu_gather_code, View.OnClickListener {
                    QRCodeActivity.start(activity)
                }, true)
                .withClick(R.id.tv_menu_help, {

                }, true)
            )
            .build()
            .showPopupWindow(v)

    }

    @Subscribe
    fun onEvent(event: NewMessageEvent) {
        mAdapter.let {
            if (it == null) {
                return
            }
        }
        activity?.runOnUiThread {
            if (event.conversationId == loadHelper?.emptyViewId) {
                mAdapter?.removeAllFooterView()
                loadHelper?.hideEmptyView()
            }
        }
        loadConversation()
    }

    fun verifyChatRelation(model: IMConversationModel): Boolean {
        var flag = true
        if (model.chatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(model.receiveId, LCChatProfilesCallBack.LCChatSingleCallback { result, _ ->
                flag = result != null
            })
        }
        return flag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkChangeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LCIMConnectionChangeEvent) {
    }


    @Synchronized
    fun refreshChatConfig(model: ChatItemViewModel) {
        LCChatConfigCacheHelp.getInstance(activity)
            .queryChatConfig(model.receiveId.get(), object : LCChatConfigCallBack.LCChatSingleCallback {
                override fun result(chatConfig: IMChatConfig?, configId: String?) {
                    val remarkNickName = if (chatConfig?.remarkNickName.isNullOrEmpty()) model.nickName.get() else chatConfig?.remarkNickName
                    model.sendReNickName.set(remarkNickName)
                    model.preContent.set(model.lastMessageContent)
                }
            })

    }

    fun addItemData(index: Int, model: ChatItemViewModel) {
        val datas = mAdapter?.data
        val topDatas = datas?.filter { it.topStatus.get() == 1 } // 置顶数据

        if (topDatas?.isNotEmpty() == true) {
            if (index == topDatas.size) {
                ChatItemViewModel.refreshModel(mAdapter?.data?.get(index), model)
            } else if (index > 0) {
                mAdapter?.remove(index)
                if (model.topStatus.get() == 1) {
                    mAdapter?.addData(0, model)
                    scrollTop()
                } else {
                    mAdapter?.addData(topDatas.size, model)
                }
            } else {
                mAdapter?.addData(topDatas.size, model)
            }
        } else {
            if (index > 0) {
                mAdapter?.remove(index)
            }
            mAdapter?.addData(0, model)
            scrollTop()
        }
        updateGroupAvatar(model)
    }

    fun updateGroupAvatar(chatItemViewModel: ChatItemViewModel) {
        if (chatItemViewModel.chatType.get() == 1) {
            if (!StringUtil.isNullOrWhiteSpace(chatItemViewModel.conversationIcon.get())) {
                if (chatItemViewModel.conversationIcon.get()!!.split("，").size <= 0) {
                    return
                }
            }
            viewModel?.getMemberList(1, 4, chatItemViewModel.receiveId.get() ?: "", "", object : RequestCallback<List<MemberInfo>?> {
                override fun onSuccess(data: List<MemberInfo>?, msg: String) {
                    val avatarList = arrayListOf<String?>()
                    data?.map {
                        avatarList.add(it.avatar ?: "")
                    }
                    val groupAvatar = avatarList.joinToString("，")
                    chatItemViewModel.avatarIsChange.set( chatItemViewModel.conversationIcon.get() == groupAvatar)
                    if (!chatItemViewModel.avatarIsChange.get()) {
                        chatItemViewModel.conversationIcon.set(groupAvatar)
                        updateItemAvatar(chatItemViewModel)
                        LCChatLastConversationHelp.getInstance(activity).updateGroupAvatar(chatItemViewModel.conversationId,groupAvatar)
                    }
                    isHeaderChange=true
                    loadConversation()
                    isHeaderChange=false
                }
            })
        } else {
            updateItemAvatar(chatItemViewModel)
        }
    }

    private fun updateItemAvatar(chatItemViewModel: ChatItemViewModel) {
        if (!chatItemViewModel.avatarIsChange.get()) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun scrollTop() {
        (binding.recyclerChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    fun loadConversation() {
        allUnReadCount = 0
        LCChatLastConversationHelp.getInstance(activity).queryMessageConversation(arguments?.getInt("chatType") ?: 0, if(arguments?.getInt("chatType")==1) false else isFollow, LoadConversationCallback(this))
        LCChatLastConversationHelp.getInstance(activity).queryMessageConversationY(object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack{
            override fun onCallBack(list: MutableList<IMConversationModel>?) {
                list?.let {
                    if (it.isNotEmpty()) {
                        it.map {
                            if (it.disturbStatus?.toInt()==0){
                                allUnReadCount += it.unreadCount
                            }
                        }
                    }
                }
                EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
            }
        })

    }

    inner class OnItemClickListener : ChatAdapter.OnItemDeleteListener {

        override fun onDeleteItem(position: Int, item: ChatItemViewModel?) {
            LCChatKit.getInstance().client?.getConversation(item?.conversationId)?.read()
            LCChatLastConversationHelp.getInstance(activity).deleteByConversationId(item?.conversationId)
            LCChatConversationHelp.getInstance(activity).deleteAllByConversationId(item?.conversationId)
            LCChatFilePathCacheHelp.getInstance(activity).deleteFilePathByConversationId(item?.conversationId)
            LCChatAtMeCacheHelp.getInstance(activity).deleteByConversationId(item?.conversationId)
            if (item?.disturbStatus?.get()==0){
                allUnReadCount-=item.unreadCount.get()
                EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
            }
            mAdapter?.remove(position)
        }

        override fun onClickItem(position: Int, item: ChatItemViewModel?) {

            activity?.let { ChatActivity.action(it, item?.receiveId?.get() ?: "", item?.conversationId ?: "", item?.nickName?.get() ?: "", item?.conversationIcon?.get()
                ?: "", item?.chatType?.get() ?: 0,item?.draftContent?.get()?:"") }
            //延时清理数据库中的@我标识
            root.postDelayed({
                LCChatAtMeCacheHelp.getInstance(activity).deleteByConversationId(item?.conversationId)
            }, 100)
            if (item?.disturbStatus?.get()==0){
                allUnReadCount-=item.unreadCount.get()
                EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
            }
            // 打开即已读：行的未读数清零，再次打开不会重复扣减
            item?.unreadCount?.set(0)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                val result = data?.getStringExtra("result") ?: ""
                onDiscernQrcode(result)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DiscernQrCodeEvent) {
        val result = event.result
        onDiscernQrcode(result) //处理扫图解析的二维码
    }

    private fun onDiscernQrcode(result: String) {
        try {
            val mQrCodeBean = Gson().fromJson(result, QRCodeBean::class.java)
            val type = mQrCodeBean?.type
            when (type) {
                QRCodeType.Add_FRIEND.status -> {
                    FriendInfoActivity.start(activity, mQrCodeBean.info.id)
                }
                QRCodeType.RECEVIE_MONEY.status -> {
                }
                QRCodeType.Add_GROUP.status -> {
                    loadHelper?.showProgress()
                    qrCodeViewModel.detailTwoCode(mQrCodeBean.info.id, object : RequestCallback<QrResultGroupBean> {
                        override fun onSuccess(data: QrResultGroupBean?, msg: String) {
                            loadHelper?.hideProgress()

                        }
                    })
                }
                else -> {
                    activity?.let { ScanErrorActivity.start(it, result) }
                }
            }

        } catch (e: JsonSyntaxException) {
            verifyIsAlipayOrWxCode(result)
        } catch (e: JsonParseException) {
            verifyIsAlipayOrWxCode(result)

        }
    }

    private fun verifyIsAlipayOrWxCode(result: String?) {
        try {
            //是支付宝链接则打开链接
            if (result?.contains("alipay") == true) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result)))
            } else {
                activity?.let { ScanErrorActivity.start(it, result ?: "") }
            }
        } catch (e: Exception) {
            activity?.let { ScanErrorActivity.start(it, result ?: "") }
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        try {
            when (msg?.what) {
                R.id.notifyContactOfDelete -> {
                    //删除联系人后，移除对应会话
                    if (msg.obj != null) {
                        val existing = mAdapter?.data?.filter { it.receiveId.get() == msg.obj }
                        if (!existing.isNullOrEmpty()) {
                            val conversationId = existing.get(0).conversationId
                            mAdapter?.data?.indexOf(existing.get(0))?.let { mAdapter?.remove(it) }
                            LCChatConversationHelp.getInstance(activity).deleteAllByConversationId(conversationId)
                            LCChatLastConversationHelp.getInstance(activity).deleteByConversationId(conversationId)
                        }
                    }
                }
                //成员退群，刷新群头像
                R.id.notifyMemberQuitGroup -> {
                    val nodeId = msg.obj as String?
                    val existing = mAdapter?.data?.filter { it.conversationId == nodeId }
                    existing?.map { updateGroupAvatar(it) }
                }
                //清空聊天记录后，清空列表对应聊天item的内容后，发送消息给服务器
                R.id.notifyClearHistoryChat -> {
                    val conversationId = msg.obj as String?
                    //清除对应item内容
                    val existing = mAdapter?.data?.filter { it.conversationId == conversationId }

                    existing?.map {
                        it.preContent.set("")
                    }
                    EventUtils.postMessage(R.id.uploadConversationSyncTime, conversationId)

                }
                //消息免打扰
                R.id.notifyDisturb -> {
                    val bundle = msg.obj as Bundle?
                    val conversationId = bundle?.get("conversation_id") ?: ""
                    val disturbStatus = bundle?.get("status") ?: 0
                    val existing = mAdapter?.data?.filter { it.conversationId == conversationId }
                    existing?.map {
                        it.disturbStatus.set(disturbStatus as Int)
                    }
                }
                //消息置顶
                R.id.notifySetTop -> {
                    val bundle = msg.obj as Bundle?
                    val conversationId = bundle?.get("conversation_id") ?: ""
                    val disturbStatus = bundle?.get("status") ?: 0
                    val existing = mAdapter?.data?.filter { it.conversationId == conversationId }
                    existing?.map {
                        it.topStatus.set(disturbStatus as Int)
                    }
                    //相同topStatus排‘预览草稿’联系人优前
                    mAdapter?.data?.sortByDescending { !it.preContent.get().isNullOrBlank() }
                    //这里必须排一次序，防止出现将置顶用户覆盖成普通用户
                    mAdapter?.data?.sortByDescending { it.topStatus.get() }
                    //刷新
                    mAdapter?.notifyDataSetChanged()
                }
                //更新消息草稿
                R.id.notifyTxtDraft -> {
                    val bundle = msg.obj as Bundle?
                    val conversationId = bundle?.get("conversation_id") ?: ""
                    val content = bundle?.get("content") ?: ""
                    val existing = mAdapter?.data?.filter { it.conversationId == conversationId }
                    existing?.map {
                        ChatItemViewModel.setDraftPreContent(content as String, it)
                    }

                    //相同topStatus排‘预览草稿’联系人优前
                    mAdapter?.data?.sortByDescending { !it.preContent.get().isNullOrBlank() }
                    mAdapter?.data?.sortByDescending { it.topStatus.get() }
                    mAdapter?.notifyDataSetChanged()
                }
                //好友信息更新，更新对应会话条目
                R.id.notifyUserInfo -> {
                    val bundle = msg.obj as Bundle?
                    val accId = bundle?.get("userId") ?: ""
                    val nickName = bundle?.get("modifyName") ?: ""
                    val existing = mAdapter?.data?.filter { it.receiveId.get() == accId || it.sendUserId.get() == accId }
                    existing?.map {
                        if (it.chatType.get() == 0) {
                            if ((nickName as String).isNullOrEmpty()) {
                                it.conversationName.set(it.nickName.get())
                            } else {
                                it.conversationName.set(nickName)
                            }
                            LCChatLastConversationHelp.getInstance(activity).updateFriendRemarkNickName(accId as String, nickName)
                        } else {
                            if ((nickName as String).isNullOrEmpty()) {
                                it.sendReNickName.set("")
                            } else {
                                it.sendReNickName.set(nickName)
                            }
                            it.preContent.set(it.lastMessageContent)
                            LCChatLastConversationHelp.getInstance(activity).updateFriendRemarkNickName(it.receiveId.get(),accId as String, nickName)
                        }
                    }
                    mAdapter?.notifyDataSetChanged()

                }
                //转发到聊天或者收藏
                R.id.notify_forward_collect -> {
                    (msg.obj as String?)?.let {
                        val itemList = RecordJsonUtil.parseForwardJson(it)
                        if (!itemList.isNullOrEmpty()) {
                            ChooseChatActivity.start(activity, itemList as ArrayList<ForwardItem>, 0, "")
                        }
                    }
                }
                //清空所有会话
                R.id.notify_delete_all_conversation -> {
                    ToastHelper.showToast("清空成功")
                    mAdapter?.setNewData(null)
                    LCChatConversationHelp.getInstance(activity).deleteAllConversation()
                    LCChatLastConversationHelp.getInstance(activity).deleteAllConversation()
                    LCChatFilePathCacheHelp.getInstance(activity).deleteAllConversation()
                }
                //退群,移除对应item
                R.id.notifyQuitGroup -> {
                    val nodeId = msg.obj as String?
                    val existing = mAdapter?.data?.filter { it.conversationId == nodeId }
                    existing?.map {
                        if (it.disturbStatus.get() == 0) {
                            allUnReadCount -= it.unreadCount.get()
                            EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
                        }
                        mAdapter?.data?.indexOf(it)?.let { index -> mAdapter?.remove(index) }
                    }
                }
                //被移出群聊，移除对应会话
                R.id.notifyRemoveGroup -> {
                    if (msg.obj != null) {
                        val existing = mAdapter?.data?.filter { it.receiveId.get() == msg.obj }
                        if (!existing.isNullOrEmpty()) {
                            val conversationId = existing.get(0).conversationId
                            mAdapter?.data?.indexOf(existing.get(0))?.let { mAdapter?.remove(it) }
                            LCChatConversationHelp.getInstance(activity).deleteAllByConversationId(conversationId)
                            LCChatLastConversationHelp.getInstance(activity).deleteByConversationId(conversationId)
                        }
                    }
                }
                //修改会话名称
                R.id.notifyGroupNameModify -> {
                    val bundle = msg.obj as Bundle?
                    val accId = bundle?.get("groupId") ?: ""
                    val nickName = bundle?.get("modifyName") ?: ""
                    val existing = mAdapter?.data?.filter { it.receiveId.get() == accId }
                    if (!existing.isNullOrEmpty()) {
                        existing.get(0).conversationName.set(nickName as String)
                    }
                }
                //修改会话头像
                R.id.notifyGroupAvatarModify -> {
                    //头像
                    val bundle = msg.obj as Bundle?
                    val accId = bundle?.get("groupId") ?: ""
                    val nickName = bundle?.get("groupAvatar") ?: ""
                    val existing = mAdapter?.data?.filter { it.receiveId.get() == accId }
                    if (!existing.isNullOrEmpty()) {
                        existing.get(0).conversationIcon.set(nickName as String)
                    }
                }
                //更新联系人拉黑状态，刷新列表
                R.id.notifyFriendBlack -> {
                    loadConversation()
                }
                //在群聊中修改群内昵称
                R.id.notifyGroupInNameModify -> {
                    val bundle = msg.obj as Bundle?
                    val accId = bundle?.get("id") ?: ""
                    val userID = bundle?.get("receiveId") ?: ""
                    val nickName = bundle?.get("groupNickName") ?: ""
                    val existing = mAdapter?.data?.filter { it.receiveId.get() == userID }
                    existing?.map {
                        it.sendReNickName.set(nickName as String)
                        it.preContent.set(it.lastMessageContent)
                        LCChatLastConversationHelp.getInstance(activity).updateFriendRemarkNickName(it.receiveId.get(),accId as String, nickName)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                //更新联系人头像
                R.id.notifyUserAvatar -> {
                    val bundle = msg.obj as Bundle?
                    val accId = bundle?.get("id") ?: ""
                    val avatar = bundle?.get("avatar") ?: ""
                    val existing = mAdapter?.data?.filter { it.receiveId.get() == accId }
                    existing?.map {
                        it.conversationIcon.set(avatar as String)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                //更新连接状态
                R.id.refreshConnectState -> {
                    verifyAVIMClientConnect()
                }
                //杀死进程
                R.id.killProgress -> {
                    try {
                        LogUtil.i("进程被杀死")
                        ActivityManager.getInstance().finishAllActivity()
                        AppReflectionMgr.killAppProcess(context)
                    }catch (e:Exception){
                            e.printStackTrace()
                        }
                }
                //检查会话是否需要同步
                R.id.checkIfNeedConversationSyncTime -> {
                    val resultBean = msg.obj as CheckConversationSyncTimeBean?
                    if (resultBean != null) {

                    }
                }
                //更新同步时间戳
                R.id.uploadConversationSyncTime -> {
                    val conversationId = msg.obj as String?
                    if (conversationId != null) {
                        viewModel?.run {
                            groupChatRepository?.uploadConversationSyncTime(conversationId, System.currentTimeMillis(), object : RequestCallback<Any> { override fun onSuccess(data: Any?, msg: String) {} })
                        }
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 延时清空剪切板
     */
    private fun copydata() {
        Handler().postDelayed({
                clearClipboard()
            }, 1000)

    }

    /**
     * 清空剪切板
     */
    fun clearClipboard() {
        val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            cm.primaryClip!!.let {
                cm.setPrimaryClip(it)
                cm.setText(null)
            }
        } catch (e: Exception) {
        }

    }

    private fun verifyAVIMClientConnect() {
        FastClickHelper.isNotFastClick()
    }

    /**
     * 重连长连接
     */
    private fun reOpenClient() {
        EventBus.getDefault().post(LoginEvent())
    }
}
