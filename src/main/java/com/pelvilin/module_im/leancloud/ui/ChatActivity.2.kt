package com.pelvilin.module_im.leancloud.ui

import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.databinding.HeaderChatPageBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.help.kit.LCIMMessageHandler
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.helper.db.IMAtMeModel
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.utils.MessageTypeUtils
import java.util.ArrayList

open class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {
    @JvmField
    var mConversationId: String? = null
    @JvmField
    var mChatType = 0
    @JvmField
    var mReceiveId: String? = null
    private var mAdapter: ChatMultiMsgAdapter? = null
    private var mStartTimeStamp: Long = 0
    private var mAtMeLastTime: Long = 0

    private var mConversation: AVIMConversation? = null

    @JvmField
    var mFriendRemarkNickName: String? = ""
    private var mDraftContent: String? = ""
    private var mAtMessageId: String? = ""

    @JvmField
    var mConversationName: String? = null
    @JvmField
    var mConversationIcon: String? = null

    private var hideKeyBoardBeforeEmojiClick = false

    private fun initHeaderView() {
        val headerChatPageBinding = DataBindingUtil.inflate<HeaderChatPageBinding>(
            LayoutInflater.from(this), R.layout.header_chat_page, null, false
        )
        // The header shares the activity's view model, so it reflects the same state.
        headerChatPageBinding.viewModel = viewModel
        mAdapter?.addHeaderView(headerChatPageBinding.root)
    }

    private fun initConversation() {
        // 更新UI
        LCChatKit.getInstance().client?.getConversation(mConversationId)?.let {
            updateConversation(it)
        }

    }

    private fun verifyConversation(): Boolean {
        // A null conversation starts a fresh lookup and returns false. The caller must stop, and
        // the user has to retry.
        return if (mConversation == null) {
            initConversation()
            ToastHelper.show("正在重新创建会话，请稍后重试")
            false
        } else {
            true
        }
    }

