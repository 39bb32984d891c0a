/*
 * Edits a user field chosen by an integer type, with both the type and a SaveUserInfo read from
 * the launching intent. initView reads the extras and, for type 1, sets the hint, hides the tip
 * and prefills the current nickname. The toolbar's save action rejects empty text. For type 1, it
 * then writes the text into the user object and calls updateUserNickName. For any other type, a
 * non-empty save sends nothing.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityEditNicknameBinding
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo

class EditNickNameActivity : BaseActivity<UserViewModel, ActivityEditNicknameBinding>() {

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_edit_nickname
    override fun initVariableId() = 0
    /**
     * Defaults to 0 until initView reads the extra, so the toolbar title falls to the non-nickname
     * text if getToolBar runs earlier.
     */
    private var type: Int = 0
    /**
     * Stays null if the intent carries no user, and then saving type 1 changes and sends nothing.
     */
    private var user: SaveUserInfo? = null
    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this)[UserViewModel::class.java]
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this).title(if (type == 1) "修改昵称" else "设置甬聊号").rightText("保存")
            .rightTextColor(color(R.color.color_theme)).showLeftIcon(true)
            .rightTextOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (TextUtils.isEmpty(binding.etName.text.toString())) {
                        ToastHelper.showToast(if (type == 1) "请输入昵称" else "请输入甬聊号")
                        return
                    }
                    if (type == 1) {
                        // Mutates the shared user object in place before passing it to the view
                        // model.
                        user?.nickName = binding.etName.text.toString()
                        user?.let { viewModel.updateUserNickName(it) }
                    }
                }

            }).build()
    }

    override fun initView() {
        super.initView()
        // A missing extra yields 1, so the screen defaults to nickname editing.
        type = intent.getIntExtra("type", 1)
        user = intent.getParcelableExtra("user")
        if (type == 1) {
            binding.etName.hint = "请输入昵称"
            binding.tvTip.visibility = View.GONE
            binding.etName.setText(user?.nickName)
        }
        // Clearing only empties the field, and nothing is saved until the toolbar action runs.
        binding.clearText.click {
            binding.etName.setText("")
        }
    }

    companion object {
        /**
         * Callers must supply both extras, because initView reads exactly the "type" and "user"
         * keys written here.
         */
        fun start(c: Activity, type: Int, user: SaveUserInfo) {
            c.startActivity(
                Intent(c, EditNickNameActivity::class.java).putExtra("type", type)
                    .putExtra("user", user)
            )
        }
    }
}
