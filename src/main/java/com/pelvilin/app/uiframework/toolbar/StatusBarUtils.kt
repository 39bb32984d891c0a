package com.pelvilin.app.uiframework.toolbar

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * @Description 状态栏工具
 */
object StatusBarUtils {

    /**
     * 全屏: hides the status bar and lays the content out under it.
     */
    @JvmStatic
    fun fullScreen(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * 状态栏高度 (px), 0 when the system does not say.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
