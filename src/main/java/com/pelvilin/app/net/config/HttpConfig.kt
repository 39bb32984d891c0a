/*
 * Shared constants for response codes and the success message.
 */
package com.pelvilin.app.net.config

class HttpConfig {
    companion object {

        const val CODE_SUCCESS = 0
        const val CODE_UNKNOWN = -1024

        const val MESSAGE_SUCCESS = "success"


    }
}
