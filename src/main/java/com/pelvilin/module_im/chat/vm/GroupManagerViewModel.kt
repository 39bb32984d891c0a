/*
 * Backs group management screens by keeping two-way bindable fields for a rename page and a group
 * notice, then sending their current text to GroupChatRepository along with a group id. Each send
 * reads its field at call time, so the field must be filled before the call. Member lookups pass
 * paging and a search key through unchanged.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField

import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class GroupManagerViewModel(application: Application) : BaseViewModel(application) {
    val groupChatRepository = GroupChatRepository(this)

    var modifyPageType = ObservableField<ModifyNamePageType>()
    var modifyTitle = ObservableField<String>()
    var modifyHint = ObservableField<String>()
    var modifyName = ObservableField<String>()

    var groupNotice = ObservableField<String>()

    fun modifyGroupName(groupId: String, callback: RequestCallback<Any?>) {
        // An unset field is sent as an empty string rather than null.
        groupChatRepository.modifyGroupName(groupId, modifyName.get() ?: "", callback)
    }

    fun modifyGroupInName(groupId: String, callback: RequestCallback<Any?>) {
        // Reads the same modifyName field as modifyGroupName but calls a different repository
        // method, so one input feeds two kinds of request.
        groupChatRepository.modifyGroupInName(groupId, modifyName.get() ?: "", callback)
    }

    fun sendBulletin(groupId: String, callback: RequestCallback<Any?>) {
        groupChatRepository.sendBulletin(groupId, groupNotice.get() ?: "", callback)
    }

    fun getMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<List<MemberInfo>?>
    ) {
        // This returns a plain List, while the two methods below return a PageList, so callers
        // must handle paging differently.
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun manageMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>?>
    ) {
        groupChatRepository.manageMemberList(pageNum, pageSize, groupId, key, callback)
    }

    fun prohibitMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>?>
    ) {
        groupChatRepository.prohibitMemberList(pageNum, pageSize, groupId, key, callback)
    }
}