    private fun loadChatConfig() {
        viewModel.screenshotStatus.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Screenshot listening runs only while screenshotStatus is 1; any other value
                // stops it.
                if (viewModel.screenshotStatus.get() == 1) {
                    startScreenShotListen()
                } else {
                    stopScreenShotListen()
                }
            }
        })

        viewModel.userInGroupStatus.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                // Status 0 means the user left the group. Cancel is labelled as a quick rejoin and
                // re-requests the group detail with 1, while confirm finishes the activity. This
                // dialog is cancelable by back and outside touch.
                if (viewModel.userInGroupStatus.get() == 0) {
                    val dialog = ConfirmDialog(this@ChatActivity)
                        .setTitle("你已退出该群组")
                        .setViceTitle("将不接受该群组消息，如需再次聊天，请重新加入该群组")
                        .setCancelText(ResUtils.getString(R.string.txt_quick_join))
                        .setConfirmText(ResUtils.getString(R.string.txt_leave_group), false)
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                viewModel.getGroupDetail(mReceiveId ?: "", 1)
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

        // accountStatus 1 blocks the chat. The dialog cannot be dismissed by back or outside
        // touch, and its confirm finishes the activity.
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


        viewModel.groupStatus.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Statuses 8 and 9 each show a dialog that cannot be dismissed by back or outside
                // touch, and confirm finishes the activity.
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



        // chatType 0 loads the private chat config and 1 loads the group detail, so any other
        // value loads neither. A null mReceiveId is sent as "".
        if (viewModel.chatType.get() == 0) {
            viewModel.getPrivateConfig(mReceiveId ?: "")
        } else if (viewModel.chatType.get() == 1) {
            viewModel.getGroupDetail(mReceiveId ?: "")
        }


    }


    private fun initKeyBoard() {
        KeyboardUtil.attach(
            this,
            binding.kpsPanel,
            object : KeyboardUtil.OnKeyboardShowingListener {
                override fun onKeyboardShowing(isShowing: Boolean) {
                    if (isShowing) {
                        viewModel.isShowPanel.set(true)
                        smoothToBottomPosition()
                    } else {
                        // Switching to the emoji panel also hides the keyboard. The flag keeps
                        // isShowPanel true for that one hide callback, and it is reset right
                        // after.
                        if (!hideKeyBoardBeforeEmojiClick) {
                            viewModel.isShowPanel.set(false)
                        }
                    }

                    if (hideKeyBoardBeforeEmojiClick) {
                        hideKeyBoardBeforeEmojiClick = false
                    }

                }
            })

        KPSwitchConflictUtil.attach(binding.kpsPanel, binding.editChat,
            object : KPSwitchConflictUtil.SwitchClickListener {
                override fun onClickSwitch(v: View?, switchToPanel: Boolean) {
                    // The flag is set before focus is dropped so the keyboard-hidden callback that
                    // follows sees it.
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

        binding.recyclerChat.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                }
                // Returning false lets the list keep scrolling and handling clicks. The panel and
                // keyboard close when the finger lifts.
                return false
            }
        })

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is handled on the down event, in this order: an open panel closes first, then
        // multi-select is left and the adapter restored, and only then onBackPressed runs.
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


    protected fun updateConversation(conversation: AVIMConversation?) {
        if (conversation != null) {
            // mConversation must be set before the page queries below. They call
            // verifyConversation, which on null would re-run initConversation and return without
            // loading anything.
            mConversation = conversation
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
                LCChatAtMeCacheHelp.getInstance(this@ChatActivity).queryConversationByReceiveId(
                    mConversationId,
                    object : LCChatAtMeCacheHelp.QueryMessageCallBack {
                        override fun onCallBack(model: IMAtMeModel?) {
                            model?.run {
                                // Only status 0 shows the tip. The group nickname is preferred,
                                // and the send nickname is used when it is null or empty. A null
                                // createTime falls back to 0.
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

            if (mChatType == 0) {
                LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId,
                    object : LCChatProfilesCallBack {
                        override fun done(userProfile: IMUser?, error: java.lang.Exception?) {
                            mFriendRemarkNickName = userProfile?.remarkNickName
                            // The title is replaced only by a non-empty remark name.
                            if (mFriendRemarkNickName.isNullOrEmpty().not()) {
                                viewModel.chatTitle.set(mFriendRemarkNickName)
                            }
                        }

                    })
            }

            //查询会话消息
            if (mStartTimeStamp > 0) {
                // A positive mStartTimeStamp loads messages newer than it. Otherwise the last page
                // ending at the current time is loaded.
                queryNextPageMessage(mConversation?.conversationId ?: "", mStartTimeStamp, false)
            } else {
                queryLastPageMessage(
                    mConversation?.conversationId ?: "",
                    System.currentTimeMillis(),
                    false
                )
            }

            // mDraftContent starts as "", so the saved draft is cleared unless it has been set to
            // null.
            if (mDraftContent != null) {      //清空会话列表中保存的草稿
                LCChatLastConversationHelp.getInstance(this@ChatActivity)
                    .updateLastDraftMessage(conversation.conversationId, "")
            }

            LCChatConfigCacheHelp.getInstance(this)
                .queryChatConfig(mReceiveId, object : LCChatConfigCallBack {
                    override fun done(config: IMChatConfig?, error: java.lang.Exception?) {
                        if (config != null) {
                            // A missing or negative timerClearStatus means timed clearing is off,
                            // giving status 0 and type -1. A value of 30 gives status 1 and type
                            // 30.
                            viewModel.timeClearStatus.set(if ((config.timerClearStatus ?: -1) < 0) 0 else 1)
                            viewModel.timeClearType.set(config.timerClearStatus ?: -1)
                        }
                    }
                })

            //震动
            if (LCIMMessageHandler.touchMaps.size > 0) {
                // The entry is removed after vibrating, so one pending entry vibrates only once.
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

    private fun queryLastPageMessage(
        conversationId: String,
        timeStamp: Long,
        isLoading: Boolean
    ) {
        if (!verifyConversation()) return
        LCChatConversationHelp.getInstance(this)
            .queryMessagePage(conversationId, timeStamp, object :
                LCChatConversationHelp.QueryMessageCallBack {
                // Null means no page came back. The refresh indicator is stopped and a
                // no-more-messages toast shown; otherwise expired messages are handled before the
                // list is updated.
                override fun onCallBack(models: List<IMMessageModel>?) {
                    if (models != null) {
                        filterMessage(models)
                        notifyMessage(models, LOADING_REFRESH, isLoading, false)
                    } else {
                        binding.refreshChat.finishRefresh()
                        ToastHelper.show(R.string.txt_no_more_message)
                    }
                }

            })
    }


    private fun queryNextPageMessage(
        conversationId: String,
        timeStamp: Long,
        isEnding: Boolean
    ) {
        if (!verifyConversation()) return
        LCChatConversationHelp.getInstance(this)
            .queryGreaterMessagePage(conversationId, timeStamp, object :
                LCChatConversationHelp.QueryMessageCallBack {
                // Same as the last-page query, but it ends the load-more indicator instead of the
                // refresh one.
                override fun onCallBack(models: List<IMMessageModel>?) {
                    if (models != null) {
                        Log.e("===", "NextPage消息数量${models.size}")
                        filterMessage(models)
                        notifyMessage(models, LOADING_LOADMORE, false, isEnding)
                    } else {
                        binding.refreshChat.finishLoadMore()
                        ToastHelper.show(R.string.txt_no_more_message)
                    }
                }

            })
    }


    fun filterMessage(models: List<IMMessageModel>) {
        // Keeps only base-type messages with timed clearing on (timeClearStatus 1, timeClearStart
        // above 0) that are either clear-on-read (timeClearType 0) or past their time. Both values
        // are taken as seconds: start 1,700,000,000 with type 30 matches once the current time
        // passes 1,700,000,030,000 ms.
        val list = models.filter {
            (MessageTypeUtils.isBaseMessageType(it.messageType)
                    && (it.timeClearStatus == 1
                    && it.timeClearStart ?: 0L > 0L
                    && (it.timeClearType == 0
                    || System.currentTimeMillis() - (it.timeClearStart
                ?: 0L) * 1000 > (it.timeClearType ?: 0) * 1000)))
        }

        //过滤阅后即焚类消息
        val iterator = (list as ArrayList<IMMessageModel>).iterator()
        // The cast holds because filter builds a new ArrayList. Each match is removed from that
        // filtered list and deleted by its message id or UUID.
        while (iterator.hasNext()) {
            val model = iterator.next()
            iterator.remove()
            deleteMessageByIdOrUUID(model.messageId, model.messageUUID)
        }
    }


}
