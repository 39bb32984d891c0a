// Stands in for the app's backend server (the HTTP API behind ApiManager.getClientApiAddress() and
// getUploadClientApiAddress()), which can't be had. A small HTTP server on this machine's loopback
// with in-memory state, answering in the {"code","msg","data"} envelope of BaseResponse/HttpConfig.
package com.torvavex.stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A failed call: answered with [code] (non-zero) and [message] as msg. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

/** One request as the handlers see it: path variables, query, body fields and the caller. */
class Call(val store: Store, val method: String, val vars: Map<String, String>,
           val query: Map<String, String>, val body: JsonObject, token: String?) {
    val user: Account? = token?.let { store.accountByToken(it) }
    val token: String? = token

    /** The signed-in caller, or a 401 failure. */
    fun me(): Account = user ?: throw ApiError(401, "请先登录")

    /** A parameter from the path, the body or the query, in that order. */
    fun str(name: String): String? {
        vars[name]?.let { return it }
        val e = body.get(name)
        if (e != null && !e.isJsonNull) return if (e.isJsonPrimitive) e.asString else e.toString()
        return query[name]
    }

    fun need(name: String): String =
        str(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "缺少参数$name")

    fun int(name: String, default: Int): Int = str(name)?.toIntOrNull() ?: default
}

class StubBackend(private val port: Int = 0, val store: Store = Store()) {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Any?)

    private val routes = ArrayList<Route>()
    private var server: HttpServer? = null
    private val gson = GsonBuilder().create()
    /** The OBS object store ObsUploadUtil uploads to (torvavex.obs.address). */
    val obs = ObsStore()
    /** Each request served, as "METHOD path" (tests read which endpoint a screen called). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        AccountApi.register(this)
        BusinessApi.register(this)
        GameApi.register(this)
        DynamicApi.register(this)
        NoticeApi.register(this)
        ImApi.register(this)
        MeApi.register(this)
    }

    /** Registers a handler for [method] and a path such as "merchant/{id}" (relative to the base URL). */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes.add(Route(method, path.trim('/').split('/'), handler))
    }

    /** The port it listens on (the given one, or the free one picked for 0). */
    val boundPort: Int get() = server?.address?.port ?: throw IllegalStateException("not started")

    /** The base URL to give ApiManager (torvavex.api.address), ending in "/". */
    val url: String get() = "http://127.0.0.1:$boundPort/"

    @Synchronized
    fun start(): StubBackend {
        if (server != null) return this
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> serve(ex) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    @Synchronized
    fun stop() {
        server?.let { it.stop(0); (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }
        server = null
    }

    private fun serve(ex: HttpExchange) {
        if (obs.handles(ex)) return obs.serve(ex)
        val answer = JsonObject()
        var status = 200
        try {
            val path = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val method = ex.requestMethod.uppercase()
            requests.add("$method ${path.joinToString("/")}")
            val matches = routes.filter { it.method == method && it.parts.size == path.size &&
                    it.parts.indices.all { i -> it.parts[i].startsWith("{") || it.parts[i] == path[i] } }
            // A literal segment beats a path variable ("merchant/pageList" before "merchant/{id}").
            val route = matches.minByOrNull { r -> r.parts.count { it.startsWith("{") } }
            if (route == null) {
                status = 404
                throw ApiError(404, "接口不存在: $method /${path.joinToString("/")}")
            }
            val vars = HashMap<String, String>()
            route.parts.forEachIndexed { i, p -> if (p.startsWith("{")) vars[p.trim('{', '}')] = path[i] }
            val token = ex.requestHeaders.getFirst("token")
                ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val call = Call(store, method, vars, parseForm(ex.requestURI.rawQuery),
                readBody(ex), token?.takeIf { it.isNotBlank() })
            val data = synchronized(store) { route.handler(call) }
            answer.addProperty("code", 0)
            answer.addProperty("msg", "success")
            if (data != null) answer.add("data", if (data is JsonElement) data else gson.toJsonTree(data))
        } catch (e: ApiError) {
            answer.addProperty("code", e.code)
            answer.addProperty("msg", e.message)
        } catch (e: Exception) {
            answer.addProperty("code", 500)
            answer.addProperty("msg", e.toString())
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A JSON object body as is; a form body (the send-code call keeps its form) as its fields. */
    private fun readBody(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        if (text.isEmpty()) return JsonObject()
        if (text.startsWith("{")) return JsonParser.parseString(text).asJsonObject
        val o = JsonObject()
        if (!text.startsWith("[") && text.contains("=")) parseForm(text).forEach { (k, v) -> o.addProperty(k, v) }
        return o
    }

    private fun parseForm(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    companion object {
        /** Starts a server on [port] (0 = a free port) with [store]; stop it with [stop]. */
        @JvmStatic
        fun start(port: Int = 0, store: Store = Store()): StubBackend = StubBackend(port, store).start()

        /** Starts it on the port of args[0] (default 8686) with the demo shops, until the JVM ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 8686, Store().apply { seedDemo() })
            println("stub backend listening on ${backend.url}")
            Thread.currentThread().join()
        }
    }
}

/** One page of [items] as PageList (records, total, current, size, pages), by pageNum/pageSize (or current/size). */
fun page(items: List<JsonElement>, c: Call): JsonObject {
    val size = c.int("pageSize", c.int("size", 10)).coerceAtLeast(1)
    val num = c.int("pageNum", c.int("current", 1)).coerceAtLeast(1)
    return JsonObject().apply {
        add("records", com.google.gson.JsonArray().apply { items.drop((num - 1) * size).take(size).forEach { add(it) } })
        addProperty("total", items.size)
        addProperty("current", num)
        addProperty("size", size)
        addProperty("pages", (items.size + size - 1) / size)
    }
}
