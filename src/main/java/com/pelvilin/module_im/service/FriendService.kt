/*
 * Declares, as a Retrofit interface, the friend-related requests under api/buddy, the account
 * calls under api/account and the complaint calls under pub/base. Retrofit builds the
 * implementation, and every method returns an RxJava Observable of BaseResponse whose data type
 * depends on the endpoint. Requests go out in three forms: a RequestBody the caller builds and
 * that is sent unchanged, a typed object passed to the client's converter, or form fields. Paths
 * have no leading slash, so they resolve under the base URL's path.
 */
package com.pelvilin.module_im.service

import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.MemberInfo

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FriendService {
    // 好友服务

    @POST("api/account/signOut")
    fun signOut(): Observable<BaseResponse<Any>>

    /**
     * The RequestBody is sent exactly as the caller built it, so the content type and JSON shape
     * are set at the call site; the reply data is one page of NewFriendBean.
     */
    @POST("api/buddy/applyList")
    fun applyList(@Body body: RequestBody): Observable<BaseResponse<PageList<NewFriendBean>>>

    @POST("api/buddy/apply")
    fun applyOpt(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/buddy/delete")
    fun delete(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/buddy/phoneList")
    fun phoneList(@Body body: RequestBody): Observable<BaseResponse<List<Contacts>>>

    @POST("api/buddy/detail")
    fun getFriendInfo(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>

    @POST("api/buddy/addBack")
    fun addBack(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Unlike the POST calls around it, this is a GET whose map entries become query parameters,
     * and its path has no api/ prefix; Retrofit rejects a null key or value in the map.
     */
    @GET("groupChat/mutualFollowUserList")
    fun buddyList(@QueryMap params: Map<String, String>): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * Takes a typed GroupAccountsBody instead of a raw RequestBody, so the converter configured on
     * the Retrofit client serializes it.
     */
    @POST("api/buddy/moveOutBack")
    fun moveOutBack(@Body body: GroupAccountsBody): Observable<BaseResponse<Any>>

    @POST("api/account/backList")
    fun backList(@Body body: RequestBody): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * Form-encoded: key goes out as a single form field, and the reply is a plain List instead of
     * a PageList.
     */
    @FormUrlEncoded
    @POST("api/account/accountList")
    fun queryAccountList(@Field("key") key: String): Observable<BaseResponse<List<QueryFriendBean>>>

    @FormUrlEncoded
    @POST("api/account/loginIn")
    fun loginIn(
        @Field("deviceName") deviceName: String,
        @Field("cityCode") cityCode: String
    ): Observable<BaseResponse<Any>>

    /**
     * Has no parameters, so Retrofit sends this POST with an empty body; the data is a count as
     * Int.
     */
    @POST("api/buddy/newApplyCount")
    fun newApplyCount(): Observable<BaseResponse<Int>>

    @POST("api/buddy/setRemark")
    fun setRemark(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/group/groupApprove")//发送入群申请
    fun groupApprove(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("pub/base/complaintReasonList")//举报原因列表
    fun complaintReasonList(@Body body: RequestBody): Observable<BaseResponse<PageList<ComplainReasonBean>>>

    /**
     * Takes no body and returns its data as one String.
     */
    @POST("pub/base/complaints")//举报须知
    fun complaintNotice(): Observable<BaseResponse<String>>

    @POST("api/account/complaint")//提交举报
    fun complaint(@Body body: RequestBody): Observable<BaseResponse<Any>>

}
