/*
 * Wraps remote calls for friends, friend requests, the blacklist, complaints, group join approval
 * and login status. Each method builds its request parameters and hands the service call, with the
 * caller's callback, to the base class's execute or executeQuietly. Parameters take one of four
 * forms: a string map, a JsonObject turned into a body by getRequestBody, plain arguments, or a
 * body object the caller has already built. The service comes once from getService when the
 * repository is constructed. No method keeps state or returns a value; results come back only
 * through callbacks.
 */
package com.pelvilin.module_im.repository

import com.google.gson.JsonObject
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.service.FriendService

class FriendRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    /**
     * Every method below sends its request through this one service instance, created when the
     * repository is built.
     */
    private val mApi: FriendService = getService(FriendService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }

    /**
     * 获取好友列表
     */
    fun buddyList(callback: RequestCallback<PageList<MemberInfo>>) {
        // Sends a fixed query instead of caller-chosen paging: page 1, page size 500, sorted on
        // f.create_time. Callers cannot ask for later pages through this method.
        var map: MutableMap<String, String> = HashMap()
        map["orderBy"] = "f.create_time"
        map["orderType"] = "2"
        map["pageNum"] = "1"
        map["pageSize"] = "500"
        // Only this method and complaint go through executeQuietly; all the others use execute.
        executeQuietly(mApi.buddyList(map), callback)
    }

    /**
     * 好友申请列表
     */
    fun applyList(
        pageNum: Int,
        pageSize: Int,
        key: String,
        callback: RequestCallback<PageList<NewFriendBean>>
    ) {
        var json = JsonObject()
        // pageNum and pageSize go into the body as JSON numbers, unlike the string values
        // buddyList puts in its map.
        json.addProperty("pageNum", pageNum)
        json.addProperty("pageSize", pageSize)
        json.addProperty("key", key)
        execute(mApi.applyList(json.getRequestBody()), callback)
    }

    /**
     * 通过好友请求
     */
    fun applyOpt(
        id: String,
        callback: RequestCallback<Any>
    ) {
        var json = JsonObject()
        // Only the request id is sent, with no accept or reject flag, unlike groupApprove.
        json.addProperty("id", id)
        execute(mApi.applyOpt(json.getRequestBody()), callback)
    }

    /**
     * 审批入群申请
     */
    fun groupApprove(
        groupId: String,
        accountId: String,
        approveStatus: Int,
        callback: RequestCallback<Any>
    ) {
        var json = JsonObject()
        json.addProperty("groupId", groupId)
        json.addProperty("accountId", accountId)
        // approveStatus is passed through with no range check here.
        json.addProperty("approveStatus", approveStatus)
        execute(mApi.groupApprove(json.getRequestBody()), callback)
    }

    /**
     * 通过手机号查询好友
     */
    fun phoneList(
        phones: String,
        callback: RequestCallback<List<Contacts>>
    ) {
        var json = JsonObject()
        // phones is one string field, so the caller must join several numbers into it first.
        json.addProperty("phones", phones)
        execute(mApi.phoneList(json.getRequestBody()), callback)
    }

    /**
     * 设置备注
     */
    fun setRemark(
        jsonObject: JsonObject,
        callback: RequestCallback<Any>
    ) {
        // The caller builds the whole body, so nothing here checks the remark's field names.
        execute(mApi.setRemark(jsonObject.getRequestBody()), callback)
    }

    /**
     * 获取好友信息
     */
    fun getFriendInfo(
        id: String,
        callback: RequestCallback<UserInfo>
    ) {
        var json = JsonObject()
        // Friend info, delete and addBack all send the same single buddyAccountId field.
        json.addProperty("buddyAccountId", id)
        execute(mApi.getFriendInfo(json.getRequestBody()), callback)
    }

    /**
     * 删除好友
     */
    fun delete(
        id: String,
        callback: RequestCallback<Any>
    ) {
        var json = JsonObject()
        json.addProperty("buddyAccountId", id)
        execute(mApi.delete(json.getRequestBody()), callback)
    }

    /**
     * 加入黑名单
     */
    fun addBack(
        id: String,
        callback: RequestCallback<Any>
    ) {
        var json = JsonObject()
        json.addProperty("buddyAccountId", id)
        execute(mApi.addBack(json.getRequestBody()), callback)
    }

    /**
     * 分类查询投诉下拉表
     */
    fun complaintReasonList(
        pageNum: Int,
        pageSize: Int,
        type: String,
        callback: RequestCallback<PageList<ComplainReasonBean>>
    ) {
        var json = JsonObject()
        json.addProperty("pageNum", pageNum)
        json.addProperty("pageSize", pageSize)
        json.addProperty("type", type)
        execute(mApi.complaintReasonList(json.getRequestBody()), callback)
    }

    /**
     * 投诉须知
     */
    fun complaintNotice(
        callback: RequestCallback<String>
    ) {
        // Sends no request body; the notice text comes back as a String through the callback.
        execute(mApi.complaintNotice(), callback)
    }

    /**
     * 投诉
     */
    fun complaint(
        complaintType: String,
        complaintReasonId: String,
        complaintContent: String,
        beComplaintId: String,
        pics: String,
        callback: RequestCallback<Any>
    ) {
        var json = JsonObject()
        json.addProperty("complaintType", complaintType)
        json.addProperty("complaintReasonId", complaintReasonId)
        json.addProperty("complaintContent", complaintContent)
        json.addProperty("beComplaintId", beComplaintId)
        // pics is one string field, so the caller must combine several picture references before
        // this call.
        json.addProperty("pics", pics)
        // Uses executeQuietly, like buddyList, instead of execute.
        executeQuietly(mApi.complaint(json.getRequestBody()), callback)
    }

    /**
     * 黑名单列表
     */
    fun backList(
        pageNum: Int,
        pageSize: Int,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        var json = JsonObject()
        json.addProperty("pageNum", pageNum)
        json.addProperty("pageSize", pageSize)
        json.addProperty("key", key)
        execute(mApi.backList(json.getRequestBody()), callback)
    }

    /**
     *
     * desc   : 移除黑名单
     */
    fun moveOutBack(
        ids: GroupAccountsBody,
        callback: RequestCallback<Any>
    ) {
        // Hands the GroupAccountsBody to the service as it is, without building a JsonObject.
        execute(mApi.moveOutBack(ids), callback)
    }

    /**
     *
     * desc   : 查询账号
     */
    fun queryAccountList(
        key: String,
        callback: RequestCallback<List<QueryFriendBean>>
    ) {
        // key goes to the service as a plain argument, not inside a JSON body.
        execute(mApi.queryAccountList(key), callback)
    }

    /**
     *
     * desc   : 登录时更新登录状态
     */
    fun loginIn(
        deviceName: String, cityCode: String, callback: RequestCallback<Any>
    ) {
        // deviceName and cityCode go to the service as plain arguments.
        execute(mApi.loginIn(deviceName, cityCode), callback)
    }

    /**
     *
     * desc   : 更新退出时状态
     */
    fun signOut(
        callback: RequestCallback<Any>
    ) {
        // Takes no parameters; only the callback receives the result.
        execute(mApi.signOut(), callback)
    }

}
