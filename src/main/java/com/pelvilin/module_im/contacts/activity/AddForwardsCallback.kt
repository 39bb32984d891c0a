/*
 * Handles the server reply to a batch forward: the chosen items are wrapped into a single record
 * item keyed by the returned id, and a card dialog previewing the recipient is shown whose click
 * listener gets this callback and that one-item list.
 */
package com.pelvilin.module_im.contacts.activity

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean

class AddForwardsCallback(val activity : ChooseFriendsListActivity, val list : ArrayList<ForwardItem>) : RequestCallback<BatchForwardBean>{

    override fun onSuccess(data: BatchForwardBean?, msg: String) {
        // A null reply or id gives the record an empty id.
        val forwardList= arrayListOf<ForwardItem>(RecordForwardItem(data?.id?: "",activity.mForwardTitle,list))
        CardSendDialog(activity)
            .setNickName(activity.currentReceiveName?: "")
            .setAvatar(activity.currentReceiveAvatar?: "")
            .setCardName(activity.getCardContent(list))
            .setOnCardClickListener(AddForwardsCardClickListener(this,forwardList))
            .show()
    }
}
