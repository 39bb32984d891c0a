package com.pelvilin.scriptkilluser.utils

import android.content.Context

object ScreenUtils {
    /** The screen's height in pixels. */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
