/*
 * Declares the HTTP endpoints that Retrofit implements, each a POST to a relative path returning
 * an RxJava Observable of a BaseResponse wrapper. Three take a prebuilt body (a RequestBody or a
 * BatchForwardBody), while batchForwardDetail is form-encoded with a single id field. Retrofit
 * Observables are cold, so no request is sent until something subscribes.
 */
package com.pelvilin.android.login.service

import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * UserRepository obtains an implementation through getService and overrides getBaseUrl with the
 * client API address.
 */
interface UserService {

    /**
     * 根据用户ID获取用户信息
     * @param json JsonObject {"accountId":"xxx"}
     *
     * @return [UserInfo]
     */
    @POST("api/account/baseInfo")
    fun getUserInfo(@Body json: RequestBody): Observable<BaseResponse<UserInfo>>

    /**
     * 添加好友
     * @param json JsonObject {"buddyAccountId":"xxx","regards":"xxx","applyType":"xxx"}
     */
    @POST("api/account/addBuddy")
    fun addBuddy(@Body json: RequestBody): Observable<BaseResponse<Any>>

    /**
     *  批量转发
     */
    @POST("api/batch-forward/add")
    fun batchForward(@Body batchForward: BatchForwardBody): Observable<BaseResponse<BatchForwardBean>>

    /**
     * 批量转发详情
     */
    @FormUrlEncoded
    @POST("api/batch-forward/detail")
    fun batchForwardDetail(@Field("id") id: String): Observable<BaseResponse<List<BatchForwardModel>>>

    /**
     * 上传照片
     */
    @POST("api/account/photoAdd")
    fun photoAdd(@Body body: RequestBody): Observable<BaseResponse<Any>>
}
