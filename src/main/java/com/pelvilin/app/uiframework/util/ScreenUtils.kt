/*
 * Reads the screen width and converts dp to pixels, using the application context when the caller
 * passes null.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.util.TypedValue

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context ?: Tools.getContext()).resources.displayMetrics.widthPixels

    @JvmStatic
    fun dp2Px(context: Context?, dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, (context ?: Tools.getContext()).resources.displayMetrics
    )

    /**
     * Rounds half up: 1.5dp at density 3 gives 4.5 + 0.5, so 5.
     */
    @JvmStatic
    fun dp2PxInt(context: Context?, dp: Float): Int = (dp2Px(context, dp) + 0.5f).toInt()
}
