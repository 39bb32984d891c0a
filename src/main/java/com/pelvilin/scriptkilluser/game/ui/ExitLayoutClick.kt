/*
 * Shows the same leave-game confirmation as the image handler, but handles the answer inline.
 * Cancel only dismisses the dialog. Confirm dismisses it, asks the activity's view model to cancel
 * the game by gameId, and on success shows a toast and closes the activity.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.widget.LinearLayout
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.dialog.ConfirmDialog

/**
 * 确认退出对局
 */
internal class ExitLayoutClick(private val activity: GameDetailsActivity) : Function1<LinearLayout, Unit> {

    override fun invoke(it: LinearLayout) {
        ConfirmDialog(activity)
                .setTitle("确定要退出吗？")
                .setMessage("商家未接单时，可以退出局，退出后系统会在一定时间内自动退款。")
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        // With a null viewModel the request is skipped silently, and only
                        // onSuccess is overridden here.
                        activity.viewModel?.cancelGame(activity.gameId, object : RequestCallback<Any?> {
                            override fun onSuccess(data: Any?, msg: String) {
                                activity.loadHelper.showSuccessToast("退出成功")
                                // The activity finishes only inside onSuccess, so the user stays
                                // on this screen unless cancellation succeeds.
                                activity.finish()
                            }
                        })
                    }
                })
                .show()
    }


}
