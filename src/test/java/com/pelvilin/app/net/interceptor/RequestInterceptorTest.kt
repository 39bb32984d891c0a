/*
 * Sends requests through an OkHttp client carrying RequestInterceptor to a MockWebServer and reads
 * back the body the server recorded. One test checks that form POSTs reach the server as a JSON
 * object; the other checks that the send-code path and JSON bodies arrive untouched.
 */
package com.pelvilin.app.net.interceptor

import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestInterceptorTest {
    /**
     * Started on construction; JUnit builds a new instance per test, so each test gets its own
     * server, shut down in stop().
     */
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build()

    @After
    fun stop() = server.shutdown()

    @Test
    fun formBodyOfPostBecomesJsonObject() {
        server.enqueue(MockResponse().setBody("{}"))
        // Trace: the later "a" replaces the earlier one, "b" without "=" is dropped, and "c=x=y"
        // keeps only "x", giving {"a":"2","c":"x"}.
        val body = "a=1&b&c=x=y&a=2".toRequestBody("application/x-www-form-urlencoded".toMediaType())
        client.newCall(Request.Builder().url(server.url("/login")).post(body).build()).execute().close()
        val recorded = server.takeRequest()
        assertEquals("""{"a":"2","c":"x"}""", recorded.body.readUtf8())
        assertEquals("application/json; charset=utf-8", recorded.getHeader("Content-Type"))

        // a value holding & and = stays whole
        server.enqueue(MockResponse().setBody("{}"))
        // FormBody percent-encodes the value, so it stays one field after conversion to JSON.
        val form = FormBody.Builder().add("content", "a&b=c").build()
        client.newCall(Request.Builder().url(server.url("/notice")).post(form).build()).execute().close()
        val sent = JsonParser().parse(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals(setOf("content"), sent.keySet())
        assertEquals("a&b=c", sent["content"].asString)
    }

    @Test
    fun sendCodePathAndJsonBodiesPassUnchanged() {
        val form = FormBody.Builder().add("mobile", "13800000000").build()
        server.enqueue(MockResponse().setBody("{}"))
        client.newCall(Request.Builder().url(server.url("/bugu-client/v1/api/common/send-code")).post(form).build())
            .execute().close()
        assertEquals("mobile=13800000000", server.takeRequest().body.readUtf8())

        // A PUT with a JSON body passes through exactly as sent.
        val json = """{"k":[1,2]}""".toRequestBody("application/json".toMediaType())
        server.enqueue(MockResponse().setBody("{}"))
        client.newCall(Request.Builder().url(server.url("/x")).put(json).build()).execute().close()
        assertEquals("""{"k":[1,2]}""", server.takeRequest().body.readUtf8())
    }
}
