/*
 * Only creates a GroupChatRepository bound to this ViewModel and exposes it, so callers make every
 * request through that public field.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.repository.GroupChatRepository

class WithoutReceiveRedPocketViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)
}
