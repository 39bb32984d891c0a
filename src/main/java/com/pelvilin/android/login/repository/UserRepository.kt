/*
 * Wraps the UserService endpoints so callers get results through a RequestCallback instead of
 * handling Observables themselves. Each method builds the request, asks the service for an
 * Observable and passes it with the callback to the inherited execute. User-info and buddy
 * requests build a JsonObject and convert it with getRequestBody, while batch-forward calls pass
 * their arguments straight to the service. No method returns a value.
 */
package com.pelvilin.android.login.repository

import com.google.gson.JsonObject
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.android.login.service.UserService
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel

class UserRepository(baseViewModel: BaseViewModel) :
    BaseRepository(baseViewModel) {

    /**
     * Created once, when the repository is constructed, and shared by every request method of this
     * instance.
     */
    private val mApi = getService(UserService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }

    /** 获取用户信息  */
    fun getUserInfo(accountId: String, callback: RequestCallback<UserInfo>) {
        // Produces the body {"accountId": accountId}, the shape documented on
        // UserService.getUserInfo.
        val json = JsonObject().apply {
            addProperty("accountId", accountId)
        }

        val observable = mApi.getUserInfo(json.getRequestBody())
        execute(observable, callback)
    }

    /**
    添加好友
     */
    fun addBuddy(
        buddyAccountId: String?,
        regards: String?,
        applyType: String?,
        callback: RequestCallback<Any>
    ) {
        // A null argument is stored as a JSON null in the object, not dropped.
        val json = JsonObject().apply {
            addProperty("buddyAccountId", buddyAccountId)
            addProperty("regards", regards)
            addProperty("applyType", applyType)
        }
        val observable = mApi.addBuddy(json.getRequestBody())
        execute(observable, callback)
    }

    /**
     * 批量转发
     */
    fun batchForward(
        batchForward: BatchForwardBody,
        callback: RequestCallback<BatchForwardBean>
    ) {
        // The BatchForwardBody is passed unchanged because the service declares it directly as the
        // @Body.
        val observable = mApi.batchForward(batchForward)
        execute(observable, callback)
    }

    /**
     * 批量转发详情
     */
    fun batchForwardDetail(id: String, callback: RequestCallback<List<BatchForwardModel>>) {
        // The id goes out as the form field "id", not in a JSON body.
        val observable = mApi.batchForwardDetail(id)
        execute(observable, callback)
    }

}
