/*
 * Shows a group's managers in an avatar grid and lets the user add or remove managers, open a
 * member's profile, or read the permission notes. The group id comes in through the launch intent
 * and is read in initView. initViewObservable then fetches the whole manager list through
 * GroupManagerViewModel and fills the grid. Every screen launched from here gets mGroupId, and a
 * message carrying notifyGroupManager triggers a refetch. Leaving through the toolbar icon or the
 * system back button returns RESULT_OK with a count taken from the grid's size.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.android.widght.AvatarGridView.PictureViewModel
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivitySettingGroupManagerBinding
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.utils.PositionJoreUtils
import kotlinx.android.synthetic.main.activity_setting_group_manager.*

class SettingGroupManagerActivity : BaseActivity<GroupManagerViewModel, ActivitySettingGroupManagerBinding>() ,OnBindClickListener{

    companion object{
        /**
         * Starts the screen for a result with request code 7 and passes the group id under
         * "groupId". The caller reads "groupManagerCount" from the intent that comes back.
         */
        fun start(c : Activity, groupId :String){
            var intent =  Intent(c,SettingGroupManagerActivity::class.java)
            intent.putExtra("groupId",groupId)
            c.startActivityForResult(intent,7)
        }
    }

    // Stays empty until initView reads the extra, and stays empty if the extra is missing.
    // Requests and launched screens receive it unchanged.
    private var mGroupId : String = ""

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_group_manager
    }
    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
           .title("设置管理员")
           .rightText("权限说明")
           .rightTextColor(color(R.color.color_theme))
           .showLeftIcon(true)
           .leftIconOnClickListener(object : View.OnClickListener{
                // Builds the same result as onBackPressed. The count is one less than the grid's
                // data size, so a grid holding 4 entries reports 3. This path calls finish
                // directly because it does not go through the system back handling.
                override fun onClick(v: View?) {
                    val intent =  Intent()
                    val size = avatar_grid_view.data.size
                    intent.putExtra("groupManagerCount",size-1)
                    setResult(RESULT_OK,intent)
                    finish()
                }
           })
           .rightTextOnClickListener(object : View.OnClickListener{
               override fun onClick(v: View?) {
                   PermissionExplainActivity.start(this@SettingGroupManagerActivity,mGroupId)
               }
           })
           .build()
    }

    override fun initView() {
        super.initView()
        mGroupId = intent.getStringExtra("groupId") ?: ""
        binding.listener = this
        binding.avatarListener  = OnAvatarClickListener()

    }

    override fun initViewObservable() {
        // getGroupManagerList reads mGroupId, so it relies on initView having run first.
        getGroupManagerList()
    }

    private fun getGroupManagerList() {
        // Asking for page 1 with Int.MAX_VALUE as the page size requests every manager in a single
        // page.
        viewModel?.manageMemberList(
            1,
            Int.MAX_VALUE,
            mGroupId,
            "",
            object : RequestCallback<PageList<MemberInfo>?>{
                override fun onSuccess(data: PageList<MemberInfo>?, msg: String) {
                    val list = ArrayList<PictureViewModel>()
                    // map is used only for its side effect of filling the list. If data or its
                    // records are null, the grid is set to an empty list. Each member's position
                    // is converted with PositionJoreUtils before the User is built.
                    data?.records?.map { iter ->
                        list.add(PictureViewModel(AvatarGridView.User(iter.userId,iter.nickName,iter.avatar,iter.sex, PositionJoreUtils.toPosition(iter.position))))
                    }
                    avatar_grid_view.setModels(list)
                }
            }
        )
    }

    // Routes the grid's actions. Remove and add both open ChooseFriendsListActivity for this group
    // with the matching page type. Tapping an avatar opens that member's info using the model's
    // id, which may be null.
    inner  class OnAvatarClickListener : AvatarGridView.OnIconItemListener{
        override fun onSubClick() {
            ChooseFriendsListActivity.start(this@SettingGroupManagerActivity,ChooseUserPageType.PAGE_DELETE_MANAGER,mGroupId)
        }
        override fun onAddClick() {
            ChooseFriendsListActivity.start(this@SettingGroupManagerActivity,ChooseUserPageType.PAGE_ADD_MANAGER,mGroupId)
        }
        override fun onItemClick(model: PictureViewModel?) {
            FriendInfoActivity.start(this@SettingGroupManagerActivity,model?.model?.id)
        }
    }

    // Opens the same add-manager page as the grid's add action.
    override fun onViewClick(v: View?) {
        ChooseFriendsListActivity.start(this,ChooseUserPageType.PAGE_ADD_MANAGER,mGroupId)
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // A message with this id reloads the full list, so the grid picks up changes made on other
        // screens.
        if (msg?.what == R.id.notifyGroupManager){
            getGroupManagerList()
        }
    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // gets no count.
        val intent =  Intent()
        val size = avatar_grid_view.data.size
        intent.putExtra("groupManagerCount",size-1)
        setResult(RESULT_OK,intent)
        super.onBackPressed()
    }
}
