/*
 * Holds the observable state behind a group-management screen and forwards each request to one
 * GroupChatRepository created with this view model. baseConfigSet reads the switch fields only at
 * call time, so the screen must write them before calling it. baseConfigSet and groupBaseConfig
 * take the group id from the groupId field, while the detail, apply and member-list calls take it
 * as an argument. Results come back only through the RequestCallback each caller passes in;
 * nothing here writes to the observable fields.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.ChatManagerConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class ChatGroupManagerViewModel(application: Application) : BaseViewModel(application) {
    // room
    var groupId: ObservableField<String> = ObservableField()
    var groupManagerCount = ObservableInt()//群管理员的数量
    var forbiddenStatus = ObservableInt()//全员禁言 0：未开启 1：开启
    var memberProtectionStatus = ObservableInt()//成员保护 0:未开启 1：开启
    var approveStatus = ObservableInt()//入群审批 0：未开启 1：开启

    //model
    var model = ObservableField<GroupInfoBean>()
    /**
     * The repository receives this view model as its constructor argument.
     */
    val groupChatRepository: GroupChatRepository = GroupChatRepository(this)


    fun getGroupDetail(groupId: String, callback: RequestCallback<GroupInfoBean>) {
        groupChatRepository.groupDetail(groupId = groupId, callback = callback)
    }

    fun groupApply(groupId: String, applyType: Int, callback: RequestCallback<GroupInfoBean>) {
        groupChatRepository.groupApply(groupId = groupId, applyType = applyType, callback = callback)
    }

    fun baseConfigSet(callback: RequestCallback<Any?>) {
        // A null group id is sent as an empty string. An unset ObservableInt reads as 0, which per
        // the field comments means off.
        groupChatRepository.baseConfigSet(groupId.get() ?: "", forbiddenStatus.get(), memberProtectionStatus.get(), approveStatus.get(), callback)
    }

    fun groupBaseConfig(callback: RequestCallback<ChatManagerConfigBean>) {
        // Uses the same groupId field as baseConfigSet, so that field must be set before either
        // call.
        groupChatRepository.groupBaseConfig(groupId.get() ?: "", callback)
    }
    /**
     * Delivers a plain list, unlike manageMemberList, whose callback gets a PageList.
     */
    fun getMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, callback: RequestCallback<List<MemberInfo>>) {
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }
    fun manageMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        groupChatRepository.manageMemberList(pageNum, pageSize, groupId, key, callback)
    }
    /**
     * Callbacks a bound view can implement for the management actions; nothing in this class calls
     * them.
     */
    interface ChatGroupManagerClickListener {
        fun onSettingManager()//设置群管理员
        fun onNoActiveMember()//设置不活跃成员
        fun onForbidReceiveRedPocket()//禁止领取红包
        fun onGroupLeaderTransfer()//群主转移
        fun onQuickGroupMember()//快速移出群成员
    }

}
