/*
 * Holds state for a search screen and has no methods: the conversation id, name and icon, a
 * receiver id, a bindable chat type starting at 0, a long starting at 0, and bindable search
 * keywords.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.repository.GroupChatRepository

class QueryChatHistoryViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)

    var conversationId: String = ""

    var conversationName: String = ""
    var conversationIcon: String = ""

    var receiveId: String = ""
    var chatType = ObservableInt(0)
    var timerSample = 0L

    var keywords = ObservableField<String>()

}
