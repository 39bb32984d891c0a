/*
 * Handles the card dialog's send: a note is appended as a TextForwardItem, the list is stored on
 * the activity, and currentChatType 0 calls publishMessage while 1 calls groupCreate; any other
 * value sends nothing.
 */
package com.pelvilin.module_im.contacts.activity

import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.dialog.CardSendDialog

/**
 * 合并转发的发送确认：附言作为一条文本随后发出；单聊直接发送，多人先建群
 */
class AddForwardsCardClickListener(private val callback: AddForwardsCallback, private val list: ArrayList<ForwardItem>) :
    CardSendDialog.OnCardClickListener {
    override fun onSend(value: String?) {
        // Only null is skipped, and the caller's own list receives the note.
        if (value != null) list.add(TextForwardItem(value))
        callback.activity.currentForwardItems = list
        if (callback.activity.currentChatType == 0) {
            callback.activity.publishMessage()
        } else if (callback.activity.currentChatType == 1) {
            callback.activity.groupCreate()
        }
    }
}
