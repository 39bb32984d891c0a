/*
 * Shows every member of a group as an avatar grid and lets the user invite, remove or view
 * members. initView stores the group id from the intent in the view model and then starts two
 * independent requests. One is the group detail, which sets the model and the user's role. The
 * other is the full member list, which fills the grid, title and count. Both callbacks write
 * isLeaderOrManager, so the value kept is the one from whichever response arrives last. The grid's
 * click listener reads the stored role and the group's memberProtectionStatus to decide what each
 * action may do.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityGroupMemberListBinding
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.utils.PositionJoreUtils

/**
 * 群成员管理
 */
class GroupMemberListActivity :
    BaseActivity<ChatP2GDetailViewModel, ActivityGroupMemberListBinding>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ChatP2GDetailViewModel {
        return ViewModelProviders.of(this).get(ChatP2GDetailViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_member_list
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty id, and both requests and both friend-chooser launches
        // use this stored value.
        viewModel.groupId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        binding.avatarListener = OnAvatarClickListener()
        // These two calls are not ordered against each other; code that reads isLeaderOrManager or
        // model must not assume either has finished.
        getGroupDetail()
        getMemberList()
    }

    private fun getGroupDetail() {
        viewModel?.getGroupDetail(
            viewModel.groupId.get() ?: "",
            object : RequestCallback<GroupInfoBean?> {
                override fun onSuccess(data: GroupInfoBean?, msg: String) {
                    // The role is taken from the group detail's currentPosition, and
                    // setGroupAvatar may later overwrite it with the position found in the member
                    // list.
                    viewModel.isLeaderOrManager?.set(
                        PositionJoreUtils.groupStatus(data?.currentPosition!!)
                    )
                    viewModel.model.set(data)
                }
            })
    }

    /**
     * 获取成员列表
     *
     */
    private fun getMemberList() {
        // Page 1 with a page size of Int.MAX_VALUE asks for the whole member list in one request,
        // since the grid shows all members at once.
        viewModel?.getMemberList(
            1,
            Int.MAX_VALUE,
            viewModel.groupId.get() ?: "",
            "", object : RequestCallback<List<MemberInfo>?> {

                override fun onSuccess(data: List<MemberInfo>?, msg: String) {
                    setGroupAvatar(data)
                    customToolbar?.updateTitle(
                        String.format(
                            "群成员(%d)",
                            data?.size
                        )
                    )

                    // A null list gives a count of 0.
                    viewModel.groupMemeberCount.set(data?.size ?: 0)
                }
            }
        )
    }

    /**
     * Builds one grid entry per member in list order. While scanning, the entry whose userId
     * matches the logged-in user also sets the role from that member's position.
     */
    private fun setGroupAvatar(data: List<MemberInfo>?) {
        val memberList = ArrayList<AvatarGridView.PictureViewModel>()
        data?.forEach {
            if (it.userId == UserInfoUtils.userId) {
                viewModel.isLeaderOrManager
                    .set(PositionJoreUtils.toPosition(it.position))
            }
            memberList.add(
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
        // The grid is looked up by id rather than through binding; setAllMemberModels replaces its
        // contents with this list.
        val avatarGridView = findViewById<AvatarGridView>(R.id.groupAvatarView)
        avatarGridView.setAllMemberModels(memberList)
    }

    override fun getToolbarTitle(): String {
        return "群成员"
    }

    inner class OnAvatarClickListener : AvatarGridView.OnIconItemListener {
        /**
         * Opens the chooser in delete mode, passing the current role so the chooser knows the
         * user's authority.
         */
        override fun onSubClick() {
            ChooseFriendsListActivity.startJORE(
                this@GroupMemberListActivity,
                ChooseUserPageType.PAGE_DELETE_FRIEND,
                viewModel.groupId.get() ?: "", viewModel.isLeaderOrManager.get()
            )
        }

        /**
         * Same as onSubClick but in invite mode.
         */
        override fun onAddClick() {
            ChooseFriendsListActivity.startJORE(
                this@GroupMemberListActivity,
                ChooseUserPageType.PAGE_INVATE_FRIEND,
                viewModel.groupId.get() ?: "", viewModel.isLeaderOrManager.get()
            )
        }

        /**
         * Values 1 and 2 of isLeaderOrManager count as owner or admin here. When protection status
         * is neither 0 nor 1 and no other condition holds, a tap does nothing.
         */
        override fun onItemClick(model: AvatarGridView.PictureViewModel?) {
            /**
             * 群成员查看其他成员信息
             *  0：可以查看
             *  1：仅可查看好友
             *
             *  自己、群主或管理员始终可以查看
             */
            if (viewModel.model?.get()?.memberProtectionStatus == 0
                || UserInfoUtils.userId == model?.model?.id
                || viewModel.isLeaderOrManager.get() == 1
                || viewModel.isLeaderOrManager.get() == 2
            ) {
                FriendInfoActivity.start(this@GroupMemberListActivity, model?.model?.id)
            } else if (viewModel.model?.get()?.memberProtectionStatus == 1) {
                // For status 1, the relation is read from the cached chat profile instead of the
                // member data. The result comes back in done, after this method returns.
                LCChatProfileCacheHelp.getInstance()
                    .queryUser(model?.model?.id, object : LCChatProfilesCallBack {
                        override fun done(imUser: IMUser?, e: java.lang.Exception?) {
                            if (imUser != null) {
                                // Only a relation greater than 0 opens the profile; 0 or below,
                                // and a null user from a failed lookup, both show the protection
                                // tip.
                                if (imUser.selfAndFriendRelation > 0) {
                                    FriendInfoActivity.start(
                                        this@GroupMemberListActivity,
                                        model?.model?.id
                                    )
                                } else {
                                    ToastHelper.show(R.string.str_member_protect_tip)
                                }
                            } else {
                                ToastHelper.show(R.string.str_member_protect_tip)
                            }
                        }
                    })
            }
        }

    }

    companion object {
        /**
         * The group id is stored under the key that initView reads back.
         */
        fun start(c: Activity, groupId: String) {
            val intent = Intent(c, GroupMemberListActivity::class.java)
            intent.putExtra("conversation_receive_id", groupId)
            c.startActivity(intent)
        }
    }

}
