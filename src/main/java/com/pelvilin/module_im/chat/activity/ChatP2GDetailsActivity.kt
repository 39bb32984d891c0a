/*
 * Shows and edits the details of one group chat: its name, avatar, notice, member grid and the
 * top, do-not-disturb, screenshot and timed-clear switches. The group id and conversation id
 * arrive as intent extras in initView, and initViewObservable then loads the group detail, which
 * in turn loads the first member page and caches the switch states. Each user action either opens
 * another screen, calls a view-model request, or updates the local config cache under a numeric
 * string key and posts an EventUtils message for other screens. Events from other screens come
 * back through onResponse and refresh single fields or reload the whole detail.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import ch.ielse.view.SwitchView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.android.viewmodel.UploadViewModel
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatP2gDetailsBinding
import com.pelvilin.module_im.dialog.TimerClearDialog
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.qrcode.activity.GroupQRCodeActivity
import com.pelvilin.module_im.utils.PositionJoreUtils
import com.pelvilin.module_im.utils.TimerClearUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 群聊详情页
 */

class ChatP2GDetailsActivity : BaseActivity<ChatP2GDetailViewModel, ActivityChatP2gDetailsBinding>() {

    /**
     * Local conversation id, read from the "conversation_id" extra in initView and left empty when
     * it is missing. It keys the local message and last-conversation helpers and the posted
     * events, while viewModel.groupId keys the server requests and the config cache.
     */
    var mConversationId = ""

    private var uploadViewModel: UploadViewModel? = null

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel() =
        ViewModelProviders.of(this)[ChatP2GDetailViewModel::class.java]

