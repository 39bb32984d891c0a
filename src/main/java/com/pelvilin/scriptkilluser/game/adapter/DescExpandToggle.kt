/*
 * Acts as a tap handler on an ImageView: it reads the des text's rendered Layout and flips des
 * between expanded and one-line truncated, swapping the down icon to match; before layout the
 * Layout is null and nothing changes.
 */
package com.pelvilin.scriptkilluser.game.adapter

import android.text.Layout
import android.text.TextUtils
import android.widget.ImageView
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemSelectRoomBinding

// Switches the description between its expanded form and a single ellipsized line
class DescExpandToggle(private val dataBinding: ItemSelectRoomBinding) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        val layout: Layout? = dataBinding?.des?.layout
        layout?.let {
            val lines = it.lineCount
            if (lines > 0) {
                // A non-zero ellipsis count on the last line means the text is cut off now, so
                // expand it; otherwise collapse it.
                val ellipsisCount = it.getEllipsisCount(lines - 1)
                if (ellipsisCount > 0) {
                    dataBinding.down.setImageResource(R.mipmap.ic_detil_flod)
                    dataBinding?.des?.maxLines = 100
                    dataBinding?.des?.ellipsize = null
                } else {
                    dataBinding.down.setImageResource(R.mipmap.ic_detil_unflod)
                    dataBinding?.des?.maxLines = 1
                    dataBinding?.des?.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
    }
}
