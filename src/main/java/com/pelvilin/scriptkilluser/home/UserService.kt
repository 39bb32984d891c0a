/*
 * Declares the account and profile HTTP endpoints as a Retrofit interface, so Retrofit generates
 * the implementation and builds each request from the annotations. Parameters fill the URL path,
 * the query string, a form field or the request body. Every method returns an RxJava Observable of
 * BaseResponse, so no request is sent until a subscriber subscribes to it.
 */
package com.pelvilin.scriptkilluser.home

import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.app.bean.UserBean
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.scriptkilluser.home.bean.Identify
import com.pelvilin.scriptkilluser.home.bean.PhoneLoginBody
import com.pelvilin.scriptkilluser.home.bean.RegiestBody
import com.pelvilin.scriptkilluser.home.bean.ResetPwdBody
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Method names and paths do not always line up: getUserInfo reads userInfo, while updateUserInfo
 * patches personal/userInfo. Check the annotation, not the name, before changing a call.
 */
interface UserService {

    /**
     * 发送短信
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    @POST("common/send-code")
    fun sendSmsCode(@Field("phone") phone: String): Observable<BaseResponse<Any>>

    /**
     * The userId is substituted into the path segment, and Retrofit URL-encodes it by default. A
     * value such as a/b therefore stays one segment instead of splitting the path.
     */
    @POST("test/login/{userId}")
    fun testLogin(@Path("userId")userId :String):Observable<BaseResponse<UserInfo>>

    /**
     * Posts to the same path as the overload below, but sends no body and decodes the reply as
     * UserBean instead of UserInfo. Both overloads share one endpoint, so a server change to
     * account/thirdLogin affects both.
     */
    @POST("account/thirdLogin")
    fun login(): Observable<BaseResponse<UserBean>>

    /**
     * Identify is serialized as the request body by the converter the Retrofit instance was built
     * with. The server's reply must fit UserInfo, or decoding fails.
     */
    @POST("account/thirdLogin")
    fun login(@Body identify: Identify): Observable<BaseResponse<UserInfo>>

    /**
     * 绑定手机号
     */
    @PUT("homePage/bindPhone")
    fun bindMobile(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 注册
     */
    @POST("account/phoneRegister")
    fun phoneRegister(@Body body: RegiestBody): Observable<BaseResponse<UserInfo>>

    /**
     * 登录
     */
    @POST("account/phoneLogin")
    fun phoneLogin(@Body body: PhoneLoginBody): Observable<BaseResponse<UserInfo>>

    /**
     * 验证手机
     */
    @GET("findPassword/validPhone")
    fun validPhone(@Query("phone") phone: String): Observable<BaseResponse<Any>>

    /**
     * 重置密码
     */
    @POST("resetPassword")
    fun resetPassword(@Body body: ResetPwdBody): Observable<BaseResponse<Any>>

    /**
     * 区域信息
     */
    @GET("homePage/allAreaListIgnoreToken")
    fun allAreaListIgnoreToken(): Observable<BaseResponse<List<CityModel>>>

    /**
     * 区域信息
     */
    @GET("personal/allProvinceCityAreaTree")
    fun allProvinceCityAreaTree(): Observable<BaseResponse<List<CityModel>>>

    /**
     * 用户回显
     */
    @GET("userInfo")
    fun getUserInfo(): Observable<BaseResponse<UserInfo>>

    /**
     * 基本信息
     */
    @PUT("homePage/submitPersonalInfo")
    fun submitPersonalInfo(@Body body: SaveUserInfo): Observable<BaseResponse<Any>>

    /**
     * 基本信息
     */
    @PATCH("personal/userInfo")
    fun updateUserInfo(@Body body: SaveUserInfo): Observable<BaseResponse<Any>>


    /**
     * 用户隐私政策
     */
    @GET("homePage/userPrivacy")
    fun userPrivacy(): Observable<BaseResponse<String>>

    /**
     * 个人信息
     */
    @GET("personal/personalInfo")
    fun getPersonalInfo(): Observable<BaseResponse<HomePageUserBean>>

    /**
     * 个人信息
     */
    @GET("personal/playerInfo/{userId}")
    fun getPersonalInfo(@Path("userId") userId: String): Observable<BaseResponse<HomePageUserBean>>

    /**
     * 关注
     */
    @PATCH("personal/attention/{playerId}")
    fun attention(@Path("playerId") playerId: String): Observable<BaseResponse<Any>>

    /**
     * 拉黑
     */
    @PATCH("personal/blackList/{playerId}")
    fun optBlack(@Path("playerId") playerId: String): Observable<BaseResponse<Any>>

    /**
     * 首页私聊信息
     */
    @GET("privateChat/{userId}")
    fun privateChat(@Path("userId") userId: String): Observable<BaseResponse<HomePageChatBean>>

}
