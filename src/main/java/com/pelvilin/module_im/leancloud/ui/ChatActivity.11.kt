package com.pelvilin.module_im.leancloud.ui

import android.os.Bundle
import android.os.Message
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

/**
 * The chat screen for one conversation. It keeps its message list in sync with notifications
 * posted through onResponse.
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    internal var mAdapter: ChatMultiMsgAdapter? = null
    @JvmField
    var mChatType: Int = 0
    internal var mConversation: AVIMConversation? = null
    @JvmField
    var mConversationId: String? = null
    @JvmField
    var mReceiveId: String? = null

    // Reacts to each notification id by updating the chat list, the view model and the conversation.
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            R.id.notifyGroupNameModify -> {
                // A missing modifyName sets an empty title.
                viewModel.chatTitle.set(((msg.obj as Bundle?)?.get("modifyName") ?: "") as String)
            }
            R.id.notifyClearHistoryChat -> {
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
            }
            // Both events end this chat screen.
            R.id.notifyContactOfDelete, R.id.notifyQuitGroup -> finish()

            R.id.notifyGroupOfDelete -> {
                publishRemoveFromGroup(msg.obj as GroupMemberModel)
                viewModel.getGroupDetail(mReceiveId ?: "")
            }
            R.id.notifyUserInfo -> {
                (msg.obj as Bundle?)?.apply {
                    val modifyName = getString("modifyName") ?: ""
                    val userId = getString("userId") ?: ""
                    // In chat type 0 the title follows the renamed user. Otherwise the nickname is
                    // changed on that user's rows.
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
                    // Renames that belong to another group are ignored. A missing receiveId never
                    // matches.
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
            // The payload is a semicolon-separated list of message ids, so "a;b" becomes ["a",
            // "b"].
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
                publishSystem(String.format("群公告 \"%s\"", msg.obj as String?))
            }
            R.id.notifyMemberProtection -> {
                // A missing bundle counts as status 0, which turns the mode off.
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
                // A leader or manager (value 1) never has forbiddenStatus stored, but the system
                // notice is published for every role.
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
                    // Any value of 0 or more counts as enabled and a negative value as disabled.
                    // The raw value is kept as the type, so -1 gives status 0 and type -1.
                    viewModel.timeClearStatus.set(if (this >= 0) 1 else 0)
                    viewModel.timeClearType.set(this)
                    publishTimerClear(this)
                }
            }
            R.id.notifyScreenShot -> {
                (msg.obj as Int?).apply {
                    viewModel.screenshotStatus.set(this ?: 0)
                    publishScreenShort(this ?: 0)
                }
            }
            R.id.notifyMemberQuitGroup -> {
                (msg.obj as String?).apply {
                    // The group detail is only refreshed when the notification's conversation id
                    // equals this chat's id.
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
                    if(this.isNotEmpty()){
                        val cId = mConversation?.conversationId ?: ""
                        // Fetching starts 100 after the newest shown message's createTime, so a
                        // last message at 1000 queries from 1100. The list is non-empty here, so
                        // last() cannot throw.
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

}
