/*
 * Holds observable group id, nickname, avatar and avatar-list fields for data binding, and passes
 * member-list page requests to a GroupChatRepository built with this view model. Nothing in this
 * class fills the observable fields. getMemberList returns nothing, so the member list reaches the
 * caller only through the callback it supplies.
 */
package com.pelvilin.module_im.qrcode.vm

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class GroupQRViewModel(application: Application) : BaseViewModel(application) {

    val groupId: ObservableField<String> = ObservableField()
    val groupNickName: ObservableField<String> = ObservableField()
    val groupAvatar: ObservableField<String> = ObservableField()
    var groupAvatars: ObservableArrayList<String> = ObservableArrayList()

    val groupChatRepository: GroupChatRepository = GroupChatRepository(this)

    /***
     * 群成员列表
     */
    fun getMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<List<MemberInfo>>
    ) {
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }
}
