/*
 * Lets the user rename a group, set their own nickname in a group, or publish a group notice,
 * depending on the page type passed in the intent. start packs the type and group id as extras,
 * and initView reads them back. initView then fills the toolbar texts and the input title and hint
 * on the view model before it builds the toolbar. Tapping the toolbar's right text calls onClick,
 * which checks the bound input and calls the matching view model request. On success, onClick
 * shows a toast, posts an app event with the new value and finishes the page.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.databinding.ActivityModifyNameBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp

/**
 * 类的介绍：修改名称
 */
class ModifyNameActivity : BaseActivity<GroupManagerViewModel, ActivityModifyNameBinding>()
        , View.OnClickListener {

    companion object {
        /**
         * The extra keys "type" and "groupId" must match the keys initView reads. The page type
         * travels as a Serializable extra.
         */
        fun start(c: Activity, type: ModifyNamePageType, groupId: String) {
            val mIntent = Intent(c, ModifyNameActivity::class.java)
                .apply {
                    putExtra("type", type)
                    putExtra("groupId", groupId)
                }
            c.startActivity(mIntent)
        }

    }

    /**
     * Stays null when the intent has no "type" extra. In that case initView sets no texts and
     * onClick does nothing.
     */
    private var pageType: ModifyNamePageType? = null

    /**
     * Falls back to an empty string when the "groupId" extra is missing, and that value is still
     * sent with every request.
     */
    private var mGroupId = ""//群id

    override fun initVariableId() = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_name
    }

    override fun initViewModel(): GroupManagerViewModel =
        ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)

    /**
     * Both start empty and are filled by initView from the page type. An unknown type leaves the
     * toolbar with a blank title and blank right text.
     */
    private var mTitle = ""
    private var mRightTitle = ""

    /**
     * Reads mTitle and mRightTitle, which initView sets from the page type, so the toolbar is put
     * on at the end of initView.
     */
    override fun initToolbar() {}

    /**
     * The right text is the only view here that has this activity as its click listener, so every
     * onClick call comes from it.
     */
    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
                .title(mTitle)
                .rightText(mRightTitle)
                .rightTextColor(color(R.color.color_white))
                .showLeftIcon(true)
                .rightTextOnClickListener(this)
                .build()
    }

    override fun initView() {
        super.initView()
        this.mGroupId = intent.getStringExtra("groupId") ?: ""
        // The cast targets a nullable type, so a missing extra gives null instead of an exception.
        pageType = intent.getSerializableExtra("type") as ModifyNamePageType?
        viewModel.modifyPageType.set(pageType)
        // The notice page sets no input title or hint, because its text is bound to groupNotice
        // rather than modifyName.
        when (pageType) {
            ModifyNamePageType.PAGE_MODIFY_GROUP_NAME -> {
                mTitle = "修改群名称"
                mRightTitle = "完成"
                viewModel.modifyTitle.set("群名称")
                viewModel.modifyHint.set("请输入群聊名称")
            }
            ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME -> {
                mTitle = "我在本群的昵称"
                mRightTitle = "完成"
                viewModel.modifyTitle.set("我的昵称")
                viewModel.modifyHint.set("请输入我在本群的昵称")
            }
            ModifyNamePageType.PAGE_PUBLISH_NOTICE -> {
                mTitle = "群公告"
                mRightTitle = "发布"
            }
            else -> {}
        }
        // Only clears modifyName, so on the notice page this button does not empty groupNotice.
        findViewById<ImageView>(R.id.clear_text).setOnClickListener {
            viewModel.modifyName.set("")
        }
        // Must run after the when block. Run earlier, the toolbar would be built from the
        // still-empty mTitle and mRightTitle.
        super.initToolbar()
    }

    /**
     * Restyles the right text as a rounded, padded button once the window exists, which is after
     * initView has built the toolbar. If there is no toolbar or no such view, the safe calls skip
     * every step.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val mRightTextView = getCustomToolbar()?.let { toolBar ->
            val contentView = toolBar.contentView
            contentView?.let {
                val tv_right_text = it.findViewById<TextView>(R.id.toolbar_right_text)
                tv_right_text
            }
        }
        mRightTextView?.setBackgroundResource(R.drawable.rectangle_round_theme_18)
        mRightTextView?.textSize = 14f
        mRightTextView?.setPadding(
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6))
    }

    /**
     * The empty checks reject only null or "". A name made only of spaces still passes and is
     * sent.
     */
    override fun onClick(v: View) {
        when (pageType) {
            ModifyNamePageType.PAGE_MODIFY_GROUP_NAME -> {
                if (viewModel.modifyName.get().isNullOrEmpty()) {
                    ToastHelper.showToast("请先输入群昵称")
                    return
                }
                viewModel.modifyGroupName(mGroupId, object : RequestCallback<Any?> {
                    override fun onSuccess(data: Any?, msg: String) {
                        val string = ResUtils.getString(R.string.str_modify_success)
                        ToastHelper.showToast(string)
                        // Listeners of notifyGroupNameModify get both the group id and the new
                        // name, so they can tell which group changed.
                        val bundle = Bundle().apply {
                            putString("groupId", mGroupId)
                            putString("modifyName", viewModel.modifyName.get())
                        }
                        EventUtils.postMessage(R.id.notifyGroupNameModify, bundle)
                        // Also writes the new name into the locally stored last-conversation
                        // record keyed by this group id.
                        LCChatLastConversationHelp.getInstance(this@ModifyNameActivity)
                            .updateFriendNickName(mGroupId, viewModel.modifyName.get())
                        finish()
                    }
                })
            }
            ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME -> {
                if (viewModel.modifyName.get().isNullOrEmpty()) {
                    ToastHelper.showToast("请先输入我在本群昵称")
                    return
                }
                viewModel.modifyGroupInName(mGroupId, object : RequestCallback<Any?> {
                    override fun onSuccess(data: Any?, msg: String) {
                        val string = ResUtils.getString(R.string.str_modify_success)
                        ToastHelper.showToast(string)
                        // Only the nickname string is posted, without the group id.
                        EventUtils.postMessage(R.id.notifyMyGroupInNameModify, viewModel.modifyName.get())
                        finish()
                    }

                })
            }
            ModifyNamePageType.PAGE_PUBLISH_NOTICE -> {
                // The notice page checks groupNotice, not modifyName, because the two inputs are
                // bound separately.
                if (viewModel.groupNotice.get().isNullOrEmpty()) {
                    ToastHelper.showToast("请先输入群公告")
                    return
                }
                viewModel.sendBulletin(mGroupId, object : RequestCallback<Any?> {
                    override fun onSuccess(data: Any?, msg: String) {
                        EventUtils.postMessage(R.id.notifyGroupNotice, viewModel.groupNotice.get())
                        val string = ResUtils.getString(R.string.str_publish_success)
                        ToastHelper.show(string)
                        finish()
                    }
                })
            }
            else -> {}
        }
    }
}
