package com.pelvilin.app.net.exceptions

/**
 * The server answered with a non-success code; code and message are the ones it sent.
 */
class ServerException(code: Int, message: String) : BaseException(message, code)
