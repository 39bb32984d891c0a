package com.pelvilin.app.uiframework.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * The running Application, read from the framework's ActivityThread so no set-up call is needed.
 */
object Tools {
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApplication(): Application {
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
    }

    @JvmStatic
    fun getContext(): Context = getApplication().applicationContext
}
