/*
 * Handles the confirm dialog for getting ready: cancel only closes it, while confirm calls
 * readyGame with the activity's gameId and, on success, opens ToPayActivity.
 */
package com.pelvilin.scriptkilluser.game.ui

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.scriptkilluser.game.bean.BackReadyBean

/**
 * 准备游戏的回调
 */
class ReadyGameListener(private val activity: GameDetailsActivity) : ConfirmDialog.DialogListener {

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        activity.viewModel?.readyGame(activity.gameId, object : RequestCallback<BackReadyBean> {
            override fun onSuccess(data: BackReadyBean?, msg: String) {
                //准备后去支付
                activity.mGameBean?.let {
                    // This runs only when mGameBean is set; a null returned id, merchantName or
                    // roomName throws NullPointerException, and a missing currAmount falls back to
                    // a fixed amount string.
                    ToPayActivity.start(
                        activity,
                        data?.id ?: throw NullPointerException(),
                        activity.mGameBean?.merchantName ?: throw NullPointerException(),
                        activity.mGameBean?.roomName ?: throw NullPointerException(),
                        data?.currAmount ?: "0.01",
                        2,
                        5
                    )
                }
            }
        })
    }
}
