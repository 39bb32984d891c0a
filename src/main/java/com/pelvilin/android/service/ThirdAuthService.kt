/*
 * Retrofit calls for signing third-party clients in through OAuth. Each call returns an RxJava
 * Observable of BaseResponse. getAppInfo identifies the client, getCode requests an authorization
 * code for an account, getToken exchanges a code and the client secret for an AccessTokenBean, and
 * the two user-info calls take caller-built maps. Every named parameter is sent in the URL query,
 * even on the POST calls.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.app.uiframework.base.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * OAuth 2.0 sign-in of third-party apps with this app's account.
 */
interface ThirdAuthService {

    /**
     * 第三方应用信息; webUrl is left out of the query when null.
     */
    @GET("oauth/appInfo")
    fun getAppInfo(
        @Query("client_id") client_id: String,
        @Query("webUrl") webUrl: String? = null
    ): Observable<BaseResponse<AppInfoBean>>

    /**
     * 授权码
     */
    @POST("oauth/authorize")
    fun getCode(
        @Query("client_id") client_id: String,
        @Query("response_type") response_type: String,
        @Query("accountId") accountId: String
    ): Observable<BaseResponse<String>>

    /**
     * 用授权码换取 access token
     */
    @POST("oauth/token")
    fun getToken(
        @Query("client_id") client_id: String,
        @Query("client_secret") client_secret: String,
        @Query("grant_type") grant_type: String,
        @Query("code") code: String
    ): Observable<BaseResponse<AccessTokenBean>>

    /**
     * Each map entry becomes one query parameter, with the key as the parameter name, so the
     * caller chooses which fields to send.
     */
    @GET("oauth/userInfo")
    fun getUserInfo(@QueryMap map: Map<String, String>): Observable<BaseResponse<ThirdInfoBean>>

    /**
     * Same map-to-query rule as getUserInfo, aimed at the web variant of the user-info endpoint.
     */
    @GET("oauth/webUserInfo")
    fun getWebUserInfo(@QueryMap map: Map<String, String>): Observable<BaseResponse<ThirdInfoBean>>
}
