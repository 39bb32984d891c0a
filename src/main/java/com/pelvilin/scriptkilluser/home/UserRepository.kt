/*
 * Forwards user-account requests to a service interface built against the client API address,
 * covering SMS codes, login, registration, password reset, profile and area lookups, and follow
 * and blacklist. Each method hands the service call and its callback to the base class's execute,
 * except getUserInfo, which uses executeQuietly. The repository keeps no state besides the service
 * instance, so callers get results only through the callbacks they pass.
 */
package com.pelvilin.scriptkilluser.home

import com.google.gson.JsonObject
import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.scriptkilluser.home.bean.Identify
import com.pelvilin.scriptkilluser.home.bean.PhoneLoginBody
import com.pelvilin.scriptkilluser.home.bean.RegiestBody
import com.pelvilin.scriptkilluser.home.bean.ResetPwdBody
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo
import com.pelvilin.scriptkilluser.utils.getRequestBody

class UserRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * Reads no fields of this class, so it returns the same address whenever it is called, even
     * while the object is still being constructed.
     */
    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }

    /**
     * Created once per repository at construction time, and every request method below goes
     * through this one instance.
     */
    private val mApi = getService(UserService::class.java)


    /**
     * The phone string is forwarded unchanged with no checks here, so any format check is up to
     * the caller.
     */
    fun sendSmsCode(phone: String, callback: RequestCallback<Any>) {
        execute(mApi.sendSmsCode(phone), callback)
    }

    fun phoneRegister(regiestBody: RegiestBody, callback: RequestCallback<UserInfo>) {
        execute(mApi.phoneRegister(regiestBody), callback)
    }

    fun testLogin(userId: String, callback: RequestCallback<UserInfo>) {
        execute(mApi.testLogin(userId),callback)
    }

    fun phoneLogin(phoneLoginBody: PhoneLoginBody,callback: RequestCallback<UserInfo>) {
        execute(mApi.phoneLogin(phoneLoginBody), callback)
    }

    fun resetPassword(resetPwdBody: ResetPwdBody,callback: RequestCallback<Any>) {
        execute(mApi.resetPassword(resetPwdBody), callback)
    }

    fun validPhone(phone: String,callback: RequestCallback<Any>) {
        execute(mApi.validPhone(phone), callback)
    }

    //获取用户信息
    fun getUserInfo(callback: RequestCallback<UserInfo>) {
        // This is the only method here that uses executeQuietly instead of execute, and
        // BaseRepository decides how the two differ.
        executeQuietly(mApi.getUserInfo(), callback)
    }

    //获取用户的个人信息 不传id获取自己的信息
    fun getPersonalInfo(callback: RequestCallback<HomePageUserBean>) {
        execute(mApi.getPersonalInfo(), callback)
    }

    //获取指定用户的个人信息
    fun getPersonalInfo(userId:String,callback: RequestCallback<HomePageUserBean>) {
        execute(mApi.getPersonalInfo(userId), callback)
    }

    //获取地址列表
    fun allAreaListIgnoreToken(callback: RequestCallback<List<CityModel>>) {
        execute(mApi.allAreaListIgnoreToken(), callback)
    }

    fun allProvinceCityAreaTree(callback: RequestCallback<List<CityModel>>) {
        execute(mApi.allProvinceCityAreaTree(), callback)
    }

    //提交用户信息
    fun submitPersonalInfo(saveUserInfo: SaveUserInfo, callback: RequestCallback<Any>) {
        execute(mApi.submitPersonalInfo(saveUserInfo), callback)
    }

    //提交用户信息
    fun updateUserInfo(saveUserInfo: SaveUserInfo, callback: RequestCallback<Any>) {
        execute(mApi.updateUserInfo(saveUserInfo), callback)
    }

    //个人隐私设置
    fun userPrivacy(callback: RequestCallback<String>) {
        execute(mApi.userPrivacy(), callback)
    }

    //关注
    fun attention(playerId:String,callback: RequestCallback<Any>) {
        // The same call is made for any playerId, and nothing here tracks whether that player is
        // already followed.
        execute(mApi.attention(playerId), callback)
    }

    //加入黑名单
    fun optBlack(playerId:String,callback: RequestCallback<Any>){
        execute(mApi.optBlack(playerId), callback)
    }

    /**
     * Despite its name, this forwards the Identify body to the service's general login call.
     */
    fun wechatlogin(identify: Identify, callback: RequestCallback<UserInfo>){
        execute(mApi.login(identify),callback)
    }

    //绑定手机号
    fun bindMobile(accountId:String,phone:String,code:String, callback: RequestCallback<String>){
        // The body is built by hand as a JSON object holding only phone and code, then converted
        // with getRequestBody, instead of using a body class as register and reset do.
        val obj = JsonObject()
        obj.addProperty("phone",phone)
        obj.addProperty("code",code)
        execute(mApi.bindMobile(getRequestBody(obj)), callback)
    }

    //私聊
    fun privateChat(userId:String, callback: RequestCallback<HomePageChatBean>){
        execute(mApi.privateChat(userId), callback)
    }



}
