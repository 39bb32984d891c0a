/*
 * Shows the permission explanation page for a group. start opens it for a result with request code
 * 7 and passes the group id as the "groupId" extra. initView reads that id and binds this activity
 * as the layout's click listener, so taps on the listed items arrive in onViewClick.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.databinding.ActivityPermissionExplainBinding

/**
 * 类的介绍：权限说明页
 */
class PermissionExplainActivity : BaseActivity<GroupManagerViewModel, ActivityPermissionExplainBinding>(),OnBindClickListener {

    companion object {
        fun start(c: Activity, groupId: String) {
            val mIntent = Intent(c, PermissionExplainActivity::class.java)
                .apply { putExtra("groupId", groupId) }
            // A caller that handles the result must match request code 7.
            c.startActivityForResult(mIntent, 7)
        }
    }

    private var mGroupId = ""//群id

    override fun initVariableId() = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_permission_explain
    }

    override fun initViewModel(): GroupManagerViewModel =
        ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)

    override fun getToolbarTitle(): String {
        return ResUtils.getString(R.string.str_permission_explain)
    }

    override fun initView() {
        super.initView()
        this.mGroupId = intent.getStringExtra("groupId") ?: ""
        // Sends clicks from the bound layout to onViewClick. Without this line, taps on the items
        // would reach nothing.
        binding.listener = this
    }

    /**
     * A null view matches none of the ids and is ignored.
     */
    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.cll_invite->{}
            R.id.cll_remove->{}
            R.id.cll_approve->{}
            R.id.cll_no_active->{}
            R.id.cll_quick_group->{}
        }
    }

}
