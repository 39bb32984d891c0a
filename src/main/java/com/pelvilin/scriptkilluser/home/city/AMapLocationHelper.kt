/*
 * Wraps one AMapLocationClient built on the application context. startSingleLocate first applies
 * the options: high accuracy, one fix only, with address. It then installs a listener that stops
 * the client and routes the result to the success or fail callback, and finally starts locating.
 * getLastKnownLocation uses its own short-lived client and destroys it before returning.
 */
package com.pelvilin.scriptkilluser.home.city

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * Locates the phone with the AMap location SDK: one fix per startSingleLocate, handed to the listener.
 */
class AMapLocationHelper(private val context: Context) {
    private val client = AMapLocationClient(context.applicationContext)

    /**
     * Both callbacks do nothing by default, so callers override only the case they need.
     */
    open class OnLocationGetListeneAdapter {
        open fun onLocationGetSuccess(aMapLocation: AMapLocation) {}
        open fun onLocationGetFail(aMapLocation: AMapLocation) {}
    }

    fun startLocation() {
        client.setLocationOption(AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = true
            isNeedAddress = true
        })
    }

    fun startSingleLocate(listener: OnLocationGetListeneAdapter) {
        startLocation()
        // The listener is installed before the client starts and stops the client on the first
        // result it receives.
        client.setLocationListener { location ->
            client.stopLocation()
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                listener.onLocationGetSuccess(location)
            } else {
                // A result that is null or carries an error code still reaches onLocationGetFail,
                // with a freshly built AMapLocation in place of null, so callers need no null
                // check.
                listener.onLocationGetFail(location ?: AMapLocation(""))
            }
        }
        client.startLocation()
    }

    companion object {
        @JvmStatic
        fun getLastKnownLocation(context: Context): AMapLocation =
            AMapLocationClient(context.applicationContext).let { c ->
                try {
                    c.lastKnownLocation ?: AMapLocation("")
                } finally {
                    // The finally block destroys the temporary client even when reading the last
                    // location throws.
                    c.onDestroy()
                }
            }
    }
}
