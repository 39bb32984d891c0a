/*
 * Turns a child-view click in the player list into a kick of that row's player from the current
 * game, via the activity's view model.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.net.callback.RequestCallback

class PlayerKickListener(private val activity: GameDetailsActivity) : OnItemChildClickListener {

    /**
     * A null item or userId throws NullPointerException before any request. On success the kicked
     * player's own row is removed.
     */
    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.adapterPlayer?.getItem(position)
        activity.viewModel?.kickOut(
            activity.gameId, item?.userId
                ?: throw NullPointerException(), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    // Removal is by the item object rather than the clicked position, so the right
                    // row goes even if rows shifted while the request ran.
                    item?.let { activity.adapterPlayer?.remove(it) }
                }
            })
    }
}
