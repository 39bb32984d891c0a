/*
 * Wraps each group-chat endpoint of GroupChatService in a method that builds the request and hands
 * it, with the caller's RequestCallback, to the inherited execute or executeQuietly. Every method
 * shares one service proxy, created when the repository is constructed. Results never come back as
 * return values; they arrive only through the callback, typed to the bean each endpoint yields.
 * Paging and count arguments are turned into strings before the call. Account lists are wrapped in
 * one of several body classes, depending on whether the endpoint wants the group id inside the
 * body or beside it.
 */
package com.pelvilin.module_im.repository

import com.google.gson.JsonObject
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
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
import com.pelvilin.module_im.leancloud.entity.GroupMemberBean
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.service.GroupChatService

class GroupChatRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * Built once when the repository is constructed and shared by every request method below.
     */
    private val mApi = getService(GroupChatService::class.java)

    /**
     * Group calls go to the client API address from ApiManager, the same address
     * PrivateChatRepository uses.
     */
    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }


    /**
     * Creating a group sends only the account ids, wrapped in GroupAccountsBody with no group id,
     * and the new group comes back as a GroupModel.
     */
    fun groupAdd(accountIds: List<String>, callback: RequestCallback<GroupModel>) {
        execute(mApi.groupAdd(GroupAccountsBody(accountIds)), callback)
    }

    fun groupList(
        pageNum: Int,
        pageSize: Int,
        type: String?,
        key: String?,
        callback: RequestCallback<PageList<GroupInfoBean>>
    ) {
        // Page number and size go out as strings, so page 2 of 20 sends "2" and "20"; type and key
        // may be null and are passed through unchanged.
        executeQuietly(
            mApi.groupList(
                pageNum.toString(),
                pageSize.toString(),
                type,
                key
            ), callback
        )
    }

    fun memberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<List<MemberInfo>>
    ) {
        // The result is a plain List of MemberInfo, not a PageList like the other member queries
        // in this class.
        executeQuietly(mApi.memberList(groupId), callback = callback)
    }

    fun groupConfig(
        groupId: String,
        callback: RequestCallback<ChatConfigBean>
    ) {
        executeQuietly(mApi.getGroupConfig(groupId), callback = callback)
    }

    fun groupBaseConfig(
        groupId: String,
        callback: RequestCallback<ChatManagerConfigBean>
    ) {
        // This endpoint differs from groupConfig and yields a ChatManagerConfigBean rather than a
        // ChatConfigBean.
        executeQuietly(mApi.baseConfig(groupId), callback = callback)
    }

    fun groupDetail(groupId: String, callback: RequestCallback<GroupInfoBean>) {
        executeQuietly(mApi.groupDetail(groupId), callback = callback)
    }

    fun inviteAccount(
        groupId: String,
        accountIds: List<GroupMemberBean>,
        callback: RequestCallback<Any>
    ) {
        // Invitations carry full GroupMemberBean entries, not bare ids, wrapped in
        // GroupAccountBodyV2, with the group id passed as a separate argument.
        execute(mApi.inviteAccount(groupId, GroupAccountBodyV2(accountIds)), callback)
    }

    fun addManager(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        // Manager changes put the group id inside the body through GroupAccountBody; deleteManager
        // and both prohibit calls build the same shape.
        execute(mApi.addManager(GroupAccountBody(groupId, accountIds)), callback)
    }

    fun deleteManager(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        execute(mApi.deleteManager(GroupAccountBody(groupId, accountIds)), callback)
    }

    fun deleteMember(
        groupId: String,
        accountIds: List<String>,
        callback: RequestCallback<Any>
    ) {
        // Only the ids go into GroupAccountBodyV, and the group id travels beside the body;
        // outGroup builds its request the same way.
        execute(mApi.deleteMember(groupId, GroupAccountBodyV(accountIds)), callback)
    }

    fun modifyGroupName(
        groupId: String,
        groupName: String,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.modifyGroupName(groupId, groupName), callback)
    }

    fun modifyGroupInName(
        groupId: String,
        nickName: String,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.modifyGroupInName(groupId, nickName), callback)
    }

    fun generateSqueak(
        groupId: String,
        callback: RequestCallback<String>
    ) {
        // The String the service yields is handed straight to the callback.
        executeQuietly(mApi.generateSqueak(groupId), callback)
    }

    fun sendBulletin(
        groupId: String,
        content: String,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.sendBulletin(groupId, content), callback)
    }


    fun setConfig(
        groupId: String,
        topStatus: Int,
        disturbStatus: Int,
        screenshotStatus: Int,
        callback: RequestCallback<Any>
    ) {
        // The three flags are plain Ints forwarded in top, disturb, screenshot order, so swapping
        // two of them would still compile but set the wrong option.
        executeQuietly(
            mApi.setConfig(
                groupId,
                topStatus,
                disturbStatus,
                screenshotStatus
            ), callback
        )
    }

    fun baseConfigSet(
        groupId: String,
        forbiddenStatus: Int,
        memberProtectionStatus: Int,
        approveStatus: Int,
        callback: RequestCallback<Any>
    ) {
        // Same pattern as setConfig, with forbidden, member protection and approval flags in that
        // order; the argument order must match the service's, since the compiler cannot tell these
        // Ints apart.
        executeQuietly(
            mApi.baseConfigSet(
                groupId,
                forbiddenStatus,
                memberProtectionStatus,
                approveStatus
            ), callback
        )
    }

    fun manageMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        executeQuietly(
            mApi.manageMemberList(
                pageNum.toString(),
                pageSize.toString(),
                groupId,
                key
            ), callback
        )
    }

    fun noActiveMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        days: Int,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        // days is turned into a string like the paging values, so 30 days is sent as "30".
        executeQuietly(
            mApi.noActiveMemberList(
                pageNum.toString(),
                pageSize.toString(),
                groupId,
                key,
                days.toString()
            ), callback
        )
    }

    fun chooseNewLord(
        groupId: String,
        accountId: String,
        callback: RequestCallback<Any>
    ) {
        // The service takes the account id first and the group id second, the reverse of this
        // method's parameters, so the order here follows the service rather than the method
        // signature.
        executeQuietly(mApi.chooseNewLord(accountId, groupId), callback)
    }

    fun outMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        outType: Int,
        callback: RequestCallback<PageList<Contacts>>
    ) {
        // outType is sent as a string, and unlike the other member lists the pages hold Contacts
        // instead of MemberInfo.
        executeQuietly(
            mApi.outMemberList(
                pageNum.toString(),
                pageSize.toString(),
                groupId,
                key,
                outType.toString()
            ), callback
        )
    }

    fun prohibitMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        executeQuietly(
            mApi.prohibitMemberList(
                pageNum.toString(),
                pageSize.toString(),
                groupId,
                key
            ), callback
        )
    }

    fun addProhibitMember(
        groupId: String,
        accountIds: List<String>,
        callback: RequestCallback<Any>
    ) {
        // Muting and unmuting reuse GroupAccountBody, so the group id travels inside the body as
        // it does for the manager calls.
        executeQuietly(mApi.addProhibitMember(GroupAccountBody(groupId, accountIds)), callback)
    }

    fun deleteProhibitMember(
        groupId: String,
        accountIds: List<String>,
        callback: RequestCallback<Any>
    ) {
        executeQuietly(mApi.deleteProhibitMember(GroupAccountBody(groupId, accountIds)), callback)
    }

    fun modifyAvatar(groupId: String, avatar: String, callback: RequestCallback<Any>) {
        executeQuietly(mApi.modifyAvatar(groupId, avatar), callback)
    }

    fun outGroup(
        groupId: String,
        accountIds: List<String>,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.outGroup(groupId, GroupAccountBodyV(accountIds)), callback)
    }


    fun groupApply(groupId: String, applyType: Int, callback: RequestCallback<GroupInfoBean>) {
        // Instead of a bean, the body is assembled by hand as JSON with the keys groupId and
        // applyType, then converted by getRequestBody.
        val body = JsonObject()
        body.addProperty("groupId", groupId)
        body.addProperty("applyType", applyType)
        execute(mApi.groupApply(body.getRequestBody()), callback)
    }


    fun squeakSearch(squeak: String, callback: RequestCallback<GroupInfoBean>) {
        // The squeak string is sent unchanged, and a matching group comes back as a GroupInfoBean.
        execute(mApi.squeakSearch(squeak), callback)
    }


    fun uploadConversationSyncTime(
        conversationId: String,
        timeStamp: Long,
        callback: RequestCallback<Any>
    ) {
        // Both sync-time calls pass true as a third argument to execute, which no other call in
        // this repository does.
        execute(
            mApi.saveConversationSyncTime(UpdateChatSyncTimeBean(conversationId, timeStamp)),
            callback,
            true
        )
    }

    fun fetchConversationSyncTime(
        conversationId: String,
        callback: RequestCallback<SyncedChatTimeResultBean>
    ) {
        // Fetching reuses the upload bean with timeStamp set to 0, so only conversationId varies
        // between fetch requests.
        execute(
            mApi.fetchConversationSyncTime(UpdateChatSyncTimeBean(conversationId, 0)),
            callback,
            true
        )
    }
}
