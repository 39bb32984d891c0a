/*
 * Gives a contact-picking screen one place to send its group-management, blacklist and forwarding
 * requests, spread over three repositories that are each built with this view model as their
 * argument. Each method hands its arguments and the caller's callback to a single repository call
 * unchanged. The view model keeps no state of its own, so results reach the screen only through
 * the callback the screen supplies.
 */
package com.pelvilin.module_im.contacts.vm

import android.app.Application

import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.GroupMemberBean
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.GroupChatRepository

class ChooseFriendsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The three repositories are created once for each view model and shared by every method
     * below.
     */
    val groupChatRepository = GroupChatRepository(this)

    val friendRepository = FriendRepository(this)

    val userRepository = UserRepository(this)

    /**
     * The repository method behind group creation is named groupAdd, so search for that name when
     * tracing group creation.
     */
    fun groupCreate(accountIds: MutableList<String>, callback: RequestCallback<GroupModel>) {
        groupChatRepository.groupAdd(accountIds, callback)
    }

    //邀请人进群
    fun inviteAccounts(
        groupId: String,
        accountIds: MutableList<GroupMemberBean>,
        callback: RequestCallback<Any>) {
        // Unlike the other group calls, invitations take GroupMemberBean objects rather than plain
        // id strings.
        groupChatRepository.inviteAccount(groupId, accountIds, callback)
    }

    fun deleteMember(groupId:String,accountIds: MutableList<String>,callback: RequestCallback<Any>) {
        groupChatRepository.deleteMember(groupId, accountIds, callback)
    }

    fun addManager(groupId:String,accountIds: MutableList<String>,callback: RequestCallback<Any>) {
        groupChatRepository.addManager(groupId, accountIds, callback)
    }

    fun deleteManager(groupId:String,accountIds: MutableList<String>,callback: RequestCallback<Any>) {
        groupChatRepository.deleteManager(groupId, accountIds, callback)
    }

    /**
     * Only one account id is passed here, unlike the list-based member and manager calls.
     */
    fun chooseNewLord(groupId:String, accountId: String,callback: RequestCallback<Any>){
        groupChatRepository.chooseNewLord(groupId, accountId, callback)
    }

    fun addProhibitMember(groupId:String,accountIds: MutableList<String>,callback: RequestCallback<Any>){
        groupChatRepository.addProhibitMember(groupId, accountIds, callback)
    }

    fun deleteProhibitMember(groupId:String,accountIds: MutableList<String>,callback: RequestCallback<Any>){
        groupChatRepository.deleteProhibitMember(groupId, accountIds, callback)
    }

    /**
     * This goes to the friend repository, not the group one, and takes a GroupAccountsBody wrapper
     * instead of a group id plus an id list.
     */
    fun moveOutBack(ids: GroupAccountsBody, callback: RequestCallback<Any>) {
        friendRepository.moveOutBack(ids, callback)
    }

    /**
     * 转发
     */
    fun batchForward(batchForwardBody: BatchForwardBody, callback: RequestCallback<BatchForwardBean>) {
        // Forwarding is served by the login module's UserRepository, not by either IM repository.
        userRepository.batchForward(batchForwardBody, callback)
    }
}
