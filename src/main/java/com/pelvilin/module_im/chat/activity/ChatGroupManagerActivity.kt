/*
 * Shows and edits a group's permission switches and links to the manager-setting and
 * leader-transfer screens. The start method packs the group id, conversation id and position into
 * the intent, and initView reads them back, binds the click listener and attaches one listener to
 * all three switches. initViewObservable loads the current config through groupBaseConfig into the
 * view model's observable fields. Each toggle then posts an event, updates the matching observable
 * and the local config cache, and calls baseConfigSet. A RESULT_OK result for request code 7
 * updates the manager count.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.lifecycle.ViewModelProviders
import ch.ielse.view.SwitchView

import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatGroupManagerBinding
import com.pelvilin.module_im.leancloud.entity.ChatManagerConfigBean
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp

/**
 * 功能：群权限设置
 */
class ChatGroupManagerActivity : BaseActivity<ChatGroupManagerViewModel, ActivityChatGroupManagerBinding>() {

    /**
     * Read from the intent in initView and sent in every switch event bundle; it is empty if the
     * extra is missing.
     */
    private var mConversationId: String = ""

    companion object {
        /**
         * Does nothing when c is null. The extra keys here must match the keys initView reads.
         */
        fun start(c: Context?, groupId: String, conversationId: String,position:Int) {
            c?.run {
                val intent = Intent(c, ChatGroupManagerActivity::class.java)
                intent.putExtra("conversation_receive_id", groupId)
                intent.putExtra("conversation_id", conversationId)
                intent.putExtra("position", position)
                c.startActivity(intent)
            }
        }

    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ChatGroupManagerViewModel {
        return ViewModelProviders.of(this).get(ChatGroupManagerViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_group_manager
    }

    override fun initView() {
        // Missing extras fall back to empty strings, so later calls can receive an empty group id.
        mConversationId = intent.getStringExtra("conversation_id") ?: ""
        viewModel.groupId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        binding.listener = ItemClickListener()

        // One instance serves all three switches because switchStatus picks the branch from the
        // view id.
        val listener = OnStateChangedListener()
        binding.svAllForbidden.setOnStateChangedListener(listener)
        binding.svMemberProtection.setOnStateChangedListener(listener)
        binding.svGroupApprove.setOnStateChangedListener(listener)
        // Only position 1 shows these two rows. A missing extra defaults to 0, so the rows are
        // hidden, for example when the caller passed 0 or 2.
        binding.clSetManager.visibility = (if (intent.getIntExtra("position", 0) == 1) View.VISIBLE else View.GONE)
        binding.clLeaderTr.visibility = (if (intent.getIntExtra("position", 0) == 1) View.VISIBLE else View.GONE)

    }


    /**
     * status is 1 for on and 0 for off. A null view or an unknown id matches no branch, so nothing
     * is posted or cached.
     */
    private fun switchStatus(v: View?, status: Int) {
        val id: Int? = v?.id
        when (id) {
            // Every branch follows the same order: post the event, set the observable, then write
            // the cache with its own fixed key string.
            R.id.sv_all_forbidden -> {
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyGroupForbidden, bundle)
                viewModel.forbiddenStatus.set(status)
                //更新缓存
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(viewModel.groupId.get(), "4", status)
            }

            R.id.sv_member_protection -> {
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyMemberProtection, bundle)
                viewModel.memberProtectionStatus.set(status)
                //更新缓存
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(viewModel.groupId.get(), "5", status)
            }

            R.id.sv_group_approve -> {
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyApprove, bundle)
                viewModel.approveStatus.set(status)
                //更新缓存
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(viewModel.groupId.get(), "6", status)
            }
        }
    }


    override fun initViewObservable() {
        getGroupDetail()
    }


    private fun getGroupDetail() {
        // Fills the switch states and the manager count from the server response.
        viewModel?.run {
            groupBaseConfig(object : RequestCallback<ChatManagerConfigBean> {
                override fun onSuccess(data: ChatManagerConfigBean?, msg: String) {
                    // A null response or a null field becomes 0, so the switch shows off and the
                    // count shows zero.
                    viewModel.forbiddenStatus.set(data?.forbiddenStatus ?: 0)
                    viewModel.memberProtectionStatus.set(data?.memberProtectionStatus ?: 0)
                    viewModel.approveStatus.set(data?.approveStatus ?: 0)
                    viewModel.groupManagerCount.set(data?.manageMemberCount ?: 0)
                }
            })
        }
    }

    private fun modifyGroupConfig() {
        viewModel?.run {
            baseConfigSet(object : RequestCallback<Any?> {
                override fun onSuccess(data: Any?, msg: String) {

                }
            })
        }
    }


    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {

        }
    }


    inner class ItemClickListener : ChatGroupManagerViewModel.ChatGroupManagerClickListener {

        override fun onSettingManager() {
            // A null group id is passed on as an empty string.
            SettingGroupManagerActivity.start(this@ChatGroupManagerActivity, viewModel.groupId.get() ?: "")
        }

        override fun onForbidReceiveRedPocket() {
        }

        override fun onGroupLeaderTransfer() {
            // Opens the friend picker in new-leader mode for this group.
            ChooseFriendsListActivity.start(this@ChatGroupManagerActivity, ChooseUserPageType.PAGE_NEW_LEADER, viewModel.groupId.get() ?: "")
        }

        override fun onNoActiveMember() {
        }

        override fun onQuickGroupMember() {
        }


    }

    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {
        override fun toggleToOn(view: SwitchView?) {
            // switchStatus runs before modifyGroupConfig, so the event, the observable and the
            // cache already hold the new state before the request is made.
            switchStatus(view, 1)
            modifyGroupConfig()
        }

        /**
         * Same path as toggleToOn, with status 0.
         */
        override fun toggleToOff(view: SwitchView?) {
            switchStatus(view, 0)
            modifyGroupConfig()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes are ignored. If data or the extra is missing, the manager count is
        // set to 0.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                7 -> {
                    val groupManagerCount = data?.getIntExtra("groupManagerCount", 0) ?: 0
                    viewModel.groupManagerCount.set(groupManagerCount)

                }
            }
        }
    }


    override fun getToolbarTitle(): String {
        return "群管理"
    }

}
