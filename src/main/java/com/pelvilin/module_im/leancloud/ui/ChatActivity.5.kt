package com.pelvilin.module_im.leancloud.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.PicChoiceHelper
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.concurrent.Semaphore
import permissions.dispatcher.ktx.constructPermissionsRequest

open class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>()
    , View.OnLayoutChangeListener {

    var mConversation: AVIMConversation? = null
    var mAdapter: ChatMultiMsgAdapter? = null
    private var start = false
    private var running = false
    /**
     * Both semaphores start with zero permits, so an acquire blocks until a release. onDestroy
     * releases one permit on each to wake anything still waiting.
     */
    private val semaphoreStart = Semaphore(0)
    private val semaphoreStop = Semaphore(0)

    //转发对象列表
    private var mForwardMessages: List<ForwardItem>? = null
    //撤回消息类型
    private var mRecallMessageType: Int? = 0
    var mConversationIcon: String? = null
    var mConversationName: String? = null

    private fun clearUnreadCount() {
        // A null conversation counts as zero unread, and read() is only called when something is
        // unread.
        if ((mConversation?.unreadMessagesCount ?: 0) > 0) {
            mConversation?.read()
        }
    }

    override fun onResume() {
        super.onResume()
        EventUtils.postMessage(R.id.refreshConnectState)
        // The tag added on resume is removed in onPause. The conversationId may be null here.
        LCIMNotificationUtils.addTag(mConversation?.conversationId)
        mAdapter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        LCIMNotificationUtils.removeTag(mConversation?.conversationId)
        mAdapter?.onPause()
    }

    override fun onDestroy() {
        // Both flags are cleared before the semaphores are released below, so they already read
        // false when any waiting thread is woken.
        running = false
        start = false
        // Teardown runs inside try so a failure here still reaches super.onDestroy(). A throw
        // stops the remaining steps in this block, though.
        try {
            mAdapter?.stopVoiceAnim()
            semaphoreStart.release()
            semaphoreStop.release()
            mAdapter?.onDestory()
            stopScreenShotListen()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The base class is torn down only after this activity's own cleanup.
        super.onDestroy()
    }

    /**
     * 图片选择条件 选择9张图片 支持相机
     */
    fun toPhoto() {
        // The granted callback can run more than once. This flag makes the picker open at most
        // once per toPhoto call.
        var isNotJump = true
        constructPermissionsRequest(
            "android.permission.CAMERA"
            , "android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , onShowRationale = { it.proceed() }
            , onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) }
            , onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }) {
            if (isNotJump) {
                isNotJump = false
                // Up to 9 items, camera allowed, no preselection. Request code 1 is the one
                // handled in onActivityResult.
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
        // Same one-shot guard as in toPhoto.
        var isNotJump = true
        constructPermissionsRequest(
            "android.permission.CAMERA"
            , "android.permission.RECORD_AUDIO"
            , "android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , onShowRationale = { it.proceed() }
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
        // Results are ignored unless the picker returned RESULT_OK with a non-null Intent.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    //图片或视频回调
                    val selectList: List<LocalMedia>? =
                        PictureSelector.obtainMultipleResult(data)
                    if (!(selectList == null || selectList.isEmpty())) {
                        // A lone mp4 selection is not published as pictures. Any other non-empty
                        // selection, including mixed ones, goes to publishPicList.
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
                    // This is a hard cast, so an extra of another type throws ClassCastException.
                    // Case 9 uses as? and gets null instead.
                    data.getSerializableExtra("chooseFriends")?.let { it1 ->
                        chooseFriendsBean = it1 as Contacts
                    }

                    chooseFriendsBean?.let { it1 ->
                        val dialog = CardSendDialog(this@ChatActivity)
                        dialog.setNickName(mConversationName ?: "")
                            .setAvatar(mConversationIcon ?: "")
                            .setCardName(String.format(getString(R.string.str_card_name), it1.nickName))//好友
                            .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                                override fun onSend(content: String?) {
                                    publishCard(it1)
                                    // The card is published before the optional text, which goes
                                    // through the keyboard listener. That listener may still be
                                    // null.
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
                    chooseFriendsBean?.let { entity ->
                        setAtUserContent(entity.id, if (!entity.groupNickName.isNullOrEmpty()) entity.groupNickName else entity.ni)
                    }
                    // A specific mention and "atAll" are not exclusive. Both are inserted when
                    // both are present.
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
                        // An unset group nickname is stored as an empty string, not null.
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

    private fun publishTxtMsg(text: String) {
        // An invalid conversation returns before anything is added to the list or cache.
        if (!verifyConversation()) return
        //文本消息
        val msgItem = ChatMsgItemViewModel()
        msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
        msgItem.chatType.set(ChatMsgType.TXT)
        msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
        msgItem.timeClearType.set(viewModel.timeClearType.get())
        msgItem.isMineMsg.set(true)
        msgItem.text.set(text)
        // The time marker check runs with the send time before the new row is added.
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(msgItem)
        viewModel.chatContent.set("")

        // The message is shown locally and cached before it is published, so it is on screen
        // before any network result.
        smoothToBottom() //主动发送滚到底部
        //本地会话管理
        LCChatConversationHelp.getInstance(this)
                .cacheConversation(mConversation,
                        AVIMMessageHelper.getTxtMessage(mConversation, msgItem, getAttachment(msgItem)),
                        false)
        //发布消息
        publishTxtMessage(msgItem)
    }

    private fun publishPicList(imgList: List<LocalMedia>) {
        if (!verifyConversation()) return
        // Runs only for its side effect. Every item gets its compressPath before any message is
        // built, and the mapped list is discarded.
        imgList.map {
            val fileName = if ((!StringUtil.isNullOrWhiteSpace((it.fileName)))) it.fileName else StringUtil.getPictureFileName(it.filePath)
            it.compressPath = BitmapUtil.scaleBitmap(this, it.filePath, fileName)
        }
        imgList.forEach {
            // A missing path or file shows a toast for that item only. The remaining images are
            // still sent.
            if (!TextUtils.isEmpty(it.filePath)) {
                if (File(it.filePath).exists()) {
                    // The size is read from the compressed copy. Index 0 is width and index 1 is
                    // height.
                    val imgSize = BitmapUtils.getImageSize(it.compressPath)
                    val msgItem = ChatMsgItemViewModel()
                    msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                    msgItem.chatType.set(ChatMsgType.IMG)
                    msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
                    msgItem.timeClearType.set(viewModel.timeClearType.get())
                    // 1 marks a send-as-original image, 0 a compressed one.
                    msgItem.useAsOrigin.set(if (it.isOriginal) 1 else 0)
                    msgItem.picPath.set(it.filePath)
                    msgItem.thumbImagePath.set(it.compressPath)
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

    private fun publishPicUrl(imgUrl: String, imgWidth: Int, imgHeight: Int) {
        if (!verifyConversation()) return
        if (!TextUtils.isEmpty(imgUrl)) {
            val msgItem = ChatMsgItemViewModel()
            msgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
            msgItem.chatType.set(ChatMsgType.IMG)
            msgItem.timeClearStatus.set(viewModel.timeClearStatus.get())
            msgItem.timeClearType.set(viewModel.timeClearType.get())

            msgItem.picUrl.set(imgUrl)
            // There is no separate thumbnail for a remote image, so the full URL doubles as the
            // thumbnail.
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
            // The return leaves publishCard itself, so nothing is added or cached. A null contacts
            // does nothing at all.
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
        // A null or empty id is ignored without a toast.
        if (messageId.isNullOrEmpty()) {
            return
        }
        val msgItem = ChatMsgItemViewModel()
        msgItem.messageType = ChatMsgItemViewModel.TYPE_RECALL
        msgItem.chatType.set(ChatMsgType.RECALL)
        // A null recall type is sent as -1. The field starts at 0.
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

    inner class OnKeyBoardClickListener : ChatViewModel.Listener {
        override fun onSendClick(content: String?) {
            viewModel?.let {
                // The content is trimmed before the blank check, so whitespace-only input counts
                // as blank.
                if (!StringUtil.isNullOrWhiteSpace(viewModel.chatContent.get()?.trim())) {
                    val content = viewModel.chatContent.get()?.trim()?.copyOfLastDot()
                    if (StringUtil.isNullOrWhiteSpace(content)) {
                        content?.let {
                            // When needPurifyText is set, emoji are filtered out before sending.
                            publishTxtMsg(if (needPurifyText) it.filterEmoji() else it)
                        }
                    }
                }
            }
        }

        override fun clearUnReadClick(view: View) {
            clearUnreadCount()
        }

        override fun onSendCardClick(contacts: Contacts) {
            publishCard(contacts)
        }
    }

    /**
     * Null until assigned. Callers use safe calls, so a send before assignment is skipped.
     */
    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null
}
