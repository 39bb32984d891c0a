/*
 * Shows another user's profile, loaded from the accountId extra, and drives the friend actions
 * around it. The view model fetches the profile into a LiveData; the observer copies it into
 * userInfo, picks the stranger or friend layout from status, and refreshes the local profile and
 * conversation caches. Adding a friend goes through an input dialog whose request callbacks reach
 * back into userInfo, mConversation and saveMessage. Sending this user's card to a picked contact
 * runs onActivityResult, then publishCard, then publishCardMessage. Each send is gated by a cached
 * relation check; for a peer with relation 0 or 2 it marks the message failed and leaves a local
 * system notice.
 */
package com.pelvilin.module_im.friend.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import cn.leancloud.im.v2.AVIMTypedMessage
import com.google.gson.Gson
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.scriptkilluser.utils.getSexIcon
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.InputDialog
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityFriendInfoBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import java.util.UUID

class FriendInfoActivity : BaseActivity<FriendInfoViewModel, ActivityFriendInfoBinding>() {

    /**
     * Profile id from the start intent. A null value skips the fetch in initView and on
     * notifyUserInfo.
     */
    @JvmField
    var accountId: String? = null
    /**
     * Peer for card and system messages: either the contact picked in onActivityResult or one
     * rebuilt from userInfo by saveMessage. The getAttachment maps take their receive fields from
     * it, and the relation lookups take its id.
     */
    private var contact: Contacts? = null

    /**
     * Latest profile pushed by the observer. It is null until the first fetch returns, so clicks
     * before then do nothing or pass nulls.
     */
    var userInfo: UserInfo? = null

    /**
     * Target of every cache and publish call here. It is set to the picked contact's conversation
     * in onActivityResult or to the new friend's by AddFriendCallback, and it is null when the
     * chat client is null.
     */
    internal var mConversation: AVIMConversation? = null

    // The base class keeps viewModel protected; the request callbacks of this screen read it through here
    internal val friendInfoViewModel: FriendInfoViewModel
        get() = viewModel

