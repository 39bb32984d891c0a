package com.pelvilin.app.net.exceptions

/**
 * The request did not get a readable answer (no connection, timeout, bad body).
 */
class NetworkException(message: String) : BaseException(message)
