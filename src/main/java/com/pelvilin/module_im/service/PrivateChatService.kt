/*
 * Declares the Retrofit calls used around one-to-one chat: fetching a user's profile and chat data
 * by user id, collecting items one at a time or in bulk, paging the phiz list, and reading or
 * writing per-buddy chat settings. Each call returns an Observable of BaseResponse.
 */
package com.pelvilin.module_im.service

import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.module_im.chat.entity.RequetColloctionManyBean
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PrivateChatService {

    /**
     * userId is URL-encoded into the path segment; both GET routes here have no api/ prefix.
     */
    @GET("personal/playerInfo/{userId}")
    fun getPersonalInfo(@Path("userId") userId: String): Observable<BaseResponse<HomePageUserBean>>

    @GET("privateChat/{userId}")
    fun privateChat(@Path("userId") userId: String): Observable<BaseResponse<HomePageChatBean>>

    @POST("api/account/collect")
    fun collect(@Body collectionBean: RequestCollocationBean): Observable<BaseResponse<Any>>

    @POST("pub/base/getPhizList")
    fun getPhizList(@Body body: RequestBody): Observable<BaseResponse<PageList<EmotionGifBean>>>

    /**
     * Bulk counterpart of collect, using its own body type, RequetColloctionManyBean.
     */
    @POST("api/account/collectMany")
    fun collectMany(@Body collectionBean: RequetColloctionManyBean): Observable<BaseResponse<Any>>

    /**
     * Settings are keyed by buddyAccountId and come back as the same ChatConfigBean that
     * GroupChatService.getGroupConfig returns.
     */
    @FormUrlEncoded
    @POST("api/private/getConfig")
    fun getPrivateConfig(@Field("buddyAccountId") buddyAccountId: String): Observable<BaseResponse<ChatConfigBean>>

    /**
     * Matches GroupChatService.setConfig with buddyAccountId in place of groupId; all three
     * statuses are required on every call.
     */
    @FormUrlEncoded
    @POST("api/private/setConfig")
    fun setPrivateConfig(
        @Field("buddyAccountId") buddyAccountId: String,
        @Field("topStatus") topStatus: Int,
        @Field("disturbStatus") disturbStatus: Int,
        @Field("screenshotStatus") screenshotStatus: Int
    ): Observable<BaseResponse<Any>>
}
