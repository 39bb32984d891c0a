package com.pelvilin.app.uiframework.util

object FastClickHelper {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * True unless the previous accepted call was less than 500 ms ago.
     */
    @JvmStatic
    fun isNotFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_INTERVAL) return false
        lastClickTime = now
        return true
    }
}
