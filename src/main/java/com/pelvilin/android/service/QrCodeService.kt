/*
 * Retrofit interface that fetches a group's QR code details. groupId fills the path segment, and
 * the reply arrives as an RxJava Observable.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.app.uiframework.base.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface QrCodeService {

    /**
     * 群二维码详情
     */
    @GET("group/detailTwoCode/{groupId}")
    fun detailTwoCode(@Path("groupId") groupId: String): Observable<BaseResponse<QrResultGroupBean>>
}
