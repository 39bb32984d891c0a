/*
 * Closes a confirm dialog on either button and does nothing else; a null dialog is ignored.
 */
package com.pelvilin.scriptkilluser.game.ui

import com.pelvilin.app.uiframework.dialog.ConfirmDialog

class DismissDialogListener : ConfirmDialog.DialogListener {

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }
}