    override fun getToolbarTitle() = "聊天详情"

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_p2g_details
    }

    override fun initView() {
        // The extra keys match those written by the companion start: its groupId goes into
        // "conversation_receive_id" and its conversationId into "conversation_id".
        mConversationId = intent.getStringExtra("conversation_id") ?: ""
        viewModel.groupId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        binding.setListener(ItemClickListener())
        binding.setAvatarListener(OnAvatarClickListener())
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel::class.java)
        // One listener instance serves all three switches. switchStatus tells them apart by view
        // id, so a new switch needs its own branch there or its toggles only trigger
        // modifyGroupConfig.
        val listener = OnStateChangedListener()
        binding.svTopChat.setOnStateChangedListener(listener)
        binding.svDisturb.setOnStateChangedListener(listener)
        binding.svScreenshot.setOnStateChangedListener(listener)
        // Runs before initViewObservable loads the group detail, so the timed-clear label comes
        // only from the locally cached config.
        setTimerClearTxt()
    }

    /**
     * Reads the cached config for the group and shows the timed-clear label derived from its
     * timerClearStatus. When no config is cached the label keeps its current value, and the
     * callback's exception is ignored.
     */
    private fun setTimerClearTxt() {
        LCChatConfigCacheHelp.getInstance(this)
            .queryChatConfig(viewModel.groupId.get(), object : LCChatConfigCallBack {
                override fun done(imChatConfig: IMChatConfig?, exception: Exception?) {
                    if (imChatConfig != null) {
                        viewModel.timerClear.set(
                            TimerClearUtil.getCountDownTxt(
                                imChatConfig.timerClearStatus
                            )
                        )
                    }
                }
            })
    }

    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {

        /**
         * Order matters: switchStatus stores the new state in the view model and cache before
         * modifyGroupConfig sends setConfig, which is passed only the group id.
         */
        override fun toggleToOn(view: SwitchView) {
            switchStatus(view, 1)
            modifyGroupConfig()
        }

        override fun toggleToOff(view: SwitchView) {
            switchStatus(view, 0)
            modifyGroupConfig()
        }
    }


    /**
     * Dispatches on view id. Cache keys are "0" top, "1" disturb, "2" screenshot; onTimeClear uses
     * "3". A null view or an unknown id does nothing. Top and disturb post a Bundle with the
     * conversation id and status, while screenshot posts the bare Int status, so each receiver
     * must read its own shape.
     */
    fun switchStatus(view: View?, status: Int) {
        when (view?.id) {
            R.id.sv_top_chat -> {
                viewModel.topStatus.set(status)
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifySetTop, bundle)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "0", status)
            }

            R.id.sv_disturb -> {
                viewModel.disturbStatus.set(status)
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyDisturb, bundle)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "1", status)
            }

            R.id.sv_screenshot -> {
                viewModel.screenshotStatus.set(status)
                EventUtils.postMessage(R.id.notifyScreenShot, status)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "2", status)
            }

        }
    }

    /**
     * The remove and add actions both open the friend chooser with the group id and the current
     * isLeaderOrManager value; only the page type differs.
     */
    inner class OnAvatarClickListener : AvatarGridView.OnIconItemListener {
        override fun onSubClick() {
            val id = viewModel.groupId.get() ?: ""
            ChooseFriendsListActivity.startJORE(
                this@ChatP2GDetailsActivity,
                ChooseUserPageType.PAGE_DELETE_FRIEND,
                id,
                viewModel.isLeaderOrManager.get()
            )
        }

        override fun onAddClick() {
            val id = viewModel.groupId.get() ?: ""
            ChooseFriendsListActivity.startJORE(
                this@ChatP2GDetailsActivity,
                ChooseUserPageType.PAGE_INVATE_FRIEND,
                id,
                viewModel.isLeaderOrManager.get()
            )
        }

        /**
         * Opens the routed home page for the tapped member with type 2 and request code 100; the
         * user id may be null when the model or its user is null.
         */
        override fun onItemClick(model: AvatarGridView.PictureViewModel?) {
            ARouter.getInstance().build("/user/HomePageActivity")
                .withString("userId", model?.model?.id)
                .withInt("type", 2)
                .navigation(this@ChatP2GDetailsActivity, 100)
        }

        /**
         * Opens FriendInfoActivity only when the profile exists and selfAndFriendRelation is above
         * zero. A null profile or a relation of zero or less shows the member-protection toast
         * instead.
         */
        inner class ProfileCallback(private val model: AvatarGridView.PictureViewModel?) :
            LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, exception: Exception?) {
                if (imUser == null) {
                    ToastHelper.show(R.string.str_member_protect_tip)
                } else {
                    if (imUser.selfAndFriendRelation > 0)
                        FriendInfoActivity.start(
                            this@ChatP2GDetailsActivity,
                            model?.model?.id
                        )
                    else {
                        ToastHelper.show(R.string.str_member_protect_tip)
                    }
                }
            }
        }

    }

    override fun initViewObservable() {
        // The detail request starts before the upload observer is attached; the two are
        // independent.
        getGroupDetail()
        // Final step of the avatar change: onActivityResult uploads the picked image, this
        // observer stores the returned URL in groupAvatar, and modifyGroupAvatar then sends it to
        // the server.
        uploadViewModel?.updateSingleFileLiveData?.observe(this, Observer {
            viewModel.groupAvatar.set(it.url)
            modifyGroupAvatar()
        })
    }

    /**
     * On success, hides the progress shown in onActivityResult, writes the new avatar into the
     * last-conversation row for this group, and posts the id and URL under "groupId" and
     * "groupAvatar". onResponse reads the same "groupAvatar" key. No failure handling is shown
     * here, so the progress is hidden only on success.
     */
    private fun modifyGroupAvatar() {
        viewModel?.apply {
            modifyAvatar(viewModel.groupId.get() ?: "", object : RequestCallback<Any?> {
                override fun onSuccess(data: Any?, msg: String) {
                    loadHelper.hideProgress()
                    LCChatLastConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                        .updateFriendAvatarByReceiveId(
                            viewModel.groupId.get(),
                            viewModel.groupAvatar.get()
                        )
                    val bundle = Bundle()
                    bundle.putString("groupId", viewModel.groupId.get())
                    bundle.putString("groupAvatar", viewModel.groupAvatar.get())
                    EventUtils.postMessage(R.id.notifyGroupAvatarModify, bundle)
                    ToastHelper.show(ResUtils.getString(R.string.str_modify_success))
                }

            })
        }
    }

    /**
     * Requests page 1 with page size 20 and an empty keyword. The member count is set to the size
     * of the returned list, so it counts the members in this page.
     */
    private fun getMemberList() {
        viewModel?.apply {
            getMemberList(
                1,
                20,
                viewModel.groupId.get() ?: "",
                "",
                object : RequestCallback<List<MemberInfo>> {
                    override fun onSuccess(data: List<MemberInfo>?, msg: String) {
                        setGroupAvatar(data)
                        viewModel.groupMemeberCount.set(data?.size ?: 0)
                    }
                })
        }
    }

    /**
     * Fills every view-model field from the response, then loads members and caches the switch
     * states. It runs at start and again on leader-change, member-add and member-delete events, so
     * each such event also reloads the member grid.
     */
    private fun getGroupDetail() {
        viewModel?.apply {
            getGroupDetail(viewModel.groupId.get() ?: "", object : RequestCallback<GroupInfoBean> {
                    override fun onSuccess(data: GroupInfoBean?, msg: String) {
                        viewModel.groupAvatar.set(data?.groupAvatar)
                        viewModel.groupNickName.set(data?.groupName)
                        viewModel.groupInNickName.set(data?.groupNickName)
                        viewModel.topStatus.set(data?.topStatus ?: 0)
                        viewModel.disturbStatus.set(data?.disturbStatus ?: 0)
                        viewModel.screenshotStatus.set(data?.screenshotStatus ?: 0)
                        viewModel.groupBulletin.set(data?.groupBulletin)
                        // Initial role value. setGroupAvatar may replace it later from the current
                        // user's entry in the member list.
                        viewModel.isLeaderOrManager.set(PositionJoreUtils.groupStatus(data?.currentPosition!!))
                        viewModel.model.set(data)
                        getMemberList()
                        updateChatConfig(data)
                    }
                })
        }
    }

    /**
     * Sends the group's config using only the group id. The success callback is empty, so the
     * local state set beforehand is not changed by the reply.
     */
    fun modifyGroupConfig() {
        viewModel?.apply {
            setConfig(viewModel.groupId.get() ?: "", object : RequestCallback<Any?> {
                override fun onSuccess(data: Any?, msg: String) {

                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 8 is the image-picker result; any other code or a cancelled result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            val selectList =
                PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            // Only the first selected image is used. An empty selection shows no progress and
            // uploads nothing.
            if (selectList.isNotEmpty()) {
                loadHelper.showProgress()
                val path = selectList[0].path
                val file = File(path)
                // The picked file is compressed first, and the path returned by
                // FileUtil.compressPicture is what gets uploaded.
                uploadViewModel?.uploadImage(
                    File(FileUtil.compressPicture(this@ChatP2GDetailsActivity, file))
                )
            }
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            // The event carries a Bundle with the new group name under "modifyName"; a missing
            // bundle or key sets an empty name.
            R.id.notifyGroupNameModify -> {
                viewModel?.groupNickName?.set(
                    (msg.obj as Bundle?)?.getString("modifyName")
                        ?: ""
                )
            }
            // This event carries the new in-group nickname as the message object itself, not a
            // Bundle. It updates both the field and the current user's tile in the avatar grid.
            R.id.notifyMyGroupInNameModify -> {
                viewModel?.groupInNickName?.set(msg.obj?.toString())
                findViewById<AvatarGridView>(R.id.groupAvatarView).updateNickName(
                    UserInfoUtils.userId, msg.obj?.toString()
                )
            }
            // Reads the same "groupAvatar" Bundle key that modifyGroupAvatar posts.
            R.id.notifyGroupAvatarModify -> {
                viewModel.groupAvatar.set(
                    (msg.obj as Bundle?)?.getString("groupAvatar") ?: ""
                )
            }

            R.id.notifyContactOfDelete -> {
                finish()
            }


            // Updates one member's nickname in the grid from the Bundle's "userId" and
            // "modifyName". Missing keys fall back to empty strings, and a null Bundle does
            // nothing.
            R.id.notifyUserInfo -> {
                (msg.obj as Bundle?)?.apply {
                    findViewById<AvatarGridView>(R.id.groupAvatarView).updateNickName(
                        this.getString("userId") ?: "", this.getString("modifyName") ?: ""
                    )
                }
            }
            R.id.notifyGroupNotice -> {
                viewModel.groupBulletin.set(msg.obj as String?)
            }
            // Leader changes and member adds or removes can alter roles and membership, so the
            // whole detail and the first member page are fetched again rather than patched.
            R.id.notifyNewGroupLeader -> {
                getGroupDetail()
            }
            R.id.notifyGroupOfAdd -> {
                getGroupDetail()
            }
            R.id.notifyGroupOfDelete -> {
                getGroupDetail()
            }

        }
    }

    inner class ItemClickListener : ChatP2GDetailViewModel.ChatP2GDetailClickListener {
        override fun onFindChatContent() {

        }

        override fun onCheckAllGroupMember() {
            GroupMemberListActivity.start(
                this@ChatP2GDetailsActivity,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onGroupQrCode() {
            val bundle = Bundle()
            bundle.putString("groupId", viewModel.groupId.get())
            bundle.putString("groupName", viewModel.groupNickName.get())
            bundle.putString("groupAvatar", viewModel.groupAvatar.get())
            GroupQRCodeActivity.start(this@ChatP2GDetailsActivity, bundle)
        }

        override fun onGroupInstruct() {
            viewModel?.apply {
                generateSqueak(viewModel.groupId.get() ?: "", object : RequestCallback<String> {
                    override fun onSuccess(data: String?, msg: String) {
                        ConfirmDialog(this@ChatP2GDetailsActivity)
                            .setTitle("群口令已生成")
                            .setMessage("请打开其他聊天工具粘贴发送给好友")
                            .setConfirmText(ResUtils.getString(R.string.know), true)
                            .show()
                    }

                })
            }

        }

        override fun onWithoutReceiveRedPocket() {

        }

        override fun onGroupNotice() {
            ModifyNameActivity.start(
                this@ChatP2GDetailsActivity,
                ModifyNamePageType.PAGE_PUBLISH_NOTICE,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onGroupManager() {
            ChatGroupManagerActivity.start(
                this@ChatP2GDetailsActivity,
                viewModel.groupId.get() ?: "",
                mConversationId,
                viewModel.isLeaderOrManager.get()
            )
        }

        /**
         * The dialog lists the timer_clear_tab strings and preselects the entry equal to the
         * current label. indexOf returns -1 when the label matches none of them.
         */
        override fun onTimeClear() {
            TimerClearDialog(this@ChatP2GDetailsActivity)
                .setList(ResUtils.getStringArray(R.array.timer_clear_tab).toMutableList())
                .setCurrentItem(
                    ResUtils.getStringArray(R.array.timer_clear_tab)
                        .indexOf(viewModel.timerClear.get())
                )
                .setOnFinishClickListener(object : TimerClearDialog.OnFinishClickListener {
                    override fun onResult(content: String) {
                        // Choosing the same entry again does nothing. A new choice updates the
                        // label, posts its second count, and caches that count under key "3".
                        if (viewModel.timerClear.get() != content) {
                            viewModel.timerClear.set(content)
                            val countDownSecond = TimerClearUtil.getCountDownSecond(content)
                            EventUtils.postMessage(R.id.notifyTimerClear, countDownSecond)
                            LCChatConfigCacheHelp.getInstance(this@ChatP2GDetailsActivity)
                                .updateChatStatus(
                                    viewModel.groupId.get(),
                                    "3",
                                    countDownSecond
                                )
                            // A timed clear with a count of zero or more forces the screenshot
                            // option on when it is off. For example, with a non-negative count and
                            // screenshotStatus 0, switchStatus stores 1 under key "2", posts it,
                            // and modifyGroupConfig sends the config. A negative count leaves the
                            // screenshot setting unchanged.
                            if (countDownSecond >= 0 && viewModel.screenshotStatus.get() == 0) {
                                switchStatus(findViewById<SwitchView>(R.id.sv_screenshot), 1)
                                modifyGroupConfig()
                            }

                        }
                    }
                })
                .show()
        }

        override fun onComplaint() {
            // Runs only when the group id is non-null; the id is passed as the complaint target
            // along with the fixed "1".
            viewModel.groupId.get()?.apply {
                ComplainReasonListActivity.start(
                    this@ChatP2GDetailsActivity, "1",
                    this
                )
            }
        }

        override fun onCheckPicture() {

        }

        override fun onClearChat() {
            ConfirmDialog(this@ChatP2GDetailsActivity).hideMessage().apply {
                setTitle("是否清除所有聊天记录？")
                setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    // Clearing works only through the local helpers: the kit conversation is
                    // marked read when the client and the conversation both exist, stored messages
                    // for the conversation id are deleted, and the last-message preview is cleared
                    // while its row is kept.
                    override fun onConfirm(dialog: ConfirmDialog?) {
                        var client = LCChatKit.getInstance().client
                        if (client != null) {
                            val conversation = client.getConversation(
                                mConversationId
                            )
                            if (conversation != null) {
                                conversation.read()
                            }
                        }
                        LCChatConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                            .deleteAllByConversationId(mConversationId)
                        LCChatLastConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                            .clearLastMessage(mConversationId)

                        // The no-argument Handler uses the current thread's looper, so the success
                        // toast appears about 1000 ms after the dialog closes.
                        Handler().postDelayed({ ToastHelper.show("删除成功") }, 1000);
                        dialog?.dismiss()
                    }

                })
            }.show()
        }

        override fun onQuitGroup() {
            ConfirmDialog(this@ChatP2GDetailsActivity)
                .setTitle("确定要退出群聊吗?")
                .setMessage("")
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        // Needs the group detail to be loaded. Without model members no request
                        // is made.
                        viewModel?.apply {
                            // Passes the user ids of every member in the loaded detail model, not
                            // only the current user.
                            outGroup(
                                viewModel.groupId.get() ?: "",
                                viewModel.model.get()?.members?.map { it.userId }
                                    ?: return,
                                object : RequestCallback<Any?> {
                                    override fun onSuccess(data: Any?, msg: String) {
                                        // After leaving, the local messages and the whole
                                        // last-conversation row are deleted. onClearChat instead
                                        // only clears the preview. The conversation id is then
                                        // posted as a plain String and this screen finishes.
                                        LCChatConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                                            .deleteAllByConversationId(mConversationId)
                                        LCChatLastConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                                            .deleteByConversationId(mConversationId)
                                        EventUtils.postMessage(
                                            R.id.notifyQuitGroup,
                                            mConversationId
                                        )
                                        this@ChatP2GDetailsActivity.finish()
                                    }

                                })
                        }
                    }

                })
                .show()
        }

        /**
         * Uses start rather than startJORE, so no role value is passed to the chooser for the
         * leader transfer.
         */
        override fun onGroupLeaderTransfer() {
            ChooseFriendsListActivity.start(
                this@ChatP2GDetailsActivity,
                ChooseUserPageType.PAGE_NEW_LEADER,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onModifyGroupAvatar() {
            viewModel.groupId.get()?.apply {
                GroupPicActivity.start(
                    this@ChatP2GDetailsActivity,
                    this,
                    viewModel.groupAvatar.get() ?: ""
                )
            }
        }

        override fun onModifyGroupName() {
            ModifyNameActivity.start(
                this@ChatP2GDetailsActivity,
                ModifyNamePageType.PAGE_MODIFY_GROUP_NAME,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onModifyGroupInName() {
            ModifyNameActivity.start(
                this@ChatP2GDetailsActivity,
                ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME,
                viewModel.groupId.get() ?: ""
            )
        }

    }


    /**
     * Builds one grid tile per member, in the order returned. When the current user is in the
     * list, isLeaderOrManager is replaced by that member's position, and the remove button is
     * hidden when the resulting value is 0. For example, if the current user is not in the
     * 20-member page, the value from the group detail is kept.
     */
    private fun setGroupAvatar(data: List<MemberInfo>?) {
        val avatars = arrayListOf<AvatarGridView.PictureViewModel>()
        data?.forEach {
            if (it.userId == UserInfoUtils.userId)
                viewModel.isLeaderOrManager.set(PositionJoreUtils.toPosition(it.position))
            avatars.add(
                AvatarGridView.PictureViewModel(
                    AvatarGridView.User(
                        it.userId,
                        it.nickname,
                        it.avatar,
                        it.sex,
                        PositionJoreUtils.toPosition(it.position)
                    )
                )
            )
        }
        findViewById<AvatarGridView>(R.id.groupAvatarView).setModels(avatars)
        findViewById<AvatarGridView>(R.id.groupAvatarView).setHideSub(
            viewModel.isLeaderOrManager.get() == 0
        )
    }

    companion object {
        /**
         * Puts groupId under "conversation_receive_id" and conversationId under "conversation_id",
         * the two extras initView reads. A null context starts nothing.
         */
        fun start(c: Context?, groupId: String, conversationId: String) {
            val intent = Intent(c, ChatP2GDetailsActivity::class.java)
            intent.putExtra("conversation_receive_id", groupId)
            intent.putExtra("conversation_id", conversationId)
            c?.startActivity(intent)
        }
    }

    /**
     * Caches the server's switch states under the same numeric keys used by switchStatus, plus
     * "4", "5" and "6" for forbidden, member-protection and approve status. Missing values become
     * 0. No "3" entry is built, so the timed-clear value is not part of this map.
     */
    private fun updateChatConfig(data: GroupInfoBean?) {
        val map = HashMap<String, Int>()
        map["0"] = data?.topStatus ?: 0
        map["1"] = data?.disturbStatus ?: 0
        map["2"] = data?.screenshotStatus ?: 0
        map["4"] = data?.forbiddenStatus ?: 0
        map["5"] = data?.memberProtectionStatus ?: 0
        map["6"] = data?.approveStatus ?: 0

        LCChatConfigCacheHelp.getInstance(this).cacheChatConfig(viewModel.groupId.get(), map)
    }

}
