/*
 * Retrofit GETs for the app's version check and its legal texts. newVersion is keyed by a platform
 * query value, and the other calls by a type query value. forceUpdate answers with a number, while
 * the three agreement calls answer with a string body inside BaseResponse.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.uiframework.base.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionService {

    /**
     * 版本检测
     */
    @GET("common/newVersion")
    fun newVersion(@Query("platform") platform: String): Observable<BaseResponse<VersionInfoBean>>

    /**
     * 是否强制更新
     */
    @GET("common/forceUpdate")
    fun forceUpdate(@Query("type") type: String): Observable<BaseResponse<Int>>

    /**
     * 隐私政策
     */
    @GET("common/privacyAgreement")
    fun privacyAgreement(@Query("type") type: String): Observable<BaseResponse<String>>

    /**
     * 用户协议
     */
    @GET("common/userAgreement")
    fun userAgreement(@Query("type") type: String): Observable<BaseResponse<String>>

    /**
     * 用户服务协议
     */
    @GET("common/userServiceAgreement")
    fun userServiceAgreement(@Query("type") type: String): Observable<BaseResponse<String>>
}
