/*
 * Confirm-dialog listener for handing group leadership to a chosen contact: confirm closes the
 * dialog and sends text with the contact's id through chooseNewLord, and on success shows a toast,
 * posts a new-leader event and closes the picker.
 */
package com.pelvilin.module_im.contacts.activity

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.Contacts

class SetNewLeaderConfirmListener(private val text : String, private val activity : ChooseFriendsListActivity, private val contact : Contacts) : ConfirmDialog.DialogListener{

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        // Only onSuccess is overridden, so nothing in this listener reacts to a failed request and
        // the activity stays open.
        activity.viewModel.chooseNewLord(text,contact.id,object : RequestCallback<Any>{
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.show("转让成功")
                EventUtils.postMessage(R.id.notifyNewGroupLeader)
                activity.finish()
            }
        })
    }
}
