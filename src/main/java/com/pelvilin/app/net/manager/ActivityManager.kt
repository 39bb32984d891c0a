package com.pelvilin.app.net.manager

import android.app.Activity
import java.util.Stack

/**
 * Keeps the open activities in the order they were opened; BaseActivity adds each one when it is
 * created and removes it when it is destroyed.
 */
class ActivityManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * Finishes every open activity of the given class.
     */
    fun finishActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass == cls }.forEach { finish(it) }
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    fun finishActivityWithout(cls: Class<*>) {
        activityStack.filter { it.javaClass != cls }.forEach { finish(it) }
    }

    fun finishAllActivity() {
        activityStack.toList().forEach { finish(it) }
    }

    private fun finish(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance(): ActivityManager = instance
    }
}
