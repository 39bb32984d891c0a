/*
 * Writes error and info messages to the Android log under one tag, printing null as "null".
 */
package com.pelvilin.app.uiframework.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
