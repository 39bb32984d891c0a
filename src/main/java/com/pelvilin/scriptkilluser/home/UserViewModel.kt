/*
 * Holds account and profile state for screens and sends every request through UserRepository. Some
 * methods pass the caller's callback straight to the repository and keep nothing. The others
 * supply their own callback, which stores the result in a MutableLiveData field, shows a toast,
 * posts an event, or navigates. Those results are written with .value, which LiveData only accepts
 * on the main thread, so the repository must call these callbacks there.
 */
package com.pelvilin.scriptkilluser.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.home.bean.Identify
import com.pelvilin.scriptkilluser.home.bean.PhoneLoginBody
import com.pelvilin.scriptkilluser.home.bean.RegiestBody
import com.pelvilin.scriptkilluser.home.bean.ResetPwdBody
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo

class UserViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built with this view model as its argument, so every request below goes through this one
     * repository instance.
     */
    var appRepository: UserRepository = UserRepository(this)
    /**
     * Set only by getUserInfo_2, after a successful fetch.
     */
    var userInfo: MutableLiveData<UserInfo> = MutableLiveData()
    /**
     * Both getPersonalInfo overloads write here, so the last reply to arrive wins. An observer
     * cannot tell whether the value is the current user or another player.
     */
    var homePageUserBean: MutableLiveData<HomePageUserBean> = MutableLiveData()
    /**
     * Filled by allAreaListIgnoreToken; because the reply's data is nullable, observers may
     * receive null as well as an empty list.
     */
    var cityList: MutableLiveData<List<CityModel>> = MutableLiveData()
    /**
     * Filled by allProvinceCityAreaTree, with the same null case as cityList.
     */
    var cityTreeList: MutableLiveData<List<CityModel>> = MutableLiveData()
    var isSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var isBindSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var loginViewModel: MutableLiveData<UserInfo> = MutableLiveData()

    /**
     * Pass-through: the caller's callback receives the result, and nothing is stored here.
     */
    fun sendSmsCode(phone: String, callback: RequestCallback<Any>): Unit {
        appRepository.sendSmsCode(phone, callback)
    }

    /**
     * 重置密码
     */
    fun resetPassword(resetPwdBody: ResetPwdBody) {
        // Only onSuccess is supplied, so any other RequestCallback members keep their defaults.
        appRepository.resetPassword(resetPwdBody, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.showToast("修改成功")
                // Starts LoginActivity first, then asks ActivityManager to finish activities
                // without that class. This order keeps the newly started login screen out of the
                // clean-up.
                startActivity(LoginActivity::class.java)
                ActivityManager.getInstance().finishActivityWithout(LoginActivity::class.java)
            }
        })
    }

    /**
     * 注册
     */
    fun phoneRegister(regiestBody: RegiestBody, callback: RequestCallback<UserInfo>) {
        appRepository.phoneRegister(regiestBody, callback)
    }

    /**
     * 登录
     */
    fun phoneLogin(phoneLoginBody: PhoneLoginBody, callback: RequestCallback<UserInfo>) {
        appRepository.phoneLogin(phoneLoginBody, callback)
    }

    /**
     * 验证手机号
     */
    fun validPhone(phone: String, callback: RequestMultiplyCallback<Any>) {
        appRepository.validPhone(phone, callback)
    }

    /**
     * 全国城市(无需登录拦截)
     */
    fun allAreaListIgnoreToken() {
        // The result is delivered only through cityList, so callers observe that field instead of
        // passing a callback.
        appRepository.allAreaListIgnoreToken(object : RequestCallback<List<CityModel>> {
            override fun onSuccess(data: List<CityModel>?, msg: String) {
                cityList.value = data
            }
        })
    }

    /**
     * 全国城市(III级联动版)
     */
    fun allProvinceCityAreaTree() {
        appRepository.allProvinceCityAreaTree(object : RequestCallback<List<CityModel>> {
            override fun onSuccess(data: List<CityModel>?, msg: String) {
                cityTreeList.value = data
            }
        })
    }

    /**
     * 回显用户信息
     */
    fun getUserInfo_2() {
        // The LiveData is set before the data is persisted, so observers see the new value even if
        // saving throws. The same possibly null data is also passed to saveUserData.
        appRepository.getUserInfo(object : RequestCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, msg: String) {
                userInfo.value = data
                SharedpreferenceManager.getInstance().saveUserData(data)

            }
        })
    }

    fun submitPersonalInfo(saveUserInfo: SaveUserInfo, callback: RequestCallback<Any>) {
        appRepository.submitPersonalInfo(saveUserInfo, callback)
    }

    /**
     * Sends the same request as updateUserNickName, but stays on the current screen after success.
     */
    fun updateUserInfo(saveUserInfo: SaveUserInfo) {
        appRepository.updateUserInfo(saveUserInfo, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.showToast("更新成功")
                // Only the id is posted, not the saved data, so listeners must reload the user
                // info themselves.
                EventUtils.postMessage(R.id.notify_userinfo)
            }
        })
    }

    fun updateUserNickName(saveUserInfo: SaveUserInfo) {
        appRepository.updateUserInfo(saveUserInfo, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.showToast("更新成功")
                EventUtils.postMessage(R.id.notify_userinfo)
                // finishActivity runs only on success, so a failed update leaves the user on the
                // edit screen.
                finishActivity()
            }
        })
    }


    /**
     * Unlike most methods here, this one takes a RequestMultiplyCallback; it forwards to the
     * repository's wechatlogin.
     */
    fun wxLogin(user: Identify, callback: RequestMultiplyCallback<UserInfo>): Unit {
        appRepository.wechatlogin(user, callback)
    }


    /**
     * Takes the three values as plain strings, while UserService.bindMobile expects a ready
     * RequestBody.
     */
    fun bindMobile(accountId: String, phone: String, code: String, callback: RequestCallback<String>) {
        appRepository.bindMobile(accountId, phone, code, callback)
    }

    /**
     * 用户协议、隐私协议
     */
    fun userAgreement(callback: RequestCallback<String>) {
        // Despite the name, this fetches the userPrivacy text and hands it to the caller as a
        // String.
        appRepository.userPrivacy(callback)
    }

    /**
     * 用户信息
     */
    fun getPersonalInfo() {
        appRepository.getPersonalInfo(object : RequestCallback<HomePageUserBean> {
            override fun onSuccess(data: HomePageUserBean?, msg: String) {
                homePageUserBean.value = data
            }
        })
    }

    /**
     * 用户信息
     */
    fun getPersonalInfo(userId: String) {
        // Loads another player's profile by id into homePageUserBean, replacing whatever profile
        // was shown there.
        appRepository.getPersonalInfo(userId, object : RequestCallback<HomePageUserBean> {
            override fun onSuccess(data: HomePageUserBean?, msg: String) {
                homePageUserBean.value = data
            }
        })
    }

    /**
     * The result goes only to the caller; nothing here saves it to userInfo or to preferences.
     */
    fun testLogin(userId: String, callback: RequestCallback<UserInfo>) {
        appRepository.testLogin(userId, callback)
    }

    /**
     * Only the player id is sent, with no on or off flag.
     */
    fun attention(playerId: String, callback: RequestCallback<Any>) {
        appRepository.attention(playerId, callback)
    }

    fun optBlack(playerId: String, callback: RequestCallback<Any>) {
        appRepository.optBlack(playerId, callback)
    }

    /**
     * Pass-through: the chat data reaches the caller only and is not kept in this view model.
     */
    fun privateChat(userId: String, callback: RequestCallback<HomePageChatBean>) {
        appRepository.privateChat(userId, callback)
    }
}
