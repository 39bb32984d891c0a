/*
 * Rewrites URL-encoded form bodies of POST and PUT requests as JSON objects before OkHttp sends
 * them. The body is copied into a buffer and read as UTF-8. It is rewritten only when its content
 * subtype is x-www-form-urlencoded and the decoded text is non-empty and not already a JSON
 * object. The send-code path skips all of this, and any exception during conversion sends the
 * request unchanged.
 */
package com.pelvilin.app.net.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request() as Request
        val charset = Charset.forName("UTF-8")
        val method = request.method.toLowerCase().trim()
        // The match is on the exact encoded path, so a query string does not affect it.
        if ("/bugu-client/v1/api/common/send-code" == request.url.encodedPath) {
            return chain.proceed(request)
        }
        // Form-style bodies of post/put requests are rewritten as JSON objects
        if(method == "post" || method == "put") {
            chain.request().body?.let {
                try {
                    val buffer = Buffer()
                    it.writeTo(buffer)
                    val value = buffer.readString(charset)
                    val decode = URLDecoder.decode(value.trim(),"utf-8")
                    // The JSON check uses the decoded text, but the split below uses the raw text.
                    // This way, an encoded '&' or '=' inside a value does not break the pairs.
                    if (decode.isNotEmpty() && !isJson(decode) && it.contentType()?.subtype == "x-www-form-urlencoded") {
                        val jsonObject = JsonObject()
                        value.trim().split("&").forEach {
                            // "a=1" becomes a:"1" and "flag" with no '=' is dropped. "a=1=2" keeps
                            // only "1", and every value is added as a string.
                            it.split("=").run {
                                if (size > 1) jsonObject.addProperty(URLDecoder.decode(get(0), "utf-8"), URLDecoder.decode(get(1), "utf-8"))
                            }
                        }
                        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                        val body = RequestBody.create(mediaType, Gson().toJson(jsonObject))
                        val requestBuilder = request.newBuilder()
                        when (method) {
                            "post" -> request = requestBuilder.post(body).build()
                            "put" -> request = requestBuilder.put(body).build()
                        }
                    }

                } catch (e: Exception) {
                    return chain.proceed(request)
                }
            }
        }
        return  chain.proceed(request)
    }

    /**
     * 判断是否是json结构
     */
    fun isJson(data: String): Boolean {
        // Only a JSON object counts: arrays and primitives throw on asJsonObject and return false.
        return try {
            JsonParser().parse(data).asJsonObject
            true
        } catch (e: Exception) {
            false
        }
    }
}
