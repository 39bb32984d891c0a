package com.pelvilin.module_im.leancloud.vm
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
// TEMPORARY compile check by imcore (to be deleted)
class ChatItemViewModel {
    var conversationId: String? = null
    val receiveId = ObservableField<String>()
    val conversationName = ObservableField<String>()
    val conversationIcon = ObservableField<String>()
    val chatType = ObservableInt()
}
