/*
 * Kills the app's own process, using the process id it reports for itself.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.os.Process

object AppReflectionMgr {
    /**
     * Ends this app's process.
     */
    @JvmStatic
    fun killAppProcess(context: Context?) {
        Process.killProcess(Process.myPid())
    }
}
