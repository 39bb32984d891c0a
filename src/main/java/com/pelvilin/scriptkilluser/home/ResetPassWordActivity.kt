/*
 * Runs the password-reset screen, which takes a phone number, an SMS code and a new password. The
 * code button first checks the phone field and asks the view model to validate the number. Only
 * when that succeeds does it request the SMS code and start a 60-second countdown on the button.
 * The submit button checks phone, code and password in that order, stops at the first bad field
 * with a toast, and passes all three to the view model's resetPassword.
 */
package com.pelvilin.scriptkilluser.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityResetPasswordBinding
import com.pelvilin.scriptkilluser.home.bean.ResetPwdBody
import com.pelvilin.scriptkilluser.utils.TimeCount
import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPassWordActivity : BaseActivity<UserViewModel, ActivityResetPasswordBinding>() {
    companion object{
        /**
         * Accepts any Activity as the context, and the screen is started with no extras.
         */
        fun start(c: Activity) {
            c.startActivity(Intent(c, ResetPassWordActivity::class.java))
        }
    }


    override fun initView() {
        super.initView()
        btn_code.click {
            val phoneText = et_phone.text?.toString()?.trim()
            // Only the length of the trimmed text is checked, not that it is all digits:
            // "12345678901" passes, and a 10-character entry is rejected.
            if (phoneText == null || phoneText.length != 11) {
                ToastHelper.showToast("请输入正确的手机号码")
                return@click
            }
            viewModel?.validPhone(phoneText,object :RequestMultiplyCallback<Any>{
                // The SMS code is requested only inside this success branch, so a number that
                // fails validation never gets a code sent.
                override fun onSuccess(data: Any?, msg: String) {
                    //发送验证码
                    viewModel.sendSmsCode(et_phone.text?.toString()?.trim() ?: "",object : RequestCallback<Any> {
                        override fun onSuccess(data: Any?, msg: String) {
                            ToastHelper.showToast("发送验证码成功")
                            // 60秒倒计时,期间禁用获取验证码按钮
                            val time: TimeCount = TimeCount(this@ResetPassWordActivity, 60000, btn_code)
                            time.start()
                        }
                    })
                }

                override fun onFail(exception: BaseException) {
                    // Code 30011 is shown as an unregistered account. Any other failure shows the
                    // exception message, or an empty toast when the message is null.
                    if(exception.code == 30011){
                        ToastHelper.showToast("账户未注册")
                    }else{
                        ToastHelper.showToast(exception.message?:"")
                    }
                }
            })
        }
        bt_register.click{
            val phone = et_phone.text?.toString()?.trim()
            if(TextUtils.isEmpty(phone)){
                ToastHelper.showToast("请输入手机号")
                return@click
            }
            if (phone?.length != 11) {
                ToastHelper.showToast("请输入正确的手机号码")
                return@click
            }
            val code = et_code.text?.toString()?.trim()
            if(TextUtils.isEmpty(code)){
                ToastHelper.showToast("请输入验证码")
                return@click
            }
            val psw = et_psw.text?.toString()?.trim()
            if(TextUtils.isEmpty(psw)){
                ToastHelper.showToast("请输入密码")
                return@click
            }
            // psw cannot be null here because isEmpty returned false. The range is inclusive, so 6
            // and 12 characters pass, while 5 or 13 are rejected with a toast.
            if(psw!!.length in 6..12){
                viewModel?.resetPassword(ResetPwdBody(phone = phone, password = psw, code = code))
            }else{
                ToastHelper.showToast("请输入6-12位密码")
                return@click
            }
        }
    }

    override fun getToolbarTitle(): String {
        return "重置密码"
    }




    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_reset_password
    }

    override fun initVariableId(): Int {
        return 0
    }

}
