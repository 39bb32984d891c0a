/*
 * Settings screen with three tappable rows: one opens the personal info screen, one opens the
 * password reset screen, and one asks for logout confirmation. On confirmation it posts a
 * LogoutEvent on the default EventBus. The activity does no logout work itself; whatever
 * subscribes to LogoutEvent acts on it, and the activity passes itself as the event payload.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivitySettingBinding
import com.pelvilin.scriptkilluser.home.ResetPassWordActivity
import com.pelvilin.scriptkilluser.utils.LogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * @ClassName: SettingActivity
 */
class SettingActivity : BaseActivity<BaseViewModel, ActivitySettingBinding>() {

    companion object {
        /**
         * Starts the screen from any Activity with a plain explicit intent and no extras.
         */
        fun start(c: Activity) {
            c.startActivity(Intent(c, SettingActivity::class.java))
        }
    }

    override fun getToolbarTitle() = "设置"

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        // Each binding and row lookup uses a safe call, so a missing binding or view leaves that
        // row without a click handler instead of throwing.
        binding?.let {
            it.llPersonInfo?.click {
                PersonInfoActivity.start(this)
            }
        }
        binding?.let {
            it.llChangePsw?.click {
                ResetPassWordActivity.start(this)
            }

        }
        binding?.let {
            it.logout?.click {
                ConfirmDialog(this@SettingActivity).setTitle("确定要退出登录吗？").hideMessage().setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        // The event is posted before the dialog is dismissed, and cancelling posts
                        // nothing.
                        EventBus.getDefault().post(LogoutEvent(this@SettingActivity))
                        dialog?.dismiss()
                    }
                }).show()
            }

        }
    }
}
