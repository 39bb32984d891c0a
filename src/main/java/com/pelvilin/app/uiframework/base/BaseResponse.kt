package com.pelvilin.app.uiframework.base

/**
 * The envelope every endpoint answers with: code 0 is success (HttpConfig.CODE_SUCCESS), msg the
 * server's message and data the payload.
 */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
