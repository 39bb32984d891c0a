/*
 * Sealed runtime error that carries a code, which defaults to the unknown code.
 */
package com.pelvilin.app.net.exceptions

import com.pelvilin.app.net.config.HttpConfig

sealed class BaseException(errorMessage: String,
                           val code: Int = HttpConfig.CODE_UNKNOWN) :
        RuntimeException(errorMessage)
