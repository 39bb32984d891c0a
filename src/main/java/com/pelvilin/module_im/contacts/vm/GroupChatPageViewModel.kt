/*
 * Loads one page of groups through GroupChatRepository and publishes it in groupList for
 * observers. The search key is always sent as an empty string, so only paging and type decide
 * which groups come back.
 */
package com.pelvilin.module_im.contacts.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.repository.GroupChatRepository

class GroupChatPageViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)

    /**
     * 通信录，返回群列表
     */
    var groupList = MutableLiveData<PageList<GroupInfoBean>>()

    fun queryGroupList(pageNum: Int, pageSize: Int, type: String) {
        groupChatRepository.groupList(
            pageNum,
            pageSize,
            type,
            "",
            object : RequestCallback<PageList<GroupInfoBean>> {
                override fun onSuccess(data: PageList<GroupInfoBean>?, msg: String) {
                    // Each response replaces the previous page rather than adding to it, and null
                    // data clears the value.
                    groupList.value = data
                }
            })
    }

}
