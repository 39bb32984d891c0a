package com.pelvilin.android.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the listeners when the app comes to the foreground (a first activity starts) and goes to the background
 * (the last started activity stops). The activities are counted from the first track() on.
 */
object AppStateTracker {

    interface AppStateChangeListener {
        fun appTurnIntoForeground()
        fun appTurnIntoBackGround()
    }

    private val listeners = ArrayList<AppStateChangeListener>()
    private val started = HashSet<Activity>()
    private var tracked: Application? = null

    fun track(application: Application, listener: AppStateChangeListener) {
        if (tracked !== application) application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (started.add(activity) && started.size == 1) listeners.toList().forEach { it.appTurnIntoForeground() }
            }

            override fun onActivityStopped(activity: Activity) {
                if (started.remove(activity) && started.isEmpty()) listeners.toList().forEach { it.appTurnIntoBackGround() }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        tracked = application
        listeners.add(listener)
    }
}
