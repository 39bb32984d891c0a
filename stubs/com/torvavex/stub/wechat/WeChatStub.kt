// Stands in for WeChat's open API (sns/oauth2/access_token, sns/userinfo), which WXEntryActivity calls after
// WeChat answers a login request; WeChat sign-in can't be had here. A loopback HTTP server: a code from
// [authorize] gives an access token for that code's user, and the token gives the user's profile.
package com.torvavex.stub.wechat

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class WeChatStub private constructor(private val server: HttpServer) {
    class User(val openid: String, val nickname: String, val sex: Int = 1, val headimgurl: String = "",
               val city: String = "苏州", val province: String = "江苏", val country: String = "中国") {
        val unionid = "union-$openid"
    }

    private val codes = HashMap<String, User>()
    private val tokens = HashMap<String, User>()

    /** The base URL to give the setting torvavex.wechat.address, ending in "/". */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** What WeChat hands the app when [user] agrees to sign in: a one-time code. */
    @Synchronized
    fun authorize(user: User): String = UUID.randomUUID().toString().also { codes[it] = user }

    fun stop() = server.stop(0)

    @Synchronized
    private fun answer(path: String, q: Map<String, String>): Any = when (path) {
        "/sns/oauth2/access_token" -> codes.remove(q["code"])?.let { u ->
            val token = UUID.randomUUID().toString()
            tokens[token] = u
            mapOf("access_token" to token, "openid" to u.openid, "expires_in" to 7200)
        } ?: mapOf("errcode" to 40029, "errmsg" to "invalid code")
        "/sns/userinfo" -> tokens[q["access_token"]]?.takeIf { it.openid == q["openid"] }
            ?: mapOf("errcode" to 40001, "errmsg" to "invalid credential")
        else -> mapOf("errcode" to 404, "errmsg" to "not found")
    }

    companion object {
        @JvmStatic
        fun start(): WeChatStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val stub = WeChatStub(server)
            server.createContext("/") { ex ->
                val q = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val bytes = Gson().toJson(stub.answer(ex.requestURI.path, q)).toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            server.start()
            return stub
        }
    }
}
