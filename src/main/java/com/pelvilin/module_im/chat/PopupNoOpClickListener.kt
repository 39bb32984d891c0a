/*
 * A click listener that ignores every click and has no side effects.
 */
package com.pelvilin.module_im.chat

import android.view.View

object PopupNoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) = Unit
}
