/*
 * Holds the observable state of a group chat's detail screen and passes each request to one
 * GroupChatRepository created with this view model. Every request method takes the group id as an
 * argument rather than reading the groupId field. setConfig and modifyAvatar send the current
 * values of the bound fields, so those fields must be set before the call. Replies arrive only
 * through the caller's RequestCallback, and no method here updates the observable fields itself.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class ChatP2GDetailViewModel(application: Application) : BaseViewModel(application) {

    // room
    var groupId: ObservableField<String> = ObservableField()
    var groupAvatar = ObservableField<String>()
    var groupNickName = ObservableField<String>()
    var groupInNickName = ObservableField<String>()
    /**
     * These three switches are read by setConfig in this order: top, disturb, screenshot. Each
     * reads 0 if it was never set.
     */
    var topStatus = ObservableInt()
    var disturbStatus = ObservableInt()
    var screenshotStatus = ObservableInt()
    //model
    var model = ObservableField<GroupInfoBean>()

    /**
     * Starts with a fixed display label and is never changed inside this class.
     */
    var timerClear = ObservableField<String>("关闭")

    var groupBulletin= ObservableField<String>()

    //是否管理员或群主
    var isLeaderOrManager = ObservableInt()
    //群成员数量
    var groupMemeberCount = ObservableInt()

    /**
     * The repository receives this view model as its constructor argument.
     */
    val groupChatRepository: GroupChatRepository = GroupChatRepository(this)


    /**
     * Paging and the search key are passed through unchanged; the result is a plain list, not a
     * page wrapper.
     */
    fun getMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, callback: RequestCallback<List<MemberInfo>>) {
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun getGroupDetail(groupId: String, callback: RequestCallback<GroupInfoBean>) {
        groupChatRepository.groupDetail(groupId = groupId, callback = callback)
    }

    fun generateSqueak(groupId: String, callback: RequestCallback<String>) {
        groupChatRepository.generateSqueak(groupId, callback)
    }
    
    fun setConfig(groupId: String, callback: RequestCallback<Any?>) {
        // Sends the switch values as they stand at call time, not values loaded from the server.
        groupChatRepository.setConfig(groupId, topStatus.get(), disturbStatus.get(), screenshotStatus.get(), callback)
    }

    fun modifyAvatar(groupId: String, callback: RequestCallback<Any?>) {
        // An unset avatar is sent as an empty string rather than null.
        groupChatRepository.modifyAvatar(groupId, groupAvatar.get() ?: "", callback)
    }

    fun outGroup(groupId: String, accountIds: List<String>, callback: RequestCallback<Any?>) {
        // The account list is passed through as given, so one call can cover one or several
        // accounts.
        groupChatRepository.outGroup(groupId, accountIds, callback)
    }
    /**
     * Actions a bound view can implement for the detail screen; nothing in this class invokes
     * them.
     */
    interface ChatP2GDetailClickListener {
        fun onCheckAllGroupMember()//查看所有群成员
        fun onModifyGroupAvatar()//修改群组头像
        fun onModifyGroupName()//修改群名称
        fun onModifyGroupInName()//修改马甲名称
        fun onTimeClear()//定时清理
        fun onGroupQrCode()//群二维码
        fun onGroupManager()//群管理
        fun onWithoutReceiveRedPocket()//不领取红包群
        fun onGroupInstruct()//群使用说明
        fun onCheckPicture()//查看图片视频
        fun onFindChatContent()//查看聊天内容
        fun onClearChat()//清理聊天记录
        fun onComplaint()//投诉
        fun onGroupLeaderTransfer()//群主转移
        fun onQuitGroup()//退群
        fun onGroupNotice()//群公告设置
    }
}
