/*
 * Lets the user pick contacts for one of many flows chosen by the ChooseUserPageType passed in the
 * launch Intent: picking a friend or an @ target, managing group members, managers and red-pocket
 * bans, the black list and inactive members, and forwarding messages or third-party shares.
 * initView reads the extras, adds a FriendsListFragment tagged "fragment" and styles the toolbar.
 * The fragment's selection arrives through setChooseUser, and toolbar clicks route to onViewClick,
 * which either calls a ChooseFriendsViewModel request or returns ids to the caller. The forward
 * path runs forwardMessage, then confirmDialog, and then publishMessage or groupCreate, sharing
 * the current* recipient fields.
 */
package com.pelvilin.module_im.contacts.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leo.messenger.MagicMessenger
import com.google.gson.Gson
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.toolbar.StatusBarCompat
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.CardForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.contacts.FriendsListFragment
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ChooseFriendsViewModel
import com.pelvilin.module_im.databinding.ActivityChooseFriendsListBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.GroupMemberBean
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import java.io.Serializable
import org.json.JSONObject

/**
 * 选择好友
 */
class ChooseFriendsListActivity : BaseActivity<ChooseFriendsViewModel, ActivityChooseFriendsListBinding>(),
    OnBindClickListener {
    /**
     * Chooses the title, the toolbar styling, what a selection does and what the right button
     * does; when null, no fragment is added and most branches fall through to their empty cases.
     */
    var pageType: ChooseUserPageType? = null
    /**
     * Holds the latest selection from setChooseUser; every getFriend* helper and the forward
     * recipient fields are read from it.
     */
    private var mChooseData = ArrayList<Contacts>()
    /**
     * Defaults to an empty string when the extra is absent, so the null checks in the group
     * actions pass and an empty id is sent.
     */
    private var mGroupId: String? = ""
    private var mUserId = ""
    private var mChatId = ""
    /**
     * Read from the "days" extra and turned into the title wording for PAGE_INACTION_LIST; the
     * fragment can read it through getNoActiveDays.
     */
    private var mNoActiveDays = 0
    /**
     * A value of 0 selects item-by-item forwarding, which accepts more item types and goes through
     * the send dialog; any other value goes through the batch forward request.
     */
    private var mForwardType: Int? = 0
    /**
     * Used only in the merged-forward summary built by getCardContent; falls back to a fixed label
     * when no "title" extra was passed.
     */
    internal var mForwardTitle = ""

    /**
     * The items the caller asked to forward; forwardMessage filters them by type and compares
     * sizes before and after to detect dropped items.
     */
    private var mForwardItems: List<ForwardItem>? = null

    /**
     * Non-null only when launched through the startGroupForward overload that takes a
     * ThirdIntentBean; it switches back handling and the success and failure reporting into share
     * mode.
     */
    private var share: ThirdIntentBean? = null
    /**
     * Read from the launch extras and handed out through getIsLeaderOrManager, which turns null
     * into 0.
     */
    private var mIsLeaderOrManager: Int? = 0


    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): ChooseFriendsViewModel {

        // Scopes the view model to this activity, so it survives configuration changes for as long
        // as the activity does.
        return ViewModelProviders.of(this)[ChooseFriendsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose_friends_list
    }

    override fun initView() {
        super.initView()

        // Makes onViewClick receive the toolbar and bottom-bar clicks wired up in the layout
        // binding.
        binding.listener = this
        // The third-party share bean is present only if the caller used the startGroupForward
        // overload with thirdBean.
        share = intent.getParcelableExtra("thirdBean")
        mUserId = intent?.getStringExtra("userId") ?: ""
        mGroupId = intent?.getStringExtra("groupId") ?: ""
        mChatId = intent?.getStringExtra("chatId") ?: ""
        
        mNoActiveDays = intent?.getIntExtra("days", 0) ?: 0
        // The page type travels as a Serializable; a missing extra gives null, and the safe cast
        // keeps it null instead of throwing.
        pageType = intent?.getSerializableExtra("type") as ChooseUserPageType?
        mIsLeaderOrManager = intent?.getIntExtra("isLeaderOrManager", 0)
        mForwardType = intent.getIntExtra("forwardType", 0)
        // Unchecked cast of the serialized forward list; it is null when the activity was not
        // started for forwarding.
        mForwardItems = intent.getSerializableExtra("models") as ArrayList<ForwardItem>?
        mForwardTitle = intent.getStringExtra("title") ?: "聊天记录"
        // The fragment is tagged "fragment" so the click handlers can find it again with
        // findFragmentByTag; without a page type no list is shown.
        if (pageType != null) {
            supportFragmentManager.beginTransaction().add(
                R.id.frame_layout,
                FriendsListFragment.newInstance(pageType!!),
                "fragment"
            ).commit()
        }
        
        // Runs after the extras are read because the title wording depends on pageType and
        // mNoActiveDays.
        initPageType()
    }

    /**
     * Sets the title and right-button look for each page type; multi-select pages start with a
     * disabled "finish" button that setChooseUser enables once something is picked.
     */
    fun initPageType() {
        when (pageType) {
            ChooseUserPageType.PAGE_FRIEND_CHOOSE -> {
                binding.title.text = getString(R.string.txt_choose_contact)
            }

            ChooseUserPageType.PAGE_CREATE_GROUP_CHAT, ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD -> {
                binding.title.text = getString(R.string.txt_create_group_chat)
                setRightButtonFinishStyle()
            }

            ChooseUserPageType.PAGE_INVATE_FRIEND -> {
                binding.title.text = getString(R.string.txt_choose_invite_friends)
                setRightButtonFinishStyle()

            }

            ChooseUserPageType.PAGE_DELETE_FRIEND -> {
                binding.title.text = getString(R.string.txt_choose_delete_friends)
                setRightButtonFinishStyle()
            }

            ChooseUserPageType.PAGE_ADD_MANAGER -> {
                binding.title.text = getString(R.string.txt_choose_add_manager)
                setRightButtonFinishStyle()
            }

            ChooseUserPageType.PAGE_DELETE_MANAGER -> {
                binding.title.text = getString(R.string.txt_choose_delete_manager)
                setRightButtonFinishStyle()
            }

            ChooseUserPageType.PAGE_INACTION_LIST -> {

                // Only 3 and 7 have their own wording; any other count, for example 14 or the
                // default 0, uses the third wording.
                when (mNoActiveDays) {
                    3 -> {
                        binding.title.text =
                            String.format(getString(R.string.str_no_active_days_memeber), "三天")
                    }
                    7 -> {
                        binding.title.text =
                            String.format(getString(R.string.str_no_active_days_memeber), "一周")
                    }
                    else -> {
                        binding.title.text =
                            String.format(getString(R.string.str_no_active_days_memeber), "一个月")
                    }
                }
                // The inactive-member page starts in edit mode with the bottom bar showing and a
                // cancel button; the onViewClick toggle turns this into a read-only view.
                setRightButtonCancelStyle()
            }
            ChooseUserPageType.PAGE_NEW_LEADER -> {
                binding.title.text = getString(R.string.txt_choose_new_leader)
            }
            ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P -> {
                binding.title.text = getString(R.string.txt_choose_add_member_forbid_receive_p)
                setRightButtonFinishStyle()
            }
            ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P -> {
                binding.title.text = getString(R.string.txt_choose_delete_member_forbid_receive_p)
                setRightButtonFinishStyle()
            }
            // The black list opens read-only with an "edit" button; onViewClick compares the
            // button text with that string to know which mode it is in.
            ChooseUserPageType.PAGE_BLACK_LIST -> {
                binding.title.text = getString(R.string.txt_choose_black_list)
                binding.toolbarRightButton.text = getString(R.string.str_edit)
                binding.toolbarRightButton.setTextColor(ResUtils.getColor(R.color.color_333333))
                binding.toolbarRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER -> {
                binding.title.text = getString(R.string.str_query_by_member)
            }
            // Recolours the toolbar and status bar for the red-pocket flow and switches status-bar
            // text to the light style to suit the coloured background.
            ChooseUserPageType.PAGE_SELECT_RED_POCKET -> {
                binding.title.text = getString(R.string.str_select_member_for_red_pocket)
                binding.title.setTextColor(this.color(R.color.color_white))
                binding.toolbarLeftLayout.setBackgroundColor(this.color(R.color.color_FF5745))
                binding.toolbarRightButton.text = getString(R.string.finish)
                binding.toolbarRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                binding.toolbarLeftButton.setImageResource(R.mipmap.nav_back_white)
                StatusBarCompat.setStatusBarColor(this.window, this.color(R.color.color_FF5745))
                StatusBarCompat.fitsSystemWindows(binding.toolbarLeftLayout)
                StatusBarCompat.setStatusBarTextColor(this.window, false)

            }
            ChooseUserPageType.PAGE_CHOOSE_AT_USER -> {
                binding.title.text = getString(R.string.str_choose_at_person)

            }
            else -> {
            }
        }
    }

    /**
     * The button stays disabled until setChooseUser reports at least one pick, so an empty
     * selection cannot be submitted.
     */
    private fun setRightButtonFinishStyle() {
        binding.toolbarRightButton.text = getString(R.string.finish)
        binding.toolbarRightButton.setPadding(
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6)
        )

        binding.toolbarRightButton.setBackgroundResource(R.drawable.rectangle_round_theme_15_tran_50)
        binding.toolbarRightButton.isEnabled = false
    }

    /**
     * Shows the bottom action bar together with the cancel label, so choose-all and delete are
     * reachable at once.
     */
    private fun setRightButtonCancelStyle() {
        binding.toolbarRightButton.text = getString(R.string.cancel)
        binding.toolbarRightButton.setTextColor(ResUtils.getColor(R.color.color_333333))
        binding.toolbarRightButton.setTextSize(15f)
        binding.llBottom.visibility = View.VISIBLE
    }

    /**
     * Receives the whole current selection, not a delta, so mChooseData is replaced each time
     * rather than merged.
     */
    fun setChooseUser(datas: List<Contacts>) {
        // The caller must pass an ArrayList, or this cast throws; the list is stored as it is, not
        // copied.
        mChooseData = datas as ArrayList<Contacts>
        when (pageType) {
            // Single-pick pages return the first contact right away and close, so datas must hold
            // at least one element here.
            ChooseUserPageType.PAGE_FRIEND_CHOOSE, ChooseUserPageType.PAGE_CHOOSE_AT_USER -> {
                val intent = Intent()
                intent.putExtra("chooseFriends", datas[0])
                setResult(RESULT_OK, intent)
                finish()
            }
            ChooseUserPageType.PAGE_NEW_LEADER -> {
                setNewLeader(datas[0])
            }
            // These pages act only when a toolbar or bottom-bar button is pressed, so the
            // selection is just stored.
            ChooseUserPageType.PAGE_BLACK_LIST,
            ChooseUserPageType.PAGE_INACTION_LIST,
            ChooseUserPageType.PAGE_SELECT_RED_POCKET,
            ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER -> {
            
            }
            else ->
                
                if (mChooseData.size > 0) {
                    // On the remaining multi-select pages the button shows the pick count through
                    // the format string, e.g. 3 picks gives "finish" with 3 filled in, and becomes
                    // enabled.
                    binding.toolbarRightButton.isEnabled = true
                    binding.toolbarRightButton.text =
                        String.format(getString(R.string.txt_finish_s), mChooseData.size)
                    binding.toolbarRightButton.setBackgroundResource(R.drawable.rectangle_color_theme_round_15)
                } else {
                    // Back to zero picks, the button returns to the disabled, translucent look set
                    // by setRightButtonFinishStyle.
                    binding.toolbarRightButton.isEnabled = false
                    binding.toolbarRightButton.text = getString(R.string.finish)
                    binding.toolbarRightButton.setBackgroundResource(R.drawable.rectangle_round_theme_15_tran_50)
                }
        }


    }

    /**
     * Closes the page only while in share mode; the message argument is not used by this body.
     */
    private fun shareCancel(errorMsg: String) {
        if (share != null) {
            finish()
        }
    }

    /**
     * Back closes the page on either branch, then still passes the event to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (share != null) {

                shareCancel("取消分享")

            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dispatches the toolbar buttons, choose-all and delete; each branch that finishes its work
     * returns early so the generic result code further down is skipped.
     */
    override fun onViewClick(v: View?) {
        when (v?.id) {

            R.id.toolbar_right_button -> {
                // First dispatch: group-management pages each call their own request and return,
                // and the black-list and inactive pages toggle edit mode.
                when (pageType) {
                    ChooseUserPageType.PAGE_INVATE_FRIEND -> {
                        inviteAccounts()
                        return
                    }
                    ChooseUserPageType.PAGE_DELETE_FRIEND -> {
                        deleteAccounts()
                        return
                    }
                    ChooseUserPageType.PAGE_ADD_MANAGER -> {
                        addGroupManagers()
                        return
                    }
                    ChooseUserPageType.PAGE_DELETE_MANAGER -> {
                        deleteGroupManagers()
                        return
                    }
                    ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P -> {
                        addProhibitMember()
                        return
                    }
                    ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P -> {
                        deleteProhibitMember()
                        return
                    }
                    // Edit mode is tracked only by the right button's text, so changing that label
                    // elsewhere would break the toggle.
                    ChooseUserPageType.PAGE_BLACK_LIST, ChooseUserPageType.PAGE_INACTION_LIST -> {
                        val fra = supportFragmentManager.findFragmentByTag("fragment")
                        // Entering edit mode: checkboxes appear in the list, the button becomes
                        // cancel and the bottom bar is shown.
                        if (binding.toolbarRightButton.text == getString(R.string.str_edit)) {
                            if (fra is FriendsListFragment) {
                                fra.setShowCheckBox(true)
                            }
                            binding.toolbarRightButton.text = getString(R.string.cancel)
                            binding.llBottom.visibility = View.VISIBLE
                        } else {
                            if (fra is FriendsListFragment) {
                                fra.restoreData()
                                fra.setShowCheckBox(false)
                            }
                            // Leaving edit mode drops the stored selection and asks the fragment
                            // to restore its data, so no stale picks remain for the next delete.
                            mChooseData.clear()
                            binding.toolbarRightButton.setText(getString(R.string.str_edit))
                            binding.llBottom.visibility = View.GONE
                        }
                        return
                    }
                    else -> {

                    }
                }
                // Second dispatch, for pages that produce a result or start a forward rather than
                // call a member-management request.
                when (pageType) {
                    ChooseUserPageType.PAGE_CREATE_GROUP_CHAT -> {
                        groupCreate()
                        return
                    }

                    ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD -> {
                        // One pick means forwarding into that contact's existing chat, so the
                        // recipient fields copy the contact and chat type 0 marks a single chat.
                        if (mChooseData.size == 1) {
                            currentChatId = mChooseData[0].chatId
                            currentReceiveId = mChooseData[0].id
                            currentReceiveName = mChooseData[0].nickName
                            currentReceiveAvatar = mChooseData[0].avatar
                            currentChatType = 0
                            forwardMessage()
                        } else if (mChooseData.size > 1) {
                            // Several picks mean a new group, so the card shows the user's own
                            // avatar and nickname first, followed by up to four members taken from
                            // getFriendAvatar and getFriendNickName.
                            currentReceiveAvatar = getFriendAvatar().apply {
                                add(0, UserInfoUtils.userAvatar)
                            }.joinToString("，")
                            currentReceiveName = getFriendNickName().apply {
                                add(0, UserInfoUtils.userNickName)
                            }.joinToString(",")
                            currentChatType = 1
                            forwardMessage()
                        }

                        // With no picks, neither branch runs and the click does nothing.
                        return
                    }
                    // The red-pocket page returns the chosen ids together with the names joined by
                    // commas for display.
                    ChooseUserPageType.PAGE_SELECT_RED_POCKET -> {
                        val intent = Intent()
                        intent.putStringArrayListExtra("chooseFriends", getFriendIds())
                        intent.putExtra("nameText", getFriendNames().joinToString(","))
                        setResult(RESULT_OK, intent)
                        finish()
                        return

                    }
                    else -> {}
                }
                // Every other page, for example PAGE_CREATE_GROUP_CHAT_AND_FORWARD after its
                // return, never reaches this point; the rest return the chosen ids under
                // "chooseFriends" with RESULT_OK.
                val intent = Intent()
                intent.putStringArrayListExtra("chooseFriends", getFriendIds())
                setResult(RESULT_OK, intent)
                finish()

            }


            // Choose-all is handled by the fragment, which reports the new selection back through
            // setChooseUser.
            R.id.tv_choose_all -> {

                val fra = supportFragmentManager.findFragmentByTag("fragment")
                if (fra is FriendsListFragment) {
                    fra.onChooseAllClick()
                }

            }

            // The delete button removes from the black list on that page and removes group members
            // on any other page.
            R.id.tv_choose_delete -> {
                when (pageType) {
                    ChooseUserPageType.PAGE_BLACK_LIST -> {
                        val friendIds = getFriendIds()
                        if (friendIds.size == 0) {
                            ToastHelper.show("请先选择群成员")
                            return
                        }
                        // The request removes the chosen ids from the black list; the page closes
                        // only on success, since this callback overrides no failure handler.
                        viewModel.moveOutBack(GroupAccountsBody(friendIds), object : RequestCallback<Any> {
                            override fun onSuccess(data: Any?, msg: String) {
                                ToastHelper.showIconToast("移除成功")
                                for (s in friendIds) {
                                    // Updates the cached relation for each removed id in the local
                                    // profile cache so other screens see the change without a
                                    // reload.
                                    LCChatProfileCacheHelp.getInstance()
                                        .updateSelfAndFriendRelation(this@ChooseFriendsListActivity, s, 1)
                                    // A sync message is sent only when the chosen contact carries
                                    // a chat id; contacts without one are skipped.
                                    val chatId = getChatId(s)
                                    if (null != chatId) {
                                        LCIMPublicPublishHelper.publishSyncContactsMsg(chatId, s, null)
                                    }
                                }
                                EventUtils.postMessage(R.id.notifyFriendBlack)
                                finish()
                            }
                        })
                        return
                    }
                    else -> {}
                }

                // Reached for every page except the black list; deleteAccounts shows a toast and
                // stops if nothing is selected.
                deleteAccounts()
            }

            // The toolbar back button follows the same rule as the hardware back key in onKeyDown.
            R.id.toolbar_left_button -> {
                if (share != null) {
                    shareCancel("取消分享")
                } else {
                    finish()
                }

            }

        }

    }

    /**
     * Adds the chosen members to the group's red-pocket ban list, then posts an event so the
     * listening screens refresh and closes.
     */
    private fun addProhibitMember() {
        if (mGroupId != null) {
            viewModel.addProhibitMember(mGroupId!!, getFriendIds(), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    EventUtils.postMessage(R.id.notifyForbidMemberReceivePocket)
                    finish()
                }
            })
        }
    }

    /**
     * Removes the chosen members from the group's red-pocket ban list, with the same event and
     * close as addProhibitMember.
     */
    private fun deleteProhibitMember() {
        if (mGroupId != null) {
            viewModel.deleteProhibitMember(mGroupId!!, getFriendIds(), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    EventUtils.postMessage(R.id.notifyForbidMemberReceivePocket)
                    finish()
                }
            })
        }
    }


    /**
     * Hands leadership over only after a confirm dialog; the request itself runs in
     * SetNewLeaderConfirmListener, which receives the group id, this activity and the contact.
     */
    private fun setNewLeader(contact: Contacts) {
        if (mGroupId != null) {
            ConfirmDialog(this).setTitle("确定选择 ${contact.nickName} 为新群主，你将自动放弃群主身份")
                .setListener(SetNewLeaderConfirmListener(mGroupId!!, this, contact)).show()

        }
    }

    /**
     * Removes the chosen group managers and posts notifyGroupManager on success before closing.
     */
    private fun deleteGroupManagers() {
        if (mGroupId != null) {
            viewModel.deleteManager(mGroupId!!, getFriendIds(), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.show("删除成功")
                    EventUtils.postMessage(R.id.notifyGroupManager)
                    finish()
                }
            })

        }
    }

    /**
     * Adds the chosen members as group managers, mirroring deleteGroupManagers but with the add
     * request.
     */
    private fun addGroupManagers() {
        if (mGroupId != null) {
            viewModel.addManager(mGroupId!!, getFriendIds(), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.show("添加成功")
                    EventUtils.postMessage(R.id.notifyGroupManager)
                    finish()
                }

            })
        }

    }

    /**
     * Removes members from the group; an empty selection stops here with a toast before any
     * request is made.
     */
    private fun deleteAccounts() {
        val friendIds = getFriendIds()
        if (friendIds.size == 0) {
            ToastHelper.show("请先选择群成员")
            return
        }
        if (mGroupId != null) {

            viewModel.deleteMember(mGroupId!!, friendIds, object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.show("删除成功")
                    // The event carries the ids and names of the removed members, rebuilt from
                    // mChooseData, for the listening screens.
                    EventUtils.postMessage(R.id.notifyGroupOfDelete, GroupMemberModel(getFriendIds(), getFriendNames()))
                    finish()
                }
            })
        }

    }

    /**
     * Invites the chosen contacts, sending both id and nickname through GroupMemberBean, then
     * posts notifyGroupOfAdd with the same ids and names.
     */
    private fun inviteAccounts() {
        if (mGroupId != null) {
            viewModel.inviteAccounts(mGroupId!!, getFriendMembers(), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.show("邀请成功")
                    EventUtils.postMessage(R.id.notifyGroupOfAdd, GroupMemberModel(getFriendIds(), getFriendNames()))
                    finish()

                }

            })
        }
    }

    /**
     * 群聊接口
     */
    internal fun groupCreate() {
        // Creates a group from the chosen ids; it is used by PAGE_CREATE_GROUP_CHAT and, for
        // several recipients, from confirmDialog after the user confirms a forward.
        val friendIds = getFriendIds()
        // A group needs at least two other members: 1 pick shows a toast and stops, 2 picks go
        // ahead.
        if (friendIds.size <= 1) {
            ToastHelper.show("至少选两人")
            return
        }
        // The result is handled by GroupCreateCallback, which receives this activity.
        viewModel.groupCreate(friendIds, GroupCreateCallback(this))
    }

    /**
     * Collects the ids of all chosen contacts in selection order; the list is empty, not null,
     * when nothing is chosen.
     */
    internal fun getFriendIds(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (contacts in mChooseData) {
            arrayList.add(contacts.id)
        }
        return arrayList
    }

    /**
     * Pairs each chosen id with its nickname, in the form the invite request takes.
     */
    private fun getFriendMembers(): ArrayList<GroupMemberBean> {
        val arrayList = ArrayList<GroupMemberBean>()
        for (contacts in mChooseData) {
            arrayList.add(GroupMemberBean(contacts.id, contacts.nickName))
        }
        return arrayList
    }

    /**
     * Collects nicknames in the same order as getFriendIds, so index i in both lists refers to the
     * same contact.
     */
    internal fun getFriendNames(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (contacts in mChooseData) {
            arrayList.add(contacts.nickName)
        }
        return arrayList
    }

    /**
     * Keeps at most the first four avatars; e.g. 6 picks yield 4 here, and the self avatar
     * prepended in onViewClick makes 5.
     */
    private fun getFriendAvatar(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (contacts in mChooseData) {
            if (arrayList.size < 4) {
                arrayList.add(contacts.avatar)
            }
        }
        return arrayList
    }

    /**
     * Caps nicknames at four in the same way, for the group name shown on the forward card.
     */
    private fun getFriendNickName(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (contacts in mChooseData) {
            if (arrayList.size < 4) {
                arrayList.add(contacts.nickName)
            }
        }
        return arrayList
    }

    /**
     * Looks up the chat id of the first chosen contact with this id, or null when none matches.
     */
    private fun getChatId(userId: String): String? {
        val list: List<Contacts> = mChooseData.filter { it.id == userId }
        if (list.isNotEmpty()) {
            return list.get(0).chatId
        }
        return null
    }

    /**
     * The fragment reads these launch values through the getters below; a null group id is handed
     * out as an empty string.
     */
    fun getGroupId(): String {
        return mGroupId ?: ""
    }

    fun getNoActiveDays(): Int {
        return mNoActiveDays
    }

    fun getChooseUserId(): String {
        return mUserId
    }

    fun getIsLeaderOrManager(): Int {
        return mIsLeaderOrManager ?: 0
    }

    override fun finish() {
        super.finish()
    }


    /**
     * Recipient state for the forward in progress; onViewClick sets it before forwardMessage, and
     * confirmDialog and publishMessage read it.
     */
    internal var currentForwardItems: List<ForwardItem>? = null
    /**
     * 0 when one contact was chosen and 1 when several were chosen; confirmDialog picks
     * publishMessage or groupCreate from it, and it is passed to every publish call.
     */
    internal var currentChatType = 0
    internal var currentChatId = ""
    internal var currentReceiveId = ""
    /**
     * For a group forward these hold the comma-joined names and avatars built in onViewClick, not
     * a single value.
     */
    internal var currentReceiveName: String? = ""
    internal var currentReceiveAvatar: String? = ""

    companion object {
        /**
         * Every launcher starts the activity for a result with request code 6, except
         * startGroupAT, which uses 9; the context must be an Activity or null, and a null context
         * launches nothing.
         */
        fun start(c: Context?, type: ChooseUserPageType) {
            start(c, type, "")
        }

        /**
         * Passes a user id in place of a group id; the fragment can read it through
         * getChooseUserId.
         */
        fun startUserId(c: Context?, type: ChooseUserPageType, userId: String) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("userId", userId)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }

        fun start(c: Context?, type: ChooseUserPageType, groupId: String) {
            start(c, type, groupId, 0)
        }

        /**
         * Carries the inactive-days count that initPageType turns into title wording; the shorter
         * overloads pass an empty group id and 0 days.
         */
        fun start(c: Context?, type: ChooseUserPageType, groupId: String, days: Int) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("days", days)
            (c as Activity?)?.startActivityForResult(intent, 6)


        }

        /**
         * Passes the caller's leader-or-manager flag for the fragment to read through
         * getIsLeaderOrManager.
         */
        fun startJORE(c: Context?, type: ChooseUserPageType, groupId: String, isLeaderOrManager: Int) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("isLeaderOrManager", isLeaderOrManager)

            (c as Activity?)?.startActivityForResult(intent, 6)


        }

        /**
         * Starts from a Fragment so the result is delivered to that fragment's onActivityResult
         * instead of to its activity's.
         */
        fun start(c: Fragment?, type: ChooseUserPageType, groupId: String) {
            val intent = Intent(c?.activity, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("days", 0)
            c?.startActivityForResult(intent, 6)
        }

        /**
         * Adds the chat id of the group, read into mChatId by initView.
         */
        fun startGroupMember(c: Context?, type: ChooseUserPageType, groupId: String, chatId: String) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("chatId", chatId)
            (c as Activity?)?.startActivityForResult(intent, 6)

        }

        /**
         * Same extras as startJORE, but with request code 9, so the caller can tell an @-member
         * result apart.
         */
        fun startGroupAT(c: Context?, type: ChooseUserPageType, groupId: String, isLeaderOrManager: Int) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("isLeaderOrManager", isLeaderOrManager)
            (c as Activity?)?.startActivityForResult(intent, 9)
        }

        /**
         * Starts a forward without third-party share data, so share stays null and success ends
         * with a toast and RESULT_OK.
         */
        fun startGroupForward(
            c: Context?,
            type: ChooseUserPageType,
            models: ArrayList<ForwardItem>?,
            forwardType: Int?,
            title: String?
        ) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            // The boxed forward type is stored as a Serializable; getIntExtra in initView still
            // reads it back as an Int, falling back to 0 when it is missing.
            intent.putExtra("forwardType", forwardType as Serializable?)
            intent.putExtra("models", models)
            intent.putExtra("title", title)
            (c as Activity?)?.startActivityForResult(intent, 6)


        }

        /**
         * Share variant: the ThirdIntentBean puts the activity into share mode, so back, success
         * and failure are reported to the sharing app.
         */
        fun startGroupForward(
            c: Context?,
            type: ChooseUserPageType,
            models: ArrayList<ForwardItem>?,
            forwardType: Int?,
            title: String?,
            thirdBean: ThirdIntentBean
        ) {
            val intent = Intent(c, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("forwardType", forwardType as Serializable?)
            intent.putExtra("models", models)
            intent.putExtra("title", title)
            // The explicit Parcelable cast selects the Parcelable putExtra overload, matching the
            // getParcelableExtra call in initView.
            intent.putExtra("thirdBean", thirdBean as Parcelable)
            (c as Activity?)?.startActivityForResult(intent, 6)

        }

        /**
         * Turns forward items into batch-forward models carrying sender id, avatar, name,
         * formatted send time, a numeric record type and the item serialized to JSON with Gson; a
         * null list gives an empty result.
         */
        fun forwardModels(list: List<ForwardItem>?): ArrayList<BatchForwardModel> {
            val models = ArrayList<BatchForwardModel>()
            if (list != null) {
                for (item in list) {
                    var modelType = 0
                    var modelContent = ""
                    when (item) {
                        is TextForwardItem -> {
                            modelType = RecordTypeEnum.Text.value
                            // The text is URL-encoded on the item itself before serialization, so
                            // the caller's TextForwardItem is changed as well.
                            item.text = UrlUtils.toURLEncoded(item.text)
                            modelContent = Gson().toJson(item)
                        }
                        is ImageForwardItem -> {
                            modelType = RecordTypeEnum.Image.value
                            modelContent = Gson().toJson(item)
                        }
                        is VideoForwardItem -> {
                            modelType = RecordTypeEnum.Video.value
                            modelContent = Gson().toJson(item)
                        }
                        is RecordForwardItem -> {
                            modelType = RecordTypeEnum.Record.value
                            modelContent = Gson().toJson(item)
                        }
                    }

                    // Items of any other subtype, such as addresses or third-party shares, are
                    // still added, with type 0 and empty content.
                    models.add(
                        BatchForwardModel(
                            item.sendId,
                            item.sendAvatar,
                            item.sendName,
                            DateUtil.format(item.sendTime),
                            modelType,
                            modelContent
                        )
                    )

                }
            }
            return models
        }
    }

    /**
     * 转发
     */
    private fun forwardMessage() {
        // Keeps only the item types the chosen mode can send: for a non-zero forward type text,
        // image, video and record items; for type 0 also address and third-party share items.
        val list = mForwardItems?.filter {
            // mForwardType is read with getIntExtra and is never null here, so this test depends
            // only on whether the value is 0.
            if (mForwardType == null || mForwardType != 0) {
                return@filter it.type == RecordTypeEnum.Text.value ||
                        it.type == RecordTypeEnum.Image.value ||
                        it.type == RecordTypeEnum.Video.value ||
                        it.type == RecordTypeEnum.Record.value
            } else {
                return@filter it.type == RecordTypeEnum.Text.value ||
                        it.type == RecordTypeEnum.Image.value ||
                        it.type == RecordTypeEnum.Video.value ||
                        it.type == RecordTypeEnum.Record.value ||
                        it.type == RecordTypeEnum.Address.value ||
                        it.type == RecordTypeEnum.ThirdShare.value
            }
        }

        // If nothing supported remains, a notice is shown and nothing is sent.
        if (list.isNullOrEmpty()) {
            ConfirmDialog(this)
                .setTitle("您所选择的转发类型不支持")
                .setConfirmText(ResUtils.getString(R.string.know), true)
                .show()
            return
        }
        // Non-zero forward type: items go to the batch forward request through addForwards, after
        // a warning if some were dropped.
        if (mForwardType != 0) {
            // A shorter filtered list means items were dropped, e.g. 5 requested and 4 kept; the
            // warning dialog then asks before sending the 4.
            if (list.size < mForwardItems?.size ?: 0) {
                ConfirmDialog(this)
                    .setTitle("过滤不支持消息")
                    .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                    .setConfirmText(ResUtils.getString(R.string.send))
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: ConfirmDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onConfirm(dialog: ConfirmDialog?) {
                            dialog?.dismiss()
                            // Sends only the filtered items, not the original list.
                            addForwards(list as ArrayList<ForwardItem>)
                        }

                    })
                    .show()
            } else {
                addForwards(list as ArrayList<ForwardItem>)
            }
        } else {
            // Type 0 with one supported item goes straight to the send card with the original
            // list.
            if (mForwardItems?.size == list.size && list.size == 1) {
                confirmDialog(mForwardItems as ArrayList<ForwardItem>)
            } else {
                // More than one item with some dropped warns first through
                // ForwardMessageConfirmListener; otherwise the filtered list goes straight to the
                // send card.
                if (list.size < mForwardItems?.size ?: 0) {
                    ConfirmDialog(this)
                        .setTitle("过滤不支持消息")
                        .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                        .setConfirmText(ResUtils.getString(R.string.send))
                        .setListener(ForwardMessageConfirmListener(list, this))
                        .show()

                } else {
                    confirmDialog(list as ArrayList<ForwardItem>)
                }
            }
        }


    }

    /**
     * Submits the items as one batch request; a null list is sent as an empty batch, and
     * AddForwardsCallback gets the same list.
     */
    internal fun addForwards(list: ArrayList<ForwardItem>?) {
        viewModel.batchForward(BatchForwardBody(forwardModels(list)), AddForwardsCallback(this, list ?: ArrayList()))

    }

    /**
     * Shows the send card with the recipient name, the avatar and the summary from getCardContent;
     * sending happens only from the card's send action.
     */
    internal fun confirmDialog(list: ArrayList<ForwardItem>?) {
        val cardSendDialog = CardSendDialog(this)
        cardSendDialog.setNickName(currentReceiveName ?: "")
            .setAvatar(currentReceiveAvatar ?: "")
            .setCardName(getCardContent(list))
            .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                override fun onSend(value: String?) {
                    if (value != null) {
                        // An optional message typed on the card is appended as one more text item,
                        // so it is sent after the forwarded items.
                        list?.add(TextForwardItem(value))
                    }
                    currentForwardItems = list
                    // A single chat publishes straight away; a multi-contact forward first creates
                    // the group through groupCreate.
                    if (currentChatType == 0) {
                        publishMessage()
                    } else if (currentChatType == 1) {
                        groupCreate()
                    }
                }

            }).show()

    }

    /**
     * Reports a share failure to the sharing side with a fixed error code and the message: a
     * Bundle over MagicMessenger's "share" channel, or JSON on the jsShareCallback event when the
     * share type is 5.
     */
    private fun shareFail(errorMsg: String?) {
        if (share != null) {
            // A null type takes the same route as any type other than 5.
            if (share?.type == null || share?.type != 5) {
                val params = Bundle()
                params.putInt("code", 900016)
                params.putString("message", errorMsg)
                MagicMessenger.post("share", params)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("code", 900016)
                jsonObject.put("message", errorMsg)
                EventUtils.postMessage(R.id.jsShareCallback, jsonObject.toString())
            }
        }
    }

    /**
     * Reports success in share mode, otherwise shows a toast and returns RESULT_OK to the caller.
     */
    fun shareSusscess() {
        if (share != null) {
            if (share?.type == null || share?.type != 5) {
                val params = Bundle()
                params.putInt("code", 200)
                MagicMessenger.post("share", params)
                // After posting the success code, lets the user either stay here or go back to the
                // sharing app.
                ConfirmDialog(this)
                    .setMessage("分享成功")
                    .hideTitle()
                    .setConfirmText("留在甬聊")
                    .setCancelText("返回")
                    .setListener(object : ConfirmDialog.DialogListener {
                        // The cancel button opens BackActivity in the sharing app's package as a
                        // new task and closes this page; an empty package name is used when the
                        // bean has none.
                        override fun onCancel(dialog: ConfirmDialog?) {
                            dialog?.dismiss()
                            val intent = Intent()
                            val componetName = ComponentName(
                                share?.packageName ?: "",
                                "com.pelvilin.yongliaolibrary.BackActivity"
                            )
                            intent.setComponent(componetName)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            this@ChooseFriendsListActivity.startActivity(intent)
                            this@ChooseFriendsListActivity.finish()
                        }

                        // Confirming only closes the dialog, leaving this page open.
                        override fun onConfirm(dialog: ConfirmDialog?) {
                            dialog?.dismiss()
                        }

                    }).show()
            } else {
                // For share type 5 the result goes out as JSON on the jsShareCallback event and
                // the page closes with no dialog.
                val jsonObject = JSONObject()
                jsonObject.put("code", 200)
                jsonObject.put("message", "分享成功")
                EventUtils.postMessage(R.id.jsShareCallback, jsonObject.toString())
                finish()
            }
        } else {
            // Plain forwards, with no share data, end here after the last publish callback.
            ToastHelper.show("转发成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Publishes each item of currentForwardItems to the current recipient, picking the helper call
     * by item type; every call finishes asynchronously and reports to its own listener.
     */
    internal fun publishMessage() {
        // 剩余待发送条数，全部回调后结束页面
        var index = currentForwardItems?.size ?: 0
        // Whichever callback brings the count to zero decides the outcome: with 3 items where two
        // succeed and the last to answer fails, the failure path runs.
        currentForwardItems?.forEach { item ->
            when (item) {
                is TextForwardItem -> {
                    LCIMPublicPublishHelper.publishTxtMsg(
                        item.text,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            // On error the count still drops, so one failing item does not stop
                            // the page closing after the others answer.
                            override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                index--
                                if (index == 0) {
                                    shareFail(errorCode)
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                // Each sent message is cached with its conversation and saved
                                // through saveSystemMsg, so the local conversation list shows it.
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                    conversation,
                                    imMsg, false
                                )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                index--
                                if (index == 0) {
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    shareSusscess()
                                }
                            }
                        })
                }
                is ImageForwardItem -> {
                    // Network URLs and local paths need different upload calls, so the item's URL
                    // picks publishImgFileMsg or publishImgLocalMsg.
                    if (UrlUtils.isNetworkUrl(item.url)) {
                        //网络图片
                        LCIMPublicPublishHelper.publishImgFileMsg(
                            item.url,
                            currentChatId,
                            currentReceiveId,
                            currentReceiveName,
                            currentReceiveAvatar,
                            currentChatType,
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                    index--
                                    if (index == 0) {
                                        shareFail(errorCode)
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    conversation: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {
                                    LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                        conversation,
                                        imMsg, false
                                    )
                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        conversation.conversationId,
                                        imMsg
                                    )
                                    index--
                                    if (index == 0) {
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        shareSusscess()
                                    }
                                }
                            }
                        )
                    } else {
                        //非网络图片
                        LCIMPublicPublishHelper.publishImgLocalMsg(
                            item.url,
                            currentChatId,
                            currentReceiveId,
                            currentReceiveName,
                            currentReceiveAvatar,
                            currentChatType,
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                    index--
                                    if (index == 0) {
                                        shareFail(errorCode)
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    conversation: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {
                                    LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                        conversation,
                                        imMsg, false
                                    )
                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        conversation.conversationId,
                                        imMsg
                                    )
                                    index--
                                    if (index == 0) {
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        shareSusscess()
                                    }
                                }
                            }
                        )
                    }
                }
                is VideoForwardItem -> {

                    // The thumbnail URL falls back to an empty string when missing; the video URL
                    // and duration are passed through unchanged.
                    LCIMPublicPublishHelper.publishVideoMsg(
                        item.videoThumbUrl ?: "",
                        item.url,
                        item.duration,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                index--
                                if (index == 0) {
                                    shareFail(errorCode)
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                    conversation,
                                    imMsg, false
                                )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                index--
                                if (index == 0) {
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    shareSusscess()
                                }
                            }
                        }
                    )

                }
                is RecordForwardItem -> {
                    // Chat-record items are sent whole, so the helper reads what it needs from the
                    // RecordForwardItem.
                    LCIMPublicPublishHelper.publishRecordsMsg(
                        item,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            // Record and address items end without shareFail or shareSusscess; on
                            // the last callback they set RESULT_OK themselves and close, showing a
                            // toast only on success.
                            override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                index--
                                if (index == 0) {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                    conversation,
                                    imMsg, false
                                )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                index--
                                if (index == 0) {
                                    ToastHelper.show("转发成功")
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        })
                }
                is AddressForwardItem -> {
                    // Sends the item's AddressModel as a location message to the current
                    // recipient.
                    LCIMPublicPublishHelper.publishAddressMsg(
                        item.address,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                index--
                                if (index == 0) {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                    conversation,
                                    imMsg, false
                                )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                index--
                                if (index == 0) {
                                    ToastHelper.show("转发成功")
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        })
                }
                is ThirdShareForwardItem -> {
                    // Third-party share items report through shareFail and shareSusscess, like
                    // text, image and video items.
                    LCIMPublicPublishHelper.publishThirdShareMsg(
                        item,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            // This error path calls shareFail but sets no result code before
                            // closing.
                            override fun onErrorListener(errorCode: String?, errorMsg: String?) {
                                index--
                                if (index == 0) {
                                    shareFail(errorCode)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity).cacheConversation(
                                    conversation,
                                    imMsg, false
                                )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                index--
                                if (index == 0) {
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    shareSusscess()
                                }
                            }
                        })
                }
            }
        }

    }

    /**
     * 得到摘要
     * @param models List<ForwardItem>?
     * @return String
     */
    internal fun getCardContent(models: List<ForwardItem>?): String {
        // For exactly one item the summary describes that item by type, e.g. its text or a
        // shorthand label; for any other count it describes the forward mode instead.
        return if (models != null && models.size == 1) {
            val item = models[0]
            when (item) {
                is TextForwardItem -> item.text ?: ""
                is ImageForwardItem -> {
                    getString(R.string.lcim_message_shorthand_image)
                }
                is VideoForwardItem -> {
                    getString(R.string.lcim_message_shorthand_video)
                }
                is RecordForwardItem -> {
                    getString(R.string.lcim_message_shorthand_chat_records)
                }
                is AddressForwardItem -> {
                    val address: AddressModel? = item.address
                    String.format(getString(R.string.str_address_name), address?.locationDesc)
                }
                is CardForwardItem -> {
                    String.format(getString(R.string.str_card_name), "")
                }
                is ThirdShareForwardItem -> {
                    String.format("[分享]%s", item.title)
                }
                else -> {
                    ""
                }
            }

        } else {
            // The mode summary depends on mForwardType: 0 gives a per-item label with the count, 1
            // gives a merged label with mForwardTitle, and any other value gives an empty string.
            when (mForwardType) {
                0 -> {
                    // Example: three items with mode 0 fill the %d with 3; a null list gives a
                    // null count in the text.
                    String.format("[逐条转发]共%d条消息", models?.size)
                }
                1 -> {
                    String.format("[合并转发]%s", mForwardTitle)
                }
                else -> {
                    ""
                }
            }
        }
    }

}
