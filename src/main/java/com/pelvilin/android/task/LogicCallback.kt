package com.pelvilin.android.task

import android.os.Message

/**
 * Result of a background task such as SaveImageTask; msg.obj carries the result (the saved path).
 */
fun interface LogicCallback {
    fun call(msg: Message?)
}
