/*
 * Reads des's rendered Layout; if its last line is ellipsized, it calls visible() on down and sets
 * the unfold icon, otherwise it sets the fold icon without touching down's visibility.
 */
package com.pelvilin.scriptkilluser.game.adapter

import android.text.Layout
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemSelectRoomBinding

class DescRefreshTask(private val dataBinding: ItemSelectRoomBinding) : Runnable {
    override fun run() { // Layout 只有在layout后才有值返回 否则是空
        val layout: Layout? = dataBinding?.des?.layout
        layout?.let {
            val lines = it.lineCount
            if (lines > 0) {
                if (it.getEllipsisCount(lines - 1) > 0) {
                    dataBinding.down.visible()
                    dataBinding.down.setImageResource(R.mipmap.ic_detil_unflod)
                } else {
                    // The text fits here, so down keeps whatever visibility it already had.
                    dataBinding.down.setImageResource(R.mipmap.ic_detil_flod)
                }
            }
        }
    }
}
