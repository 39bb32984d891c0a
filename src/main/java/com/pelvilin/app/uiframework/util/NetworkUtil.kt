/*
 * Reports whether the active network is connected; false when there is no connectivity service or
 * no active network.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
