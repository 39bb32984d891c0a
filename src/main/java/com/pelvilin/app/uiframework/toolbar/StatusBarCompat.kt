package com.pelvilin.app.uiframework.toolbar

import android.graphics.Color
import com.pelvilin.app.uiframework.R
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * @Description 状态栏颜色与文字颜色
 */
object StatusBarCompat {

    /**
     * 状态栏背景色
     */
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * 透明状态栏: the content is laid out under the status bar, so the page pads its top itself
     * (see ToolbarUtils and fitsSystemWindows).
     */
    @JvmStatic
    fun translucentStatusBar(window: Window) {
        setStatusBarColor(window, Color.TRANSPARENT)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * 状态栏文字颜色: dark text (for a light page) when isLightColor, white text otherwise.
     */
    @JvmStatic
    fun setStatusBarTextColor(window: Window, isLightColor: Boolean) {
        val decorView = window.decorView
        decorView.systemUiVisibility = if (isLightColor)
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Pads the view's top by the status bar height, so a view drawn under a see-through status
     * bar keeps its content below it. Runs once per view.
     */
    @JvmStatic
    fun fitsSystemWindows(view: View) {
        if (view.getTag(R.id.uiframework_status_bar_padded) == true) return
        view.setTag(R.id.uiframework_status_bar_padded, true)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(view.context)
        view.setPadding(
            view.paddingLeft, view.paddingTop + statusBarHeight,
            view.paddingRight, view.paddingBottom
        )
        val params = view.layoutParams
        if (params != null && params.height > 0) {
            params.height += statusBarHeight
            view.layoutParams = params
        }
    }
}
