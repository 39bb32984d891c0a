// Stands in for Huawei Cloud OBS (the object store ObsUploadUtil uploads to through the OBS SDK, pointed
// at this backend by the "torvavex.obs.address" setting): path-style PUT /{bucket}/{key} keeps the bytes,
// GET/HEAD /{bucket}/{key} serves them back (also without signing, as an image loader fetches the object URL).
// Signatures are not checked.
package com.torvavex.stub.backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class ObsStore {
    private class Obj(val bytes: ByteArray, val contentType: String, val etag: String)

    private val objects = ConcurrentHashMap<String, Obj>()

    private fun key(ex: HttpExchange): String? {
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").trimStart('/')
        return path.takeIf { it.indexOf('/') in 1 until path.length - 1 }
    }

    /** An OBS SDK call (signed "AWS"/"OBS" Authorization) or a plain fetch of a stored object. */
    fun handles(ex: HttpExchange): Boolean {
        val auth = ex.requestHeaders.getFirst("Authorization") ?: ""
        val k = key(ex) ?: return false
        return auth.startsWith("AWS ") || auth.startsWith("OBS ") || (ex.requestMethod == "GET" && objects.containsKey(k))
    }

    fun serve(ex: HttpExchange) {
        val k = key(ex)
        when (ex.requestMethod.uppercase()) {
            "PUT" -> {
                val bytes = ex.requestBody.readBytes()
                val etag = "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) } + "\""
                objects[k!!] = Obj(bytes, ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream", etag)
                ex.responseHeaders.add("ETag", etag)
                ex.sendResponseHeaders(200, -1)
            }
            "GET", "HEAD" -> {
                val o = k?.let { objects[it] }
                if (o == null) {
                    val err = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>".toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/xml")
                    ex.sendResponseHeaders(404, if (ex.requestMethod == "HEAD") -1 else err.size.toLong())
                    if (ex.requestMethod != "HEAD") ex.responseBody.write(err)
                } else {
                    ex.responseHeaders.add("Content-Type", o.contentType)
                    ex.responseHeaders.add("ETag", o.etag)
                    if (ex.requestMethod == "HEAD") {
                        ex.responseHeaders.add("Content-Length", o.bytes.size.toString())
                        ex.sendResponseHeaders(200, -1)
                    } else {
                        ex.sendResponseHeaders(200, o.bytes.size.toLong())
                        ex.responseBody.write(o.bytes)
                    }
                }
            }
            else -> ex.sendResponseHeaders(405, -1)
        }
        ex.close()
    }
}
