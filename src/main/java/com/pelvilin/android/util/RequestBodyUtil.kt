package com.pelvilin.android.util

import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * This JSON object as a JSON request body.
 */
fun JsonObject.getRequestBody(): RequestBody = com.pelvilin.scriptkilluser.utils.getRequestBody(this)
