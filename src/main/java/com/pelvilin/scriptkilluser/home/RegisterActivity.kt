/*
 * Runs a phone-number registration screen. The user first asks for an SMS code, then submits
 * phone, code and password, which are checked here before the view model's phoneRegister call is
 * made. Each click handler reads the text fields fresh, trims them, and stops at the first failed
 * check with a toast. On success the returned token is saved in both cases. The flow then goes
 * either to profile completion or, for a complete profile, stores the user data, opens
 * HomeActivity, asks the manager to close other activities and posts a LoginEvent.
 */
package com.pelvilin.scriptkilluser.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelvilin.scriptkilluser.utils.LoginEvent
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityRegisterBinding
import com.pelvilin.scriptkilluser.home.bean.RegiestBody
import com.pelvilin.scriptkilluser.utils.TimeCount
import kotlinx.android.synthetic.main.activity_register.*
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseActivity<UserViewModel, ActivityRegisterBinding>() {

    companion object {
        /**
         * Launches this screen from any activity with no extras.
         */
        fun start(c: Activity) {
            c.startActivity(Intent(c, RegisterActivity::class.java))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_register

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        has_v.click {
            finish()
        }

        btn_code.click {
            // Only an 11-character trimmed number passes. An empty or null field gives a length
            // other than 11, so it falls through to the else toast.
            if (et_phone.text?.toString()?.trim()?.length == 11) {
                viewModel.sendSmsCode(
                    et_phone.text?.toString()?.trim() ?: "",
                    object : RequestCallback<Any> {
                        override fun onSuccess(data: Any?, msg: String) {
                            ToastHelper.showToast("发送验证码成功")
                            // After a successful send, the code button counts down for 60000 ms,
                            // which is 60 seconds.
                            TimeCount(this@RegisterActivity, 60000, btn_code).start()
                        }

                    })
            } else {
                ToastHelper.showToast("请输入正确的手机号码")
            }
        }

        bt_register.click {
            // The checks run in this order and return at the first failure, so each tap shows at
            // most one message.
            if (TextUtils.isEmpty(et_phone.text?.toString()?.trim())) {
                ToastHelper.showToast("请输入手机号")
                return@click
            }
            if (et_phone.text?.toString()?.trim() == null ||
                et_phone.text?.toString()?.trim()?.length != 11
            ) {
                ToastHelper.showToast("请输入正确的手机号码")
                return@click
            }
            if (TextUtils.isEmpty(et_code.text?.toString()?.trim())) {
                ToastHelper.showToast("请输入验证码")
                return@click
            }
            if (TextUtils.isEmpty(et_pwd.text?.toString()?.trim())) {
                ToastHelper.showToast("请输入密码")
                return@click
            }
            // This line runs only after the empty check above has passed. The range is inclusive,
            // so a 5-character password fails and a 12-character one passes.
            if (et_pwd.text?.toString()?.trim()?.length!! !in 6..12) {
                ToastHelper.showToast("请输入6-12位密码")
                return@click
            }
            // Registration also needs the agreement checkbox to be ticked.
            if (!cb.isChecked) {
                ToastHelper.showToast("请先阅读并同意用户服务协议")
                return@click
            }


            viewModel?.phoneRegister(
                RegiestBody(
                    et_phone.text?.toString()?.trim(),
                    et_pwd.text?.toString()?.trim(),
                    et_code.text?.toString()?.trim(), "phone"
                ), object : RequestCallback<UserInfo> {
                    override fun onSuccess(data: UserInfo?, msg: String) {
                        // personPerfact 为 false 时需先跳转完善个人信息界面
                        val personPerfact = data?.personPerfact == false
                        // A missing token becomes an empty string, and that empty string is still
                        // saved.
                        val token = data?.token ?: ""

                        if (personPerfact) {
                            SharedpreferenceManager.getInstance().saveToken(token)
                            // User data is not saved in this branch. The data object is passed to
                            // PerfectUserInfoActivity instead.
                            PerfectUserInfoActivity.start(this@RegisterActivity, data)
                        } else {
                            SharedpreferenceManager.getInstance().saveToken(token)
                            SharedpreferenceManager.getInstance().saveUserData(data)
                            startActivity(HomeActivity::class.java)
                            // This runs after HomeActivity has been started, and it names
                            // HomeActivity as the class to keep open.
                            ActivityManager.getInstance()
                                .finishActivityWithout(HomeActivity::class.java)
                            EventBus.getDefault().post(LoginEvent())
                        }

                    }

                }

            )
        }

        tv_yhxy.click {
            // Opens the user agreement in the local web view, using the agreement type's status
            // value.
            LocalWebviewActivity.start(
                this, WebViewType.USER_AGREEMENT.status
            )
        }
    }

    override fun getToolbarTitle(): String {
        return "注册账号"
    }


}
