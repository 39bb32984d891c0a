/*
 * Holds state for a combined search screen and has no methods: conversation and receiver ids, a
 * bindable chat type and keywords, and three ObservableBoolean flags for contacts, group and chat
 * title, each starting false.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.repository.GroupChatRepository

class QueryCompositeViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)

    var conversationId: String = ""

    var receiveId: String = ""
    var chatType = ObservableInt(0)
    var timerSample = 0L

    var keywords = ObservableField<String>()
    var isShowContacts = ObservableBoolean(false)
    var isShowGroup = ObservableBoolean(false)
    var isShowChatTitle = ObservableBoolean(false)

}
