/*
 * Adds a parameterless success hook alongside the one that carries data.
 */
package com.pelvilin.app.net.callback

interface RequestNullCallback<T: Any> : RequestCallback<T> {
    fun onSuccess()
}
