/*
 * Extends the success callback with a failure hook that takes a BaseException.
 */
package com.pelvilin.app.net.callback

import com.pelvilin.app.net.exceptions.BaseException

interface RequestMultiplyCallback<in T>  : RequestCallback<T> {
    fun onFail(exception: BaseException)
}
