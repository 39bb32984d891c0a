/*
 * Handles a tap on an image by opening a confirmation dialog about leaving the game. The user's
 * answer goes to an ExitConfirmListener built with the same activity.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.widget.ImageView
import com.pelvilin.app.uiframework.dialog.ConfirmDialog

/**
 * 确认退出对局
 */
internal class ExitImageClick(private val activity: GameDetailsActivity) : Function1<ImageView, Unit> {

    /**
     * A new dialog is built on every tap, and the ImageView argument is not used.
     */
    override fun invoke(it: ImageView) {
        ConfirmDialog(activity)
                .setTitle("确定要退出吗？")
                .setMessage("商家未接单时，可以退出局，退出后系统会在一定时间内自动退款。")
                .setListener(ExitConfirmListener(activity))
                .show()
    }

}
