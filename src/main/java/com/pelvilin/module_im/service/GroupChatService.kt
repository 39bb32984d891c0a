/*
 * Declares the Retrofit calls for group chats: listing and finding groups, group detail and
 * members, membership changes, settings, announcements, the admin tools for managers and muted
 * members, and saving or fetching a conversation sync time. Most routes under groupChat/ carry the
 * group id in the URL path and use GET, PUT or DELETE, while most routes under api/group/ send it
 * as a form field over POST. Every call returns an Observable of BaseResponse; paged lists come
 * back as PageList and take pageNum and pageSize as strings.
 */
package com.pelvilin.module_im.service

import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.SyncedChatTimeResultBean
import com.pelvilin.module_im.chat.entity.UpdateChatSyncTimeBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.ChatManagerConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountBody
import com.pelvilin.module_im.leancloud.entity.GroupAccountBodyV
import com.pelvilin.module_im.leancloud.entity.GroupAccountBodyV2
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.MemberInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GroupChatService {

    /**
     * type and key are nullable; Retrofit leaves a null form field out of the body, so passing
     * null omits that field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/group/list")
    fun groupList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("type") type: String?,
        @Field("key") key: String?
    ): Observable<BaseResponse<PageList<GroupInfoBean>>>

    @POST("api/group/groupApply")
    fun groupApply(@Body body: RequestBody): Observable<BaseResponse<GroupInfoBean>>

    /**
     * Looks up one group by the squeak value and returns a single GroupInfoBean, not a page.
     */
    @FormUrlEncoded
    @POST("api/group/squeakSearch")
    fun squeakSearch(@Field("squeak") squeak: String): Observable<BaseResponse<GroupInfoBean>>

    /**
     * groupId is URL-encoded into the path, so characters such as a slash are escaped instead of
     * adding path segments.
     */
    @GET("groupChat/detail/{groupId}")
    fun groupDetail(@Path("groupId") groupId: String): Observable<BaseResponse<GroupInfoBean>>

    //添加群聊
    @POST("api/group/add")
    fun groupAdd(@Body groupAdd: GroupAccountsBody): Observable<BaseResponse<GroupModel>>

    @GET("groupChat/memberList/{groupId}")
    fun memberList(@Path("groupId") groupId: String): Observable<BaseResponse<List<MemberInfo>>>

    @HTTP(method = "DELETE", path = "groupChat/deleteMember/{groupId}", hasBody = true)
    fun deleteMember(@Path("groupId") groupId: String, @Body groupAccount: GroupAccountBodyV): Observable<BaseResponse<Any>>

    //邀请用户入群
    @PUT("groupChat/addAccount/{groupId}")
    fun inviteAccount(
        @Path("groupId") groupId: String,
        @Body groupAccount: GroupAccountBodyV2
    ): Observable<BaseResponse<Any>>

    //修改群名称
    @PUT("groupChat/modifyGroupName/{groupId}")
    @FormUrlEncoded
    fun modifyGroupName(@Path("groupId") groupId: String, @Field("groupName") groupName: String): Observable<BaseResponse<Any>>

    //退群
    @PUT("groupChat/outGroup/{groupId}")
    fun outGroup(@Path("groupId") groupId: String, @Body groupAccount: GroupAccountBodyV): Observable<BaseResponse<Any>>

    //选定新的群主
    @POST("groupChat/chooseNewLord")
    @FormUrlEncoded
    fun chooseNewLord(@Field("accountId") lordAccountId: String, @Field("groupId") groupId: String): Observable<BaseResponse<Any>>

    /**
     * Save and fetch both take the same UpdateChatSyncTimeBean as a converted body; only the fetch
     * returns data, a SyncedChatTimeResultBean.
     */
    @POST("conversationPull/saveLastConversationPull")
    fun saveConversationSyncTime(@Body body: UpdateChatSyncTimeBean): Observable<BaseResponse<Any>>

    @POST("conversationPull/getLastConversationPull")
    fun fetchConversationSyncTime(@Body body: UpdateChatSyncTimeBean): Observable<BaseResponse<SyncedChatTimeResultBean>>

    @FormUrlEncoded
    @POST("api/group/getConfig")
    fun getGroupConfig(@Field("groupId") groupId: String): Observable<BaseResponse<ChatConfigBean>>

    /**
     * All four parameters are required, so every call sends all three statuses together; each Int
     * goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/group/setConfig")
    fun setConfig(
        @Field("groupId") groupId: String,
        @Field("topStatus") topStatus: Int,
        @Field("disturbStatus") disturbStatus: Int,
        @Field("screenshotStatus") screenshotStatus: Int
    ): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/group/sendBulletin")//发布群公告
    fun sendBulletin(@Field("groupId") groupId: String, @Field("content") content: String): Observable<BaseResponse<Any>>

    //app端群头像上传
    @POST("api/group/modifyAvatar")
    @FormUrlEncoded
    fun modifyAvatar(@Field("groupId") groupId: String, @Field("avatar") squadAvatar: String): Observable<BaseResponse<Any>>

    /**
     * Returns ChatManagerConfigBean, a different type from the ChatConfigBean that getGroupConfig
     * returns.
     */
    @FormUrlEncoded
    @POST("api/group/manage/baseConfig")
    fun baseConfig(@Field("groupId") groupId: String): Observable<BaseResponse<ChatManagerConfigBean>>

    /**
     * As with setConfig, the three flags travel together in one form post, so none of them can be
     * left out.
     */
    @FormUrlEncoded
    @POST("api/group/manage/baseConfigSet")
    // forbiddenStatus 全员禁言状态,0正常，1全员禁言
    // memberProtectionStatus 成员信息保护状态,0正常,1保护中
    // approveStatus 新人入群审批状态,0正常,1审批中
    fun baseConfigSet(
        @Field("groupId") groupId: String, @Field("forbiddenStatus") forbiddenStatus: Int,
        @Field("memberProtectionStatus") memberProtectionStatus: Int, @Field("approveStatus") approveStatus: Int
    ): Observable<BaseResponse<Any>>

    /**
     * Here pageNum, pageSize and key are non-null Strings, unlike in groupList, so a blank search
     * must be passed as an empty string and is still sent as an empty field.
     */
    @FormUrlEncoded
    @POST("api/group/manage/manageMemberList")//群管理成员列表
    fun manageMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * The manager pair and the prohibit pair below share GroupAccountBody, serialized by the
     * client's converter; GroupAccountBodyV and GroupAccountBodyV2 are separate types used by the
     * groupChat/ routes.
     */
    @POST("api/group/manage/addManager")//增加群管理员
    fun addManager(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    @POST("api/group/manage/deleteManager")//移除群管理员
    fun deleteManager(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * Returns the generated value directly as the String data.
     */
    @FormUrlEncoded
    @POST("api/group/generateSqueak")//生成群口令
    fun generateSqueak(@Field("groupId") groupId: String): Observable<BaseResponse<String>>

    /**
     * outType is one more string field on top of the shared paging fields; unlike the other member
     * lists in this interface, results are typed as Contacts instead of MemberInfo.
     */
    @FormUrlEncoded
    @POST("api/group/manage/outMemberList")//退出成员列表
    fun outMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String,
        @Field("outType") outType: String
    ): Observable<BaseResponse<PageList<Contacts>>>

    /**
     * days is a String, so the caller formats the number; the paging and key fields follow the
     * same rules as manageMemberList.
     */
    @FormUrlEncoded
    @POST("api/group/manage/noActiveMemberList")//未活跃成员列表
    fun noActiveMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String,
        @Field("days") days: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    @FormUrlEncoded
    @POST("api/group/manage/prohibitMemberList")//禁言成员列表
    fun prohibitMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    @POST("api/group/manage/addProhibitMember")//增加禁言成员
    fun addProhibitMember(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    @POST("api/group/manage/deleteProhibitMember")//移除禁言成员
    fun deleteProhibitMember(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * nickName is sent as a form field next to groupId; an empty string is still sent as an empty
     * value, not omitted.
     */
    @FormUrlEncoded
    @POST("api/group/modifyGroupInName")//修改群内昵称
    fun modifyGroupInName(
        @Field("groupId") groupId: String,
        @Field("nickName") nickName: String
    ): Observable<BaseResponse<Any>>
}
