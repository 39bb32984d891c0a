/*
 * Declares the Retrofit endpoints for feed posts, their comments, complaints and following. Each
 * method returns an RxJava Observable of BaseResponse, which DynamicRepository passes to execute
 * rather than subscribing here. The detail GET and the page-list GET each come in two variants, a
 * plain one and an ignoretoken one, and each pair shares the same result type.
 */
package com.pelvilin.scriptkilluser.dynamic

import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.dynamic.bean.CommentItemBean
import com.pelvilin.scriptkilluser.dynamic.bean.ComplaintCategoryBean
import com.pelvilin.scriptkilluser.dynamic.bean.CreateDynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicDetail
import com.pelvilin.scriptkilluser.dynamic.bean.MyDynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.SaveComplaintBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

//动态接口
interface DynamicService {

    @PATCH("homePage/dynamic/likes/{dynamicId}")//动态点赞
    fun dynamicLike(@Path("dynamicId") dynamicId: String): Observable<BaseResponse<Any>>

    @PATCH("homePage/attention/{playerId}")//关注
    fun dynamicConcern(@Path("playerId") id: String): Observable<BaseResponse<Any>>

    @GET("homePage/dynamic/pageList")//分页获取动态
    fun myDynamicList(@QueryMap good: HashMap<String, Any>): Observable<BaseResponse<PageList<DynamicBean>>>

    @GET("homePage/dynamic/ignoretoken/pageList")//分页获取动态忽略登录
    fun myDynamicListIgnoretoken(@QueryMap good: HashMap<String, Any>): Observable<BaseResponse<PageList<DynamicBean>>>

    @GET("homePage/getDynamicComplaintCategorys")//获取动态投诉类别
    fun getDynamicComplaintCategorys(): Observable<BaseResponse<MutableList<ComplaintCategoryBean>>>

    @POST("homePage/{dynamicId}/complaint")//动态投诉
    fun complaint(@Path("dynamicId") dynamicId: String, @Body body: SaveComplaintBean): Observable<BaseResponse<Any>>

    @POST("publish/dynamic")//创建动态
    fun createDynamic(@Body body: CreateDynamicBean): Observable<BaseResponse<Any>>

    @GET("homePage/dynamic/ignoretoken/{id}")//动态详情页面忽略登录
    fun dynamicDetailIgnoretoken(@Path("id") id: String): Observable<BaseResponse<DynamicDetail>>

    @GET("homePage/dynamic/{id}")//动态详情页面
    fun dynamicDetail(@Path("id") id: String): Observable<BaseResponse<DynamicDetail>>

    @GET("homePage/dynamic/{id}/comments")//评论列表
    fun getCommentList(@Path("id") id: String, @QueryMap params:Map<String,String>): Observable<BaseResponse<PageList<CommentItemBean>>>

    /**
     * A raw RequestBody is sent exactly as built, bypassing the converter. DynamicViewModel builds
     * it as a JSON string, so the field names are chosen there, not here.
     */
    @POST("homePage/commentDynamic")//评论动态
    fun commentDynamic(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("homePage/replyComment")//回复评论
    fun replyComment(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @DELETE("homePage/dynamic/{id}")//删除动态
    fun deleteDynamic(@Path("id") id: String): Observable<BaseResponse<Any>>

    @DELETE("homePage/deleteComment/{commentId}")//删除评论
    fun deleteComment(@Path("commentId") commentId: String): Observable<BaseResponse<Any>>

    //动态列表
    @GET("personal/myDynamicList")
    fun myDynamicList2(@QueryMap params:HashMap<String,Any>): Observable<BaseResponse<PageList<MyDynamicBean>>>

}
