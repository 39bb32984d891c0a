/*
 * Searches chat groups by the bound keywords text and passes the GroupChatRepository result to the
 * caller's callback. conversationId and receiveId are stored for the screen and are not read here.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.repository.GroupChatRepository

class QueryChatGroupViewModel(application: Application) : BaseViewModel(application) {
    val groupChatRepository = GroupChatRepository(this)

    var conversationId: String = ""
    var receiveId: String = ""
    var keywords = ObservableField<String>()

    fun queryChatGroup(callback: RequestCallback<PageList<GroupInfoBean>?>) {
        // Asks for page 1 with a page size of Int.MAX_VALUE, so a single request covers every
        // match. A null keywords value is passed as null.
        groupChatRepository.groupList(1, Int.MAX_VALUE, "", keywords.get(), callback)
    }
}
