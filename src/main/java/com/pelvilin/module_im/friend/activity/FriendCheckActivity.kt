/*
 * Shows an incoming friend request passed in the intent, lets the user accept it, and then sets up
 * the chat with the new friend. Tapping submit calls applyOpt on the view model. A non-empty
 * isApplySuccess result posts two events, marks the local request status as "1" and requests the
 * friend's user info. The userInfo observer then does several things in order: it stores the
 * receiver and conversation fields, publishes a contact-sync message, schedules a greeting one
 * second later, and asks the last-conversation store whether this chat already exists.
 * initUserData must run before sendMessage and saveMessage, because both read mConversation and
 * the receiver fields it sets.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.scriptkilluser.utils.getApplyTypeDes
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityFriendCheckBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import java.util.HashMap
import java.util.UUID

/**
 * 好友验证
 */
class FriendCheckActivity : BaseActivity<FriendInfoViewModel, ActivityFriendCheckBinding>() {
    /**
     * Always 0 here. It is written as conversationType into both the greeting attrs map and the
     * attachment map.
     */
    private var mChatType = 0 //聊天类型

    private var mReceiveId: String = ""//接收人id
    private var mConversationName: String? = ""//会话名称
    private var mConversationIcon: String? = ""//会话头像
    /**
     * The request read from the intent. If the extra is missing it stays null, and submit then
     * sends empty strings for both ids.
     */
    private var friendInfo : NewFriendBean ? =null
    private var mPublicId: String = "" //公共账号id


    //当前会话
    private var mConversation: AVIMConversation? = null

