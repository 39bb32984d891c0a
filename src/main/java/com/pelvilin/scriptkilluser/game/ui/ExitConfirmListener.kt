/*
 * Handles the confirm dialog for leaving a game: cancel only closes it, while confirm calls
 * exitGame with the activity's gameId and, on success, toasts, requests fresh game details and
 * finishes the activity.
 */
package com.pelvilin.scriptkilluser.game.ui

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ToastHelper

/**
 * 退出游戏的回调
 */
class ExitConfirmListener(private val activity: GameDetailsActivity) : ConfirmDialog.DialogListener {

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        // Nothing runs after dismiss if viewModel is null.
        activity.viewModel?.exitGame(activity.gameId, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.showToast("退出成功")
                // 进入退出改状态
                activity.viewModel?.getGameDetails(gameId = activity.gameId)
                activity.finish()
            }
        })
    }
}
