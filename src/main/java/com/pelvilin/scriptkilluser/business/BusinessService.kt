/*
 * Declares the merchant HTTP endpoints for Retrofit. Each method maps to a path under merchant/
 * and fills path segments from its id argument or query parameters from the map. It returns an
 * RxJava Observable of BaseResponse, which BusinessRepository passes to execute.
 */
package com.pelvilin.scriptkilluser.business

import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.business.bean.BusinessDetail
import com.pelvilin.scriptkilluser.business.bean.BusinessScriptBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BusinessService {
    @GET("merchant/pageList")
    fun getMerchantList(@QueryMap params:Map<String, String?>):Observable<BaseResponse<PageList<BusinessBean>>>

    /**
     * Same response type as merchant/pageList, but sent to the pageListIgnoreToken path.
     */
    @GET("merchant/pageListIgnoreToken")
    fun getMerchantListWithOutToken(@QueryMap params:Map<String, String?>):Observable<BaseResponse<PageList<BusinessBean>>>

    @GET("merchant/{id}")
    fun getMerchantDetail(@Path("id")id:String):Observable<BaseResponse<BusinessDetail>>

    @GET("merchant/ignoretoken/{id}")
    fun getMerchantDetailWithOutToken(@Path("id")id:String):Observable<BaseResponse<BusinessDetail>>

    /**
     * Uses PATCH, not GET; the response body type is left as Any.
     */
    @PATCH("merchant/attention/{merchantId}")
    fun collectMerchant(@Path("merchantId") id : String):Observable<BaseResponse<Any>>

    @GET("merchant/script/{scriptId}")
    fun scriptDetail(@Path("scriptId")id:String):Observable<BaseResponse<BusinessScriptBean>>
}