    companion object {
        /**
         * Does nothing for a null context. The extra key must match the one read in initView.
         */
        fun start(c: Context?, accountId: String?) {
            c?.run {
                startActivity(Intent(this, FriendInfoActivity::class.java).putExtra("accountId", accountId))
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.info
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_info
    }


    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // Read before the fetch at the end of this method, which is skipped when the extra is
        // missing.
        accountId = intent?.getStringExtra("accountId")
        binding?.title?.setListener(TitleBarListener(this))
        binding?.tvAddFriend?.click {
            addFriends()
        }
        binding.clSetRemark.click {
            SettingRemarkActivity.start(this@FriendInfoActivity, userInfo?.id, userInfo?.getNickname())
        }
        binding.clToAlbum.click {

        }
        binding.llToChat.click {
            // The chat entry works only for relation 1 or 2, and with add status 0 it reopens the
            // greeting dialog instead. For example, status 1 with buddyStatus 0 shows the dialog,
            // status 2 with buddyStatus 1 opens ChatActivity, and status 0 or no profile does
            // nothing.
            if (userInfo?.status == 2 || userInfo?.status == 1) {
                if (userInfo?.buddyStatus == 0) {
                    addFriends()
                } else {
                    userInfo?.run {
                        ChatActivity.action(this@FriendInfoActivity, id, chatId, nickName, avatar, 0)
                    }
                }
            }
        }
        accountId?.run {
            viewModel.getFriendInfo(this)
        }
        // long press copies the silent number
        binding.tvNo.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Copies an empty string when the profile or its number is missing.
                StringUtil.copyToClip(userInfo?.silentNumber ?: "")
                return true
            }
        })

    }

    private fun addFriends() {
        // Prefills the greeting with the user's own nickname, or the phone number when that is
        // null. The confirm listener is the owner type that AddFriendCallback later calls back
        // through.
        InputDialog(this)
                .setTitle("问候好友")
                .setMessage("问候好友，让好友更快认出你")
                .setContent("我是${UserInfoUtils.userNickName
                        ?: UserInfoUtils.phone}")
                .setConfirmText("发送")
                .setListener(AddFriendDialogListener(this)).show()
    }


    override fun initViewObservable() {
        super.initViewObservable()

        // Runs on every profile emission. An in-place status change by the block or unblock
        // callbacks does not trigger it.
        viewModel.userInfo.observe(this, Observer {
            userInfo = it
            when (userInfo?.status) {
                0 -> {//非好友
                    binding.llFriendView.visibility = View.GONE
                    binding.tvAddFriend.visibility = View.VISIBLE
                    binding.llFriendView.visibility = View.GONE
                    binding.tvAddFriend.visibility = View.VISIBLE

                }
                1, 2 -> {//好友
                    binding.llFriendView.visibility = View.VISIBLE
                    binding.tvAddFriend.visibility = View.GONE
                    binding.title.rightImageButton.setImageResource(R.mipmap.nav_more_white)
                    /**
                     * 好友关系: 0,非好友 1,好友 2,黑名单
                     * 好友添加状态: 0,未添加好友 1,已添加好友
                     */
                    if (userInfo?.status == 1 && userInfo?.buddyStatus == 0) {
                        // Relation 1 with add status 0 turns the chat button into a verification
                        // request and shows the tip. It also sets isBlackStatus true, the same
                        // flag the block callback sets.
                        binding.tvSendMessageText.text = "发送好友验证"
                        binding.ivSendMessageImg.visibility = View.GONE
                        binding.tvTip.visibility = View.VISIBLE
                        viewModel.isBlackStatus.set(true)
                        binding.tvTip.text = "对方已经把你删除，请先发送朋友验证，对方验证通过后才能聊天"
                    }
                }
            }
            // Shows the remark only when it is non-empty and differs from the nickname. For
            // example, remark "Al" with nickname "Alice" gives the title "Al" and a visible
            // nickname line; a null or equal remark gives "Alice" with that line hidden.
            val name = if ((it.remarkName ?: "") == it?.nickName
                    || TextUtils.isEmpty(it?.remarkName)) it?.nickName else it.remarkName ?: ""
            binding.tvNickName.text = name
            binding.tvNi.text = "昵称：" + it?.nickName
            binding.tvNi.visibility = if ((it.remarkName ?: "") == it?.nickName
                    || TextUtils.isEmpty(it?.remarkName)) View.GONE else View.VISIBLE
            binding.tvNo.text = it?.silentNumber ?: ""
            // A sex value that is not a number reaches getSexIcon as null.
            binding.ivSex.setImageResource(getSexIcon(it.sex?.toIntOrNull()))
            binding.ivHeadPic.visibility = View.VISIBLE
            ImageLoadUtil.loadNormalImg(this, it?.avatar ?: "", binding.ivHeadPic, R.drawable.head_def)

            // Keeps the local profile and conversation caches in step with the fetched profile.
            LCChatProfileCacheHelp.getInstance().updateUserInfo(userInfo)
            LCChatConversationHelp.getInstance(this).updateUserInfo(accountId, it.nickName, it.remarkName, it.avatar)
            // The chat entry and its divider are shown only when a cached message exists for this
            // chat id, and hidden otherwise.
            LCChatConversationHelp.getInstance(this).queryFirstOldMessage(userInfo?.chatId, object : LCChatConversationHelp.QueryLastMessageCallBack {
                override fun onCallBack(model: IMMessageModel?) {
                    if (model != null) {
                        binding.llToChat.visibility = View.VISIBLE
                        binding.dividerToChat.visibility = View.VISIBLE
                    } else {
                        binding.llToChat.visibility = View.GONE
                        binding.dividerToChat.visibility = View.GONE
                    }
                }
            })
        })


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the contact picker: the Contacts under chooseFriends becomes the peer and its
        // conversation becomes the target. This profile's user is then offered to that contact as
        // a card.
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            contact = data?.getSerializableExtra("chooseFriends") as Contacts?
            mConversation = LCChatKit.getInstance().client?.getConversation(contact?.chatId)
            contact?.run {

                CardSendDialog(this@FriendInfoActivity)
                        .setNickName(nickName ?: "")
                        .setAvatar(avatar ?: "")
                        .setCardName(String.format(getString(R.string.str_card_name), userInfo?.nickName
                                ?: ""))
                        .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                            override fun onSend(value: String?) {
                                // Sends the card first. A non-null dialog value then also goes out
                                // as a plain text message to the same conversation.
                                publishCard()
                                value?.run {
                                    val msg = ChatMsgItemViewModel().apply {
                                        messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                                        chatType.set(ChatMsgType.TXT)
                                        isMineMsg.set(true)
                                        text.set(this@run)
                                    }
                                    publishTxtMessage(msg)
                                }
                            }
                        }).show()
            }
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        msg?.run {
            when (what) {
                // Refetches the profile so that changes reach the screen through the observer.
                R.id.notifyUserInfo -> {
                    accountId?.run {
                        viewModel.getFriendInfo(this)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Caches a local system message into mConversation saying the friend was added.
     * AddFriendCallback must therefore bind mConversation before calling this.
     */
    internal fun saveMessage() {
        // The contact is filled from userInfo first because getAttachment reads its receive
        // fields.
        contact = contact ?: Contacts()
        contact?.run {
            avatar = userInfo?.avatar ?: ""
            id = userInfo?.id ?: ""
            nickName = userInfo?.nickName ?: ""
        }

        val msg = AVIMSystemMessage().apply {
            // The message is built locally with a random id and the current time; it is cached,
            // not sent through the chat client.
            from = UserInfoUtils.userId
            attrs = getAttachment()
            timestamp = System.currentTimeMillis()
            messageId = UUID.randomUUID().toString()
            text = "您已添加了${userInfo?.nickName}，现在可以开始聊天了"
        }
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, msg, true)
    }

    private fun publishCard() {
        // Stops with a toast when the picked contact has no id.
        contact?.run {
            if (id.isNullOrEmpty()) {
                ToastHelper.show("名片不存在")
                return
            }
            // The card carries userInfo, the profile shown on this screen, while the receive
            // fields come from the picked contact.
            val msg = ChatMsgItemViewModel().apply {
                messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                chatType.set(ChatMsgType.CARD)
                val userData = Contacts()
                userData.avatar = userInfo?.avatar ?: ""
                userData.id = userInfo?.id ?: ""
                userData.nickName = userInfo?.nickName ?: ""
                userData.chatId = userInfo?.chatId ?: ""
                uuid = messageUUID
                cardModel.set(userData)
                isMineMsg.set(true)
            }

            // The card is cached locally before sending. publishCardMessage then updates the
            // status and caches the returned copy.
            LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation
                    , AVIMMessageHelper.getCardMessage(mConversation, msg, getCardAttachment(msg))
                    , false)
            publishCardMessage(msg)
        }
    }

    /**
     * Returns getAttachment2 plus the card's Contacts as JSON under userDetailModel.
     * publishCardMessage builds the same map inline.
     */
    private fun getCardAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> {
        val map = getAttachment2(model).apply {
            put("userDetailModel", Gson().toJson(model.cardModel.get()))
        }
        return map
    }

    private fun publishCardMessage(model: ChatMsgItemViewModel) {

        // A peer with relation 0 or 2 stops the send; by then verifyChatRelation has already
        // marked the model failed.
        if (!verifyChatRelation(model)) {
            return
        }

        val attachments = getAttachment2(model).apply {
            put("userDetailModel", Gson().toJson(model.cardModel.get()))
        }
        LCIMPublishHelper.publishCardMsg(mConversation, model, attachments, object : OnSendMessageListener {
            // Both outcomes record the message id and cache the returned message; they differ only
            // in the status set.
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    /**
     * Looks up the peer's cached relation. Relation 0 or 2 marks the model and its stored row
     * failed, posts a system notice and yields false. No cached user, an error or any other
     * relation yields true.
     */
    private fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean {

        var isContinue = true
        // isContinue is read after queryUser returns, so the result reflects the lookup only when
        // done runs before that. A later callback can no longer change the returned value.
        LCChatProfileCacheHelp.getInstance().queryUser(contact?.id, object : LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, e: Exception?) {
                if (imUser != null) {
                    val relation = imUser?.friendAndSelfRelation
                    when (relation) {
                        0 -> {//删除了
                            isContinue = false
                            model.chatStatus.set(ChatState.ERROR)
                            publishSystem("对方已将您从好友列表中删除")
                            LCChatConversationHelp.getInstance(this@FriendInfoActivity).updateMessageStatus(mConversation?.conversationId,
                                    model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)
                        }
                        2 -> {//拉黑了
                            isContinue = false
                            model.chatStatus.set(ChatState.ERROR)
                            publishSystem("对方已屏蔽您的消息")
                            LCChatConversationHelp.getInstance(this@FriendInfoActivity).updateMessageStatus(mConversation?.conversationId,
                                    model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)
                        }
                    }
                }
            }
        })

        return isContinue
    }

    /**
     * Sends without a relation check, using getAttachment, whose UUID comes from the contact
     * rather than the model. On failure the message is only marked, not cached.
     */
    private fun publishTxtMessage(model: ChatMsgItemViewModel) {

        LCIMPublishHelper.publishTxtMsg(mConversation, model, getAttachment(), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    /**
     * Sender fields come from the signed-in user and receive fields from contact. A null contact
     * leaves the receive fields null.
     */
    private fun getAttachment(): MutableMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("nickname", UserInfoUtils.userNickName)
            put("avatar", UserInfoUtils.userAvatar)
            put("id", UserInfoUtils.userId)
            put("receiveId", contact?.id)
            put("receiveNickName", contact?.nickName)
            put("receiveAvatar", contact?.avatar)
            put("conversationType", 0)
            put("UUID", contact?.uuid)
        }
    }

    /**
     * Same as getAttachment, except that the UUID is the model's own messageUUID.
     */
    private fun getAttachment2(model: ChatMsgItemViewModel): MutableMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("nickname", UserInfoUtils.userNickName)
            put("avatar", UserInfoUtils.userAvatar)
            put("id", UserInfoUtils.userId)
            put("receiveId", contact?.id)
            put("receiveNickName", contact?.nickName)
            put("receiveAvatar", contact?.avatar)
            put("conversationType", 0)
            put("UUID", model.messageUUID)
        }
    }


    /**
     * Caches the notice locally, then hands it to publishSystemMessage. That method sends it only
     * if the peer relation passes verifySystemContinue.
     */
    private fun publishSystem(content: String) {

        val msg = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SYSTEM
            chatType.set(ChatMsgType.SYSTEM)
            text.set(content)
            isMineMsg.set(true)
            contact?.run {
                uuid = messageUUID
            }
        }
        LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation,
                AVIMMessageHelper.getSystemMessage(mConversation, msg, getAttachment2(msg)), false)

        publishSystemMessage(msg)
    }

    private fun publishSystemMessage(model: ChatMsgItemViewModel) {

        if (!verifySystemContinue(model)) {
            return
        }

        LCIMPublishHelper.publishSystemMsg(mConversation, model, getAttachment2(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    /**
     * Uses the same cached lookup as verifyChatRelation. Relation 0 or 2 caches a separate local
     * copy of the notice with a fresh id and yields false. Anything else, including no cached
     * user, yields true, and as there the result holds only if done runs before queryUser returns.
     */
    private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean {

        var isContinue = true
        LCChatProfileCacheHelp.getInstance().queryUser(contact?.id, object : LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, e: Exception?) {
                if (imUser != null) {
                    val relation = imUser?.friendAndSelfRelation
                    when (relation) {
                        0, 2 -> {
                            isContinue = false
                            val systemMessage = AVIMSystemMessage().apply {
                                attrs = getAttachment2(model)
                                text = model.text.get()
                                timestamp = System.currentTimeMillis()
                                messageId = UUID.randomUUID().toString()
                            }
                            LCChatConversationHelp.getInstance(this@FriendInfoActivity).cacheConversation(mConversation, systemMessage, false)
                        }
                    }
                }
            }

        })


        return isContinue
    }
}
