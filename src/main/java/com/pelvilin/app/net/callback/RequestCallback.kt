/*
 * Defines the success callback, which receives possibly null data and a message.
 */
package com.pelvilin.app.net.callback

interface RequestCallback<in T> {
    fun onSuccess(data: T?, msg: String)
}
