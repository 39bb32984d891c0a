/*
 * Retrofit declarations for the 我的 section's server calls. Every method returns an RxJava
 * Observable of the server's BaseResponse wrapper. The seven paged list endpoints take their
 * parameters as a string query map and wrap results in PageList. The single-item calls put the id
 * in the URL path instead.
 */
package com.pelvilin.scriptkilluser.me

import com.pelvilin.android.bean.UserAlbumBean
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.me.bean.BillBean
import com.pelvilin.scriptkilluser.me.bean.FollowBean
import com.pelvilin.scriptkilluser.me.bean.SaveCommitBean
import com.pelvilin.scriptkilluser.me.bean.SocialNumBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MeService {

    @GET("personal/collectList")//我的收藏
    fun getCollectList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<BusinessBean>>>

    @GET("personal/myAttentionList")//我的关注
    fun myAttentionList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<FollowBean>>>

    @GET("personal/myFansList")//我的粉丝
    fun myFansList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<FollowBean>>>

    @GET("personal/userAlbums")//相册
    fun userAlbums(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<UserAlbumBean>>>

    @GET("personal/blackList")//黑名单
    fun blackList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<FollowBean>>>

    @GET("personal/myBillList")//账单
    fun myBillList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<BillBean>>>

    @GET("personal/myGameList")//我的组局
    fun myGameList(@QueryMap params: HashMap<String, String>): Observable<BaseResponse<PageList<GameBean>>>

    /**
     * This PATCH sends only the id in the path; its payload is untyped (Any), so callers look only
     * at whether the call succeeded.
     */
    @PATCH("personal/collect/{id}")//收藏
    fun collect(@Path("id") id: String): Observable<BaseResponse<Any>>

    @GET("personal/countSocialNum")//关注数、粉丝数
    fun countSocialNum(): Observable<BaseResponse<SocialNumBean>>

    /**
     * The game id goes in the path and the evaluation content in the request body, converted from
     * SaveCommitBean.
     */
    @POST("personalGame/evaluate/{gameId}")//评价
    fun evaluate(@Path("gameId") gameId: String, @Body body: SaveCommitBean): Observable<BaseResponse<Any>>

    @GET("personal/myBill/{id}")//账单详情
    fun myBill(@Path("id") id: String): Observable<BaseResponse<BillBean>>

    /**
     * The unread count comes back directly as an Int payload, not as a page.
     */
    @GET("message/unreadNum")//未读消息数
    fun getUnreadNum(): Observable<BaseResponse<Int>>

    /**
     * Unlike the list calls, this map's values are Any, so non-string values can be passed;
     * Retrofit's default conversion sends each value's toString().
     */
    @GET("common/newVersion")//版本检测
    fun newVersion(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<VersionInfoBean>>
}
