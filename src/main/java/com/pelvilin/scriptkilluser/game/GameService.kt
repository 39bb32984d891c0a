/*
 * Declares the HTTP endpoints for creating, joining, readying, paying for and managing a game, and
 * for picking a merchant, room and time slot, as a Retrofit interface. Each method returns an
 * RxJava Observable of BaseResponse, and Retrofit's RxJava adapter sends the call only when that
 * Observable is subscribed. @Path values fill the braces in the URL, @Query and @QueryMap become
 * query parameters, and @Body is written by the converter Retrofit was built with. GameRepository
 * takes the same arguments as these methods, and GameViewModel calls it.
 */
package com.pelvilin.scriptkilluser.game

import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.payandshare.PrePayBean
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.game.bean.BackGameBean
import com.pelvilin.scriptkilluser.game.bean.BackReadyBean
import com.pelvilin.scriptkilluser.game.bean.GameApplyBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.bean.SaveGameBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GameService {
    /**
     * Sends the whole SaveGameBean as the request body; the server's reply comes back as a
     * BackGameBean inside BaseResponse.
     */
    @POST("publish/game")
    fun createGame(@Body params: SaveGameBean): Observable<BaseResponse<BackGameBean>>

    /**
     * Uses the same SaveGameBean body as createGame, so one form object can serve both create and
     * edit; only the gameId in the path tells them apart.
     */
    @PUT("personalGame/updateGame/{gameId}")
    fun updateGame(@Path("gameId")gameId: String,@Body params: SaveGameBean): Observable<BaseResponse<BackGameBean>>

    //获取商家营业状态接口
    @GET("publish/getMerchantNotBussinessTime")
    fun getMerchantNotBussinessTime(@Query("merchantId")merchantId:String,@Query("isToday")isToday:Boolean): Observable<BaseResponse<List<Int>>>
    //获取已经预约的时段接口
    @GET("publish/getAlreadyAppointTime")
    fun getAlreadyAppointTime(@Query("merchantRoomId")merchantRoomId:String,@Query("startDate")startDate:String,@Query("endDate")endDate:String): Observable<BaseResponse<HashMap<String, List<Int>>>>

    //预约支付押金的预支付
    @POST("publish/bondPrepay")
    fun bondPrepay(@Body body: RequestBody): Observable<BaseResponse<PrePayBean>>

    /**
     * readyPrepay and balancePrepay take a prebuilt RequestBody like bondPrepay, so the caller
     * chooses the content and media type; all three return a PrePayBean for the payment step.
     */
    @POST("personalGame/readyPrepay")
    fun readyPrepay(@Body body: RequestBody): Observable<BaseResponse<PrePayBean>>

    @POST("personalGame/balancePrepay")
    fun balancePrepay(@Body body: RequestBody): Observable<BaseResponse<PrePayBean>>

    @POST("personalGame/createGroupChat/{gameId}")
    fun createGroupChat(@Path("gameId")gameId: String): Observable<BaseResponse<GroupInfoBean>>

    /**
     * Fills both path segments of the pay-notify endpoint in order, orderNo first and then
     * orderType, as plain strings.
     */
    @POST("common/notify/pay-notify/{orderNo}/{orderType}")
    fun testPay(@Path("orderNo")orderNo: String,@Path("orderType")orderType:String): Observable<BaseResponse<Any>>

    @PUT("personalGame/remindReady/{gameId}")
    fun remindReady(@Path("gameId")gameId: String): Observable<BaseResponse<Any>>

    @POST("personalGame/forHelp/{gameId}")
    fun forHelp(@Path("gameId")gameId: String): Observable<BaseResponse<Any>>

    /**
     * Path order is gameId then userId; swapping the arguments builds a different URL, because
     * both are strings and the compiler cannot catch the swap.
     */
    @PUT("personalGame/kickOut/{gameId}/{userId}")
    fun kickOut(@Path("gameId")gameId: String,@Path("userId") userId: String): Observable<BaseResponse<Any>>

    @GET("publish/getGroupBond")
    fun getGroupBond(): Observable<BaseResponse<String>>

    /**
     * Every entry of the map becomes one query parameter, so paging and filter keys come wholly
     * from the caller; an empty map sends none.
     */
    @GET("personalGame/gameApplyList")
    fun gameApplyList(@QueryMap params: Map<String, String>): Observable<BaseResponse<PageList<GameApplyBean>>>

    /**
     * The applyId goes in the path and the decision goes in the RequestBody built by the caller.
     */
    @PUT("personalGame/approve/gameApply/{applyId}")
    fun gameApply(@Path("applyId")applyId: String,@Body body: RequestBody): Observable<BaseResponse<Any>>


    @PUT("personalGame/submitAppoint/{gameId}")
    fun submitAppoint(@Path("gameId")gameId: String): Observable<BaseResponse<BackReadyBean>>

    @PUT("personalGame/ready/{gameId}")
    fun readyGame(@Path("gameId")gameId: String): Observable<BaseResponse<BackReadyBean>>

    @POST("personalGame/joinGame/apply/{gameId}")
    fun applyJoinGame(@Path("gameId")gameId: String): Observable<BaseResponse<Any>>

    @PUT("personalGame/cancelGame/{gameId}")
    fun cancelGame(@Path("gameId")gameId: String): Observable<BaseResponse<Any>>

    @PUT("personalGame/exitGame/{gameId}")
    fun exitGame(@Path("gameId")gameId: String): Observable<BaseResponse<Any>>

    @GET("personalGame/myGame/{gameId}")
    fun getGameDetails(@Path("gameId")gameId: String): Observable<BaseResponse<GameBean>>

    /**
     * myGameList and myGameListIgnoretoken take the same query map and return the same page type;
     * they differ only in the endpoint path.
     */
    @GET("homePage/gameList")
    fun myGameList(@QueryMap good: HashMap<String, Any>): Observable<BaseResponse<PageList<GameBean>>>

    @GET("homePage/gameListIgnoreToken")
    fun myGameListIgnoretoken(@QueryMap good: HashMap<String, Any>): Observable<BaseResponse<PageList<GameBean>>>

    @GET("publish/merchantPageList")
    fun merchantPageList(@QueryMap params: Map<String, String>): Observable<BaseResponse<PageList<BusinessBean>>>

    @GET("publish/roomPageList")
    fun roomPageList(@QueryMap params: Map<String, String>): Observable<BaseResponse<PageList<BusinessRoomBean>>>
}
