package com.pelvilin.app.uiframework.toolbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * @Description 把头部装到页面上
 * <p>
 * A page with a toolbar gets a see-through status bar: the toolbar's colour runs up under it, and
 * the toolbar (or the given top view) is padded by the status bar height so its content stays
 * below the bar.
 */
object ToolbarUtils {

    /**
     * Puts the toolbar above the activity's content view. Call after setContentView.
     */
    @JvmStatic
    fun initActivity(activity: Activity, toolbar: CustomToolbar?, isNeedTopPadding: Boolean, isLightColor: Boolean) {
        StatusBarCompat.setStatusBarTextColor(activity.window, isLightColor)
        if (toolbar == null) return
        StatusBarCompat.translucentStatusBar(activity.window)
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val root = content.getChildAt(0)
        val wrapper = LinearLayout(activity)
        wrapper.orientation = LinearLayout.VERTICAL
        wrapper.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (root != null) {
            content.removeView(root)
            wrapper.addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        content.addView(wrapper, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (isNeedTopPadding) StatusBarCompat.fitsSystemWindows(toolbar)
    }

    /**
     * For a fragment's toolbar: the fragment puts the toolbar above its own view; this sets the
     * host's status bar and pads topView, or the toolbar when topView is null.
     */
    @JvmStatic
    fun initFragment(activity: Activity, toolbar: CustomToolbar?, isNeedTopPadding: Boolean, isLightColor: Boolean, topView: View?) {
        StatusBarCompat.setStatusBarTextColor(activity.window, isLightColor)
        if (toolbar == null && topView == null) return
        StatusBarCompat.translucentStatusBar(activity.window)
        val padded = topView ?: toolbar
        if (isNeedTopPadding && padded != null) StatusBarCompat.fitsSystemWindows(padded)
    }
}
