/*
 * Retrofit declarations for the notice endpoints, each returning an RxJava Observable of the
 * wrapped BaseResponse.
 */
package com.pelvilin.scriptkilluser.notice

import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.notice.bean.NoticeBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * @ClassName: NoticeService
 */
interface NoticeService {

    /**
     * Every entry of params is sent as a query parameter, so the caller decides which query keys
     * go out.
     */
    @GET("message/list")
    fun noticeList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<NoticeBean>>>

    /**
     * The id is substituted into the URL path, not sent in a body or query.
     */
    @PATCH("message/status/read/{id}")
    fun updateSingleToRead(@Path("id") id: String): Observable<BaseResponse<Any>>

}
