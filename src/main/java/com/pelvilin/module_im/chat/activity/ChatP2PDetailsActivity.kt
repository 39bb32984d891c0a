/*
 * Screen for the settings of a one-to-one chat. initView copies the conversation and user extras
 * into the view model, shows the timer-clear text from the local config cache, and connects all
 * three switches to a single listener. initViewObservable then loads the remote private-chat
 * config, puts it into the view model and copies it into the local cache. A switch toggle runs
 * switchStatus, which updates the view model, posts an event and writes one cache slot, and then
 * sends the config back. The list actions cover opening the profile, creating a group, filing a
 * complaint, clearing history and choosing a timer-clear interval.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import ch.ielse.view.SwitchView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatP2pDetailsBinding
import com.pelvilin.module_im.dialog.TimerClearDialog
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.utils.TimerClearUtil

/**
 * 私信聊天详情页
 */
class ChatP2PDetailsActivity : BaseActivity<ChatP2PDetailViewModel, ActivityChatP2pDetailsBinding>() {

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): ChatP2PDetailViewModel {
        return ViewModelProviders.of(this).get(ChatP2PDetailViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_p2p_details
    }

    override fun initView() {
        // Each missing extra becomes an empty string. The keys match the ones written by start().
        viewModel.conversationId.set(intent.getStringExtra("conversation_id") ?: "")
        viewModel.userId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        viewModel.nickName.set(intent.getStringExtra("conversation_name") ?: "")
        viewModel.remarkNickName.set(intent.getStringExtra("remark_nickname") ?: "")
        viewModel.avatar.set(intent.getStringExtra("conversation_icon") ?: "")

        // All three switches share one listener object, and switchStatus tells them apart by view
        // id.
        binding.listener = ItemClickListener()
        val listener = OnStateChangedListener()
        binding.svTopChat.setOnStateChangedListener(listener)
        binding.svDisturb.setOnStateChangedListener(listener)
        binding.svScreenshot.setOnStateChangedListener(listener)

        /**
         * 定时清除-状态文字
         */
      setTimerClearTxt()
    }

    /**
     * 设置定时清除状态
     */
    private fun setTimerClearTxt() {
        // The config is looked up by userId. timerClear changes only when a config is returned; on
        // null, with or without an exception, the old text stays.
        LCChatConfigCacheHelp.getInstance(this).queryChatConfig(viewModel.userId.get(),
            object : LCChatConfigCallBack {
                override fun done(imChatConfig: IMChatConfig?, exception: Exception?) {
                    if (imChatConfig != null) {
                        // The stored timerClearStatus is turned into display text. onTimeClear
                        // looks for this same text in timer_clear_tab to choose the selected item.
                        viewModel.timerClear.set(
                            TimerClearUtil.getCountDownTxt(
                                imChatConfig.timerClearStatus
                            )
                        )
                    }
                }
            })
    }

    /**
     * status is 1 when a switch turns on and 0 when it turns off. Each branch sets its view model
     * field, posts an event and writes one cache slot: "0" for top, "1" for do-not-disturb, "2"
     * for screenshot. A null view or any other id does nothing.
     */
    fun switchStatus(view: View?, status: Int) {
        when (view?.id) {
            R.id.sv_top_chat -> {
                viewModel.topStatus.set(status)
                val bundle = Bundle()
                bundle.putString("conversation_id", viewModel.conversationId.get())
                bundle.putInt("status", status)
                // The bundle includes the conversation id, so receivers know which conversation
                // changed.
                EventUtils.postMessage(R.id.notifySetTop, bundle)

                /**
                 * 置顶私有聊天记录
                 */
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.userId.get(), "0", status)
            }
            R.id.sv_disturb -> {
                viewModel.disturbStatus.set(status)
                val bundle = Bundle()
                bundle.putString("conversation_id", viewModel.conversationId.get())
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyDisturb, bundle)

                /**
                 * 提醒私有记录
                 */
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.userId.get(), "1", status)
            }
            R.id.sv_screenshot -> {
                viewModel.screenshotStatus.set(status)
                // Unlike the other two branches, this event carries only the bare status int, with
                // no conversation id.
                EventUtils.postMessage(R.id.notifyScreenShot, status)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.userId.get(), "2", status)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Reads userId, so it depends on initView having already filled it in.
        getPrivateConfig()
    }

    /**
     * 私聊配置
     */
    private fun getPrivateConfig() {
        // A null userId is sent as an empty string.
        viewModel.getPrivateChatConfig(viewModel.userId.get() ?: "",
            object : RequestCallback<ChatConfigBean?> {
                override fun onSuccess(data: ChatConfigBean?, msg: String) {
                    // A null result or a null field counts as 0, meaning off.
                    viewModel.topStatus.set(data?.topStatus ?: 0)
                    viewModel.disturbStatus.set(data?.disturbStatus ?: 0)
                    viewModel.screenshotStatus.set(data?.screenshotStatus ?: 0)

                    // The local cache is refreshed only through this success path.
                    updateChatConfig(data)
                }
            })
    }

    /**
     * 刷新本地数据
     */
    private fun updateChatConfig(data: ChatConfigBean?) {
        // The slot keys are the same ones switchStatus writes. Example: topStatus=1 with the other
        // fields null gives {"0":1,"1":0,"2":0}. Slot "3", the timer, is not included in this map.
        val map: HashMap<String, Int> = HashMap()
        map["0"] = data?.topStatus ?: 0
        map["1"] = data?.disturbStatus ?: 0
        map["2"] = data?.screenshotStatus ?: 0
        LCChatConfigCacheHelp
            .getInstance(this)
            .cacheChatConfig(viewModel.userId.get(), map)
    }

    /**
     * 更新私聊配置
     */
    fun modifyPrivateConfig() {
        // Called right after the view model fields change. The success callback is empty, so
        // nothing in the UI reacts to the result.
        viewModel.setPrivateChatConfig(viewModel.userId.get() ?: "", object : RequestCallback<Any?> {
            override fun onSuccess(data: Any?, msg: String) {
            }
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // Contact deletion closes the page. A user-info update replaces nickName with
        // "modifyName", or with an empty string if that key is missing.
        when (msg?.what) {
            R.id.notifyContactOfDelete -> {
                finish()
            }
            R.id.notifyUserInfo -> {
                // obj is expected to be either a Bundle or null. When it is null, the message is
                // ignored.
                val obj = msg.obj as Bundle?
                if (obj != null)
                    viewModel.nickName.set(obj.getString("modifyName") ?: "")
            }
        }
    }

    override fun getToolbarTitle(): String {
        return "聊天详情"
    }

    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {

        /**
         * The order matters: switchStatus must update the view model before modifyPrivateConfig
         * sends the config.
         */
        override fun toggleToOn(view: SwitchView?) {
            switchStatus(view, 1)
            modifyPrivateConfig()
        }

        override fun toggleToOff(view: SwitchView?) {
            switchStatus(view, 0)
            modifyPrivateConfig()
        }
    }

    inner class ItemClickListener : ChatP2PDetailViewModel.ChatP2PDetailClickListener {

        override fun onUserClick() {
            // Opens the profile route with type 2 and request code 100.
            ARouter.getInstance()
                .build("/user/HomePageActivity")
                .withString("userId", viewModel.userId.get())
                .withInt("type", 2)
                .navigation(this@ChatP2PDetailsActivity, 100)
        }

        override fun onAddClick() {
            // Opens the friend chooser in create-group mode, with the current chat user passed in.
            ChooseFriendsListActivity.startUserId(
                this@ChatP2PDetailsActivity, ChooseUserPageType.PAGE_CREATE_GROUP_CHAT, viewModel.userId.get() ?: ""
            )
        }

        override fun onComplaint() {
            // The complaint screen opens only when userId is not null, and it gets type "0".
            viewModel.userId.get()?.let {
                ComplainReasonListActivity.start(this@ChatP2PDetailsActivity, "0", it)
            }
        }

        override fun onClearChat() {
            ConfirmDialog(this@ChatP2PDetailsActivity)
                    .hideMessage()
                    .setTitle("是否清除所有聊天记录？")
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: ConfirmDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onConfirm(dialog: ConfirmDialog?) {
                            // The conversation is marked read only if the client and the
                            // conversation both exist. After that, its local messages and its
                            // last-message entry are deleted.
                            LCChatKit.getInstance().client?.getConversation(viewModel.conversationId.get())?.read()
                            LCChatConversationHelp
                                .getInstance(this@ChatP2PDetailsActivity)
                                .deleteAllByConversationId(viewModel.conversationId.get())
                            LCChatLastConversationHelp
                                .getInstance(this@ChatP2PDetailsActivity)
                                .clearLastMessage(
                                    viewModel.conversationId.get()
                                )
                            // The toast is posted 1000 ms later through a Handler on the current
                            // thread's looper. The dialog is closed right away.
                            Handler().postDelayed({ ToastHelper.show("删除成功") },1000)
                            dialog?.dismiss()
                        }
                    })
                    .show()

        }

        override fun onTimeClear() {
            // The current item is the index of the current text in the array, or -1 if the text is
            // not in it.
            TimerClearDialog(this@ChatP2PDetailsActivity)
                    .setList(ResUtils.getStringArray(R.array.timer_clear_tab).toMutableList())
                    .setCurrentItem(ResUtils.getStringArray(R.array.timer_clear_tab).indexOf(viewModel.timerClear.get()))
                    .setOnFinishClickListener(object : TimerClearDialog.OnFinishClickListener {
                        override fun onResult(content: String) {
                            // Only a selection different from the current text has any effect.
                            if (viewModel.timerClear.get() != content) {
                                viewModel.timerClear.set(content)
                                // The seconds value is both posted and stored in cache slot "3".
                                val countDownSecond = TimerClearUtil.getCountDownSecond(content)
                                /**
                                 * 发送定时器状态
                                 */
                                EventUtils.postMessage(R.id.notifyTimerClear, countDownSecond)
                                LCChatConfigCacheHelp.getInstance(this@ChatP2PDetailsActivity)
                                    .updateChatStatus(viewModel.userId.get(), "3", countDownSecond)

                                /**
                                 * 定时清除开启 禁用截屏
                                 */
                                if (countDownSecond >= 0
                                    && viewModel.screenshotStatus.get() == 0) {
                                    // If the countdown is 0 or more and screenshots are currently
                                    // allowed, screenshot blocking is switched on: status 1, an
                                    // event and cache slot "2", and then the config is sent. This
                                    // path calls switchStatus directly and does not go through the
                                    // SwitchView listener.
                                    switchStatus(findViewById<SwitchView>(R.id.sv_screenshot),1)
                                    modifyPrivateConfig()
                                }
                            }
                        }
                    }).show()
        }

        override fun onCheckPicture() {
        }

        override fun onFindChatContent() {
        }
    }

    companion object {
        /**
         * Writes the extras that initView reads. A null nickName or avatar becomes an empty string
         * there. If c is null, no activity is started.
         */
        fun start(
            c: Context?,
            conversationId: String,
            userId: String,
            nickName: String?,
            avatar: String?,
            remarkNickName: String
        ) {
            val intent = Intent(c, ChatP2PDetailsActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("conversation_receive_id", userId)
            intent.putExtra("conversation_name", nickName)
            intent.putExtra("remark_nickname", remarkNickName)
            intent.putExtra("conversation_icon", avatar)
            c?.startActivity(intent)
        }
    }
}
