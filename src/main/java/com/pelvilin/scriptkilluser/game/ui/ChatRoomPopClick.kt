/*
 * Click listener object whose onClick is empty, so clicks do nothing.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.view.View

internal object ChatRoomPopClick : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
