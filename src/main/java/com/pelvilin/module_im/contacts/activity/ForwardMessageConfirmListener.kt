/*
 * Confirm-dialog listener for forwarding: cancel only closes the dialog, while confirm closes it
 * and passes the items to the activity.
 */
package com.pelvilin.module_im.contacts.activity

import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.module_im.chat.entity.forward.ForwardItem

class ForwardMessageConfirmListener(private val list : List<ForwardItem>?,private val activity : ChooseFriendsListActivity) : ConfirmDialog.DialogListener{

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        // The cast needs list to be a non-null ArrayList; anything else throws here.
        activity.confirmDialog(list as ArrayList<ForwardItem>)
    }
}
