/*
 * Gathers the chat screen's server requests: group member lists, the chat configuration for a
 * private or a group conversation, a user's profile, and a group lookup by squeak. Each method
 * forwards its arguments to one of the repositories built around this ViewModel and returns
 * nothing. Results come back only through the callback passed in.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.GroupChatRepository
import com.pelvilin.module_im.repository.PrivateChatRepository

class MessageViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)
    val privateChatRepository = PrivateChatRepository(this)
    val friendRepository = FriendRepository(this)

    fun getMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<List<MemberInfo>?>
    ) {
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun getPrivateChatConfig(
        buddyAccountId: String,
        callBack: RequestCallback<ChatConfigBean?>
    ) {
        // Private chat configuration is keyed by buddy account id, while getGroupChatConfig keys
        // by group id. Both deliver a ChatConfigBean.
        privateChatRepository.getPrivateConfig(buddyAccountId, callBack)
    }

    fun getPersonalInfo(
        userId: String,
        callBack: RequestCallback<HomePageUserBean?>
    ) {
        privateChatRepository.getPersonalInfo(userId, callBack)
    }

    fun getGroupChatConfig(
        groupId: String,
        callBack: RequestCallback<ChatConfigBean?>
    ) {
        groupChatRepository.groupConfig(groupId, callBack)
    }

    fun squeakSearch(
        squeak: String,
        callBack: RequestMultiplyCallback<GroupInfoBean?>
    ) {
        // The only method here that takes a RequestMultiplyCallback instead of a RequestCallback.
        groupChatRepository.squeakSearch(squeak, callBack)
    }

}