    companion object {
        /**
         * Does nothing when the context is null. The bean is read back with getParcelableExtra, so
         * it travels as a Parcelable under the key "friendInfo".
         */
        fun start(c: Context?, friendInfo: NewFriendBean?) {
            c?.startActivity(Intent(c, FriendCheckActivity::class.java).putExtra("friendInfo", friendInfo))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_friend_check
    override fun initVariableId() = 0
    override fun initViewModel() = ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .leftIconRes(R.mipmap.nav_close)
            .build()
    }

    override fun initView() {
        super.initView()
        val friendInfoT = intent.getParcelableExtra<NewFriendBean>("friendInfo")
        this.friendInfo = friendInfoT
        if (friendInfoT != null){
            ImageLoadUtil.loadCircleImg(
                this, friendInfoT.avatar, binding.ivHeadPic, R.drawable.head_def
            )
            binding.tvName.text = friendInfoT.nickName
            // A null silentNumber still shows the label, followed by an empty value.
            binding.tvSilentNumber.text = "甬聊号："+ (friendInfoT.silentNumber?:"")
            binding.tvApplyType.text = "来源：${getApplyTypeDes(friendInfoT.applyType)}的添加"
            binding.tvRegards.text =friendInfoT.regards
        }

        binding.tvSubmit.click {
            // Missing id or accountId fall back to "", so applyOpt is always called, even with no
            // request loaded.
            viewModel.applyOpt(friendInfo?.id?:"",friendInfo?.accountId?:"")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.isApplySuccess.observe(this, Observer {
            // A null or empty result is ignored. A non-empty value is treated as the new friend's
            // id: it is posted in both events and passed to getFriendInfo.
            if (!TextUtils.isEmpty(it)){
                ToastHelper.show("验证通过")
                EventUtils.postMessage(
                    R.id.notifyContactOfAdd, it
                )
                EventUtils.postMessage(
                    R.id.notifyApplyAddFriendStatus, it
                )
                // Updates the locally stored request, keyed by the requester's accountId, to
                // status "1".
                LCChatConversationHelp.getInstance(this).updateApplyAddFriendStatus(friendInfo?.accountId,"1")
                viewModel.getFriendInfo(it)
            }
        })

        viewModel.userInfo.observe(this, Observer {
            initUserData(it)

            //发布同步通讯录的消息
            LCIMPublicPublishHelper.publishSyncContactsMsg(
                it.chatId,
                it.id,null
            )
            // Runs one second after initUserData, so it uses the mConversation and receiver fields
            // set just above.
            Handler().postDelayed({
                sendMessage(it)
            }, 1000)
            LCChatLastConversationHelp.getInstance(this).queryConversation(
                it.chatId,object :LCChatLastConversationHelp.QueryMessageByConversationIdCallBack{
                    override fun onCallBack(imConversationModel: IMConversationModel?) {
                        // Greeting messages are cached only when the local store has no
                        // conversation for this chatId, which avoids duplicates for an existing
                        // chat. finish() runs only on this success path; onError leaves the screen
                        // open.
                        if (imConversationModel == null){
                            //他人的消息存储到数据库
                            saveMessage(it)
                        }
                        finish()
                    }

                    override fun onError() {

                    }
                })


        })

    }

    /**
     * 初始化会话基本信息
     */
    private fun initUserData(
        f: UserInfo
    ) {
        // Falls back to "" when the friend's id is null.
        mReceiveId = f.id ?: ""
        mConversationName = f.getNickname()
        mConversationIcon = f.avatar
        mChatType = 0
        val client: AVIMClient? = LCChatKit.getInstance().client
        // Stays null when the chat client is null, and that null is then passed on to the publish
        // and cache helpers.
        mConversation = client?.getConversation(f.chatId)
    }

    /**
     * Caches a "我是<nickname>" text message as if sent by the friend (from is the friend's id).
     * Both the sender and receiver attrs hold the friend's own data. Then adds the two system
     * notices.
     */
    internal fun saveMessage(it: UserInfo) {
        val map = HashMap<String, Any?>()
        map["nickname"] = it.getNickname()
        map["avatar"] = it.avatar
        map["id"] = it.id
        map["receiveId"] = it.id
        map["receiveNickName"] = it.getNickname()
        map["receiveAvatar"] = it.avatar
        map["conversationType"] = mChatType
        // This UUID goes into the attrs and is separate from the messageId generated below.
        map["UUID"] = UUID.randomUUID().toString()
        val message = AVIMTextMessage()
        message.from = it.id
        message.attrs = map
        message.messageId = (UUID.randomUUID().toString())
        message.text = "我是" + it.getNickname()
        message.timestamp = System.currentTimeMillis()
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, message, true)
        publishSystemMsg(it.getNickname(), map)
    }


    internal fun sendMessage(it: UserInfo) {
        val model = ChatMsgItemViewModel()
        model.messageType =  ChatMsgItemViewModel.TYPE_MINE_TEXT
        model.chatType.set(ChatMsgType.TXT)
        model.isMineMsg.set(true)
        model.text.set("已经添加为好友，现在可以开始聊天了")
        publishTxtMessage(model)
    }

    private fun publishTxtMessage(model: ChatMsgItemViewModel){
        // The attachment getter builds a new map on each access, so it reflects the current
        // receiver fields.
        LCIMPublishHelper.publishTxtMsg(mConversation,model, attachment, null)
    }

    /**
     * 将系统消息缓存到会话
     */
    private fun publishSystemMsg(nickname: String?, map: HashMap<String, Any?>) {
        // One message object is cached twice. Before the second cacheConversation call it gets a
        // new messageId, timestamp and text, so the two entries have distinct ids.
        val message = AVIMSystemMessage()
        message.from = UserInfoUtils.userId
        message.attrs = map
        message.timestamp = System.currentTimeMillis()
        message.messageId = (UUID.randomUUID().toString())
        message.text = "以上是打招呼内容"
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, message, false)
        message.messageId = (UUID.randomUUID().toString())
        message.timestamp = System.currentTimeMillis()
        message.text = "您已经添加了" + nickname + ",现在可以开始聊天了。"
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, message, false)
    }

    private val attachment: Map<String, Any?>
        get() {
            // The sender fields come from the logged-in user and the receiver fields from
            // initUserData. filterMessageStatus is fixed at 1 and appears only in this map, not in
            // the greeting attrs.
            val map: MutableMap<String, Any?> = HashMap()
            map["nickname"] = UserInfoUtils.userNickName
            map["avatar"] = UserInfoUtils.userAvatar
            map["id"] = UserInfoUtils.userId
            map["receiveId"] = mReceiveId
            map["receiveNickName"] = mConversationName
            map["receiveAvatar"] = mConversationIcon
            map["conversationType"] = mChatType
            map["filterMessageStatus"] = 1
            return map
        }


}
