package com.pelvilin.app.uiframework.base.listener

import android.view.View

/**
 * Click handler a layout binds its views to.
 */
interface OnBindClickListener {
    fun onViewClick(v: View?)
}
