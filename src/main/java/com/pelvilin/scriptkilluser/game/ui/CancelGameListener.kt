/*
 * Handles the confirm dialog for cancelling a game: cancel only closes it, while confirm cancels
 * the game with the activity's gameId through its view model.
 */
package com.pelvilin.scriptkilluser.game.ui

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.dialog.ConfirmDialog

/**
 * 取消游戏的回调
 */
class CancelGameListener(private val activity: GameDetailsActivity) : ConfirmDialog.DialogListener {

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    /**
     * Dismisses before the request. The activity closes only after the cancelGame call succeeds.
     */
    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        // A null viewModel skips the request, so confirm then only dismisses.
        activity.viewModel?.cancelGame(activity.gameId, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                activity.loadHelper.showSuccessToast("退出成功")
                activity.finish()
            }
        })
    }
}
