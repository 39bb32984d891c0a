/*
 * Lets a user link a phone number to their account. The send-code button validates the number and
 * requests an SMS code, starting a 60-second TimeCount on that button. The bind button validates
 * the number and code, then calls bindMobile with UserInfoUtils.userId. On success the returned
 * string is saved as the token before getUserInfo_2 is called. Two LiveData observers set up in
 * initViewObservable route the screen: a true isBindSuccess, or a userInfo whose personPerfact is
 * true, opens HomeActivity, posts a LoginEvent and finishes; any other userInfo starts
 * PerfectUserInfoActivity with that user instead.
 */
package com.pelvilin.scriptkilluser.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.scriptkilluser.utils.LoginEvent
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityBindMobileBinding
import com.pelvilin.scriptkilluser.utils.TimeCount
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus

class BindMobileActivity : BaseActivity<UserViewModel, ActivityBindMobileBinding>() {

    companion object {

        /**
         * The user travels as the "user" extra, which initView reads back into loginUser with
         * getParcelableExtra.
         */
        fun start(c: Activity, user: UserInfo) {
            c.startActivity(Intent(c, BindMobileActivity::class.java).putExtra("user", user))
        }
    }

    /**
     * A new TimeCount is created on each successful code send, with a 60 * 1000L = 60000 ms
     * duration, and is tied to btnCode.
     */
    var timerCount: TimeCount? = null


    private var loginUser: UserInfo? = null

    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this).get(UserViewModel::class.java)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // A false value is ignored, so the user stays on this screen.
        viewModel.isBindSuccess.observe(this, Observer {
            if (it) {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                EventBus.getDefault().post(LoginEvent())
                finish()
            }
        })
        viewModel?.userInfo?.observe(this, Observer {
            // The else branch runs only when personPerfact is false, and it passes the non-null
            // user on.
            if (it?.personPerfact!!) {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                EventBus.getDefault().post(LoginEvent())
                finish()

            } else {
                PerfectUserInfoActivity.start(this , it!!);
                finish()


            }
        })

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_mobile
    }

    override fun getToolbarTitle(): String {
        return "绑定手机号"
    }

    override fun initVariableId(): Int {
        return 0
    }


    override fun initView() {
        super.initView()
        loginUser = intent.getParcelableExtra<UserInfo>("user")
        binding.btnCode.click {
            if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                ToastHelper.showToast("请输入手机号码")
                return@click
            }
            // The length is checked on the untrimmed text, while sendSmsCode receives the trimmed
            // value.
            if (binding.etPhone.text.toString().length != 11) {
                ToastHelper.showToast("请输入有效手机号码")
                return@click
            }
            // Only onSuccess is overridden, so no countdown starts unless the send succeeds.
            viewModel.sendSmsCode(binding.etPhone.text?.toString()?.trim() ?: "", object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.showToast("发送验证码成功")
                    timerCount = TimeCount(this@BindMobileActivity, 60 * 1000L, binding.btnCode)
                    timerCount?.start()
                }
            })

        }
        // The phone checks are repeated here rather than depending on an earlier code send, and a
        // non-empty code is also required.
        binding.btBind.click {
            if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                ToastHelper.showToast("请输入手机号码")
                return@click
            }
            if (binding.etPhone.text.toString().length != 11) {
                ToastHelper.showToast("请输入有效手机号码")
                return@click
            }
            if (TextUtils.isEmpty(binding.etCode.text.toString())) {
                ToastHelper.showToast("请输入验证码")
                return@click
            }

            viewModel.bindMobile(UserInfoUtils.userId, binding.etPhone.text.toString(), binding.etCode.text.toString(), object : RequestCallback<String> {
                override fun onSuccess(data: String?, msg: String) {
                    // The token is stored before getUserInfo_2 is called, and data is asserted
                    // non-null with !!.
                    SharedpreferenceManager.getInstance()
                            .saveToken(data!!)
                    viewModel.getUserInfo_2();
                }
            })

        }
    }
}
