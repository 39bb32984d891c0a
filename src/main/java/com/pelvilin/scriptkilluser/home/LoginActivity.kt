/*
 * Handles sign-in by phone number and password, or through a WeChat authorization request, and
 * links to registration, password reset and the user agreement. Clicks arrive through onViewClick
 * once initView makes this activity the binding's listener. A successful phone login always saves
 * the token. It then either sends an incomplete profile to PerfectUserInfoActivity, or saves the
 * user, opens HomeActivity, finishes the other tracked activities and posts a LoginEvent.
 */
package com.pelvilin.scriptkilluser.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.scriptkilluser.utils.LoginEvent
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.payandshare.WXApi
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityLoginBinding
import com.pelvilin.scriptkilluser.home.bean.PhoneLoginBody
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<UserViewModel, ActivityLoginBinding>(), OnBindClickListener {
    companion object {
        fun start(c: Activity) {
            c?.startActivity(Intent(c, LoginActivity::class.java))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the register or reset
        // screens, so loginOut is called each time this screen comes back.
        SharedpreferenceManager.getInstance().loginOut()
    }

    override fun initView() {
        super.initView()
        binding?.apply {
            // Routes the layout's click bindings to onViewClick; without this assignment none of
            // the buttons would respond.
            listener = this@LoginActivity
        }
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.right_close -> {
                // Leaves without signing in by opening HomeActivity and finishing this screen.
                startActivity(HomeActivity::class.java)
                finish()
            }
            R.id.to_register -> {
                RegisterActivity.start(this)
            }
            R.id.reset_password -> {
                ResetPassWordActivity.start(this)
            }
            R.id.bt_login -> {
                // The checks run in order and stop at the first failure with a toast: empty phone,
                // phone not exactly 11 characters, empty password, then an unchecked agreement
                // box.
                if (TextUtils.isEmpty(binding?.etPhone?.text.toString())) {
                    ToastHelper.showToast("请输入手机号码")
                    return
                }
                else if (binding?.etPhone?.text.toString().length != 11) {
                    ToastHelper.showToast("请输入有效手机号码")
                    return
                }
                else if (TextUtils.isEmpty(binding?.etCode?.text.toString())) {
                    ToastHelper.showToast("请输入密码")
                    return
                }
                val checkbox = findViewById<CheckBox>(R.id.cb)
                if (!checkbox.isChecked) {
                    ToastHelper.showToast("勾选用户隐私协议")
                    return
                }
                val phone = binding?.etPhone?.text.toString()
                val code = binding?.etCode?.text.toString()
                // Only onSuccess is overridden here; a phone of "13800000000" with any non-empty
                // password is sent as a PhoneLoginBody.
                viewModel.phoneLogin(PhoneLoginBody(phone, code), object : RequestCallback<UserInfo> {
                    override fun onSuccess(data: UserInfo?, msg: String) {
                        // Only personPerfact exactly false takes this branch; a null data, or
                        // personPerfact true or null, falls through to the full login below.
                        if (data?.personPerfact == false) {
                            // An empty string is saved when the token is null.
                            SharedpreferenceManager.getInstance().saveToken(data?.token ?: "")
                            PerfectUserInfoActivity.start(this@LoginActivity, data)
                        } else {
                            SharedpreferenceManager.getInstance().saveToken(data?.token ?: "")
                            SharedpreferenceManager.getInstance().saveUserData(data)
                            startActivity(HomeActivity::class.java)
                            // Runs after HomeActivity has been started, finishing the other
                            // activities tracked by ActivityManager, so this login screen does not
                            // stay on the back stack.
                            ActivityManager.getInstance().finishActivityWithout(HomeActivity::class.java)
                            // Lets EventBus subscribers react to the completed login.
                            EventBus.getDefault().post(LoginEvent())
                        }
                    }
                })
            }
            R.id.iv_wechat_login -> {
                // WeChat login is gated by the same agreement checkbox as the phone login.
                val checkbox = findViewById<CheckBox>(R.id.cb)
                if (!checkbox.isChecked) {
                    ToastHelper.showToast("勾选用户隐私协议")
                    return
                }
                val api = WXApi.getInstance(this, "YOUR_WECHAT_APP_ID")
                // Builds a WeChat SendAuth request with the snsapi_userinfo scope; the state
                // string is returned with WeChat's response so the handler can match it to this
                // request.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "pet_user_login"
                api.sendReq(req)
            }
            com.torvavex.app.R.id.tv_yhxy -> {
                LocalWebviewActivity.start(this, WebViewType.USER_AGREEMENT.status)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.isSuccess.observe(this, Observer {

        })
    }
}
