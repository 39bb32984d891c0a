// Stands in for the LeanCloud cloud the app's IM and file uploads use (the cn.leancloud SDK's API, RTM
// router and file storage hosts), which can't be had. One HTTP server on this machine's loopback
// answers what the SDK asks over HTTP: the RTM router (/v1/route, naming the WebSocket relay, RtmRelay),
// and the storage REST calls of AVFile (file token, upload, callback, external-URL file rows) with the
// stored bytes served back by URL. pointSdkAt() sets the SDK's own server settings to it.
package com.torvavex.stub.leancloud

import android.os.Handler
import android.os.Looper
import cn.leancloud.cache.InMemorySetting
import cn.leancloud.callback.AVCallback
import cn.leancloud.core.AVOSCloud
import cn.leancloud.core.AppConfiguration
import cn.leancloud.im.AVIMOptions
import cn.leancloud.im.InternalConfiguration
import cn.leancloud.session.AVConnectionManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.ParserConfig
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class LeanCloudStub(private val port: Int = 0) {
    /** A stored file: bytes arrive by the upload URL (null for a row that only points at an outside URL). */
    class StoredFile(val id: String, val name: String, val mimeType: String, val url: String, val token: String) {
        @Volatile var bytes: ByteArray? = null
    }

    private var server: HttpServer? = null
    /** The IM relay (WebSocket) the router points the SDK at. */
    var relay: RtmRelay? = null
        private set
    private val files = ConcurrentHashMap<String, StoredFile>()

    val boundPort: Int get() = server?.address?.port ?: throw IllegalStateException("not started")

    /** The address to give pointSdkAt (torvavex.leancloud.address), ending in "/". */
    val url: String get() = "http://127.0.0.1:$boundPort/"

    @Synchronized
    fun start(): LeanCloudStub {
        if (server != null) return this
        relay = RtmRelay().startAndWait()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> serve(ex) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-leancloud").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    @Synchronized
    fun stop() {
        server?.let { it.stop(0); (it.executor as? ExecutorService)?.shutdownNow() }
        server = null
        relay?.stop(1000)
        relay = null
    }

    /** A conversation made on the cloud side (as the app's backend does), e.g. for tests; returns its id. */
    fun createConversation(members: List<String>, name: String? = null, attrs: Map<String, Any?> = emptyMap(),
                           unique: Boolean = false, transient: Boolean = false): String =
        relay!!.createConversation(members, name, attrs, unique, transient, members.firstOrNull() ?: "").id

    fun file(id: String): StoredFile? = files[id]

    private fun serve(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes()
            when {
                path == "/v1/route" -> json(ex, 200, JSONObject().fluentPut("groupId", "g0").fluentPut("server", relay!!.url)
                    .fluentPut("secondary", relay!!.url).fluentPut("ttl", 3600))
                ex.requestMethod == "POST" && path == "/1.1/fileTokens" -> {
                    val req = JSON.parseObject(String(body, Charsets.UTF_8))
                    val id = RtmRelay.newObjectId()
                    val name = req.getString("name") ?: id
                    val f = StoredFile(id, name, req.getString("mime_type") ?: "application/octet-stream",
                        "${url}files/$id/${URLEncoder.encode(name, "UTF-8")}", RtmRelay.randomId(32))
                    files[id] = f
                    json(ex, 200, JSONObject().fluentPut("objectId", id).fluentPut("token", f.token).fluentPut("bucket", "stub")
                        .fluentPut("provider", "s3").fluentPut("uploadUrl", "${url}upload/${f.token}").fluentPut("url", f.url)
                        .fluentPut("createdAt", RtmRelay.iso(Date())))
                }
                ex.requestMethod == "PUT" && path.startsWith("/upload/") -> {
                    val f = files.values.firstOrNull { it.token == path.removePrefix("/upload/") }
                    if (f == null) json(ex, 404, error(404, "unknown upload token")) else { f.bytes = body; json(ex, 200, JSONObject()) }
                }
                ex.requestMethod == "POST" && path == "/1.1/fileCallback" -> {
                    val req = JSON.parseObject(String(body, Charsets.UTF_8))
                    if (req.getBooleanValue("result").not()) files.values.removeIf { it.token == req.getString("token") }
                    json(ex, 200, JSONObject())
                }
                ex.requestMethod == "POST" && path == "/1.1/classes/_File" -> {
                    val req = JSON.parseObject(String(body, Charsets.UTF_8))
                    val id = RtmRelay.newObjectId()
                    files[id] = StoredFile(id, req.getString("name") ?: id, req.getString("mime_type") ?: "application/octet-stream",
                        req.getString("url") ?: "", "")
                    // the whole row back: the SDK replaces the file's fields with the answer
                    json(ex, 201, JSONObject(req.filterKeys { it != "__type" }).fluentPut("objectId", id)
                        .fluentPut("createdAt", RtmRelay.iso(Date())))
                }
                ex.requestMethod == "GET" && path.startsWith("/files/") -> {
                    val f = files[path.removePrefix("/files/").substringBefore('/')]
                    val bytes = f?.bytes
                    if (bytes == null) json(ex, 404, error(404, "no such file")) else {
                        ex.responseHeaders.add("Content-Type", f.mimeType)
                        ex.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                        ex.responseBody.use { it.write(bytes) }
                    }
                }
                else -> {
                    System.err.println("leancloud stand-in: not served: ${ex.requestMethod} ${ex.requestURI}")
                    json(ex, 404, error(404, "not served by the stand-in"))
                }
            }
        } catch (e: Exception) {
            json(ex, 500, error(1, e.toString()))
        } finally {
            ex.close()
        }
    }

    private fun error(code: Int, message: String) = JSONObject().fluentPut("code", code).fluentPut("error", message)

    private fun json(ex: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toJSONString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val ADDRESS_SETTING = "torvavex.leancloud.address"
        const val APP_ID = "torvavexstubapp"
        const val APP_KEY = "torvavexstubkey"

        /** The stand-in's address: the torvavex.leancloud.address setting, or loopback port 8687. */
        @JvmStatic
        fun address(): String = System.getProperty(ADDRESS_SETTING, "http://127.0.0.1:8687/")

        /**
         * Initialises the LeanCloud SDK with the stand-in at [address] as every server it knows (API, RTM router,
         * engine, push, stats), its local caches under [cacheDir], and starts the SDK's IM connection (the work
         * the Android SDK's push service does). Call before the first SDK use (app start, tests).
         */
        @JvmStatic
        @JvmOverloads
        fun pointSdkAt(address: String = address(), cacheDir: File = File(System.getProperty("java.io.tmpdir"), "torvavex-leancloud")) {
            val base = if (address.endsWith("/")) address else "$address/"
            val dir = cacheDir.absolutePath + "/"
            AppConfiguration.configCacheSettings(dir + "persist/", dir + "data/", dir + "file/", dir + "query/",
                dir + "command/", dir + "stats/", InMemorySetting())
            AVOSCloud.initialize(APP_ID, APP_KEY, base)
            // No local message database on this JVM (the Android SDK's) and the SDK's receipt cache stores its own classes.
            AVIMOptions.getGlobalOptions().isMessageQueryCacheEnabled = false
            ParserConfig.getGlobalInstance().addAccept("cn.leancloud.")
            InternalConfiguration.setFileMetaAccessor(LocalFileMeta)
            // As the Android SDK does: callbacks reach the app on the main thread
            AVCallback.setMainThreadChecker({ Looper.myLooper() == Looper.getMainLooper() },
                { Handler(Looper.getMainLooper()).post(it) })
            AVConnectionManager.getInstance().startConnection()
        }

        /** Waits up to [seconds] for the SDK's IM connection (AVIMClient.open fails while there is none). */
        @JvmStatic
        @JvmOverloads
        fun awaitConnection(seconds: Long = 10): Boolean {
            val manager = AVConnectionManager.getInstance()
            manager.startConnection()
            val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
            while (!manager.isConnectionEstablished && System.currentTimeMillis() < end) Thread.sleep(20)
            return manager.isConnectionEstablished
        }

        private var shared: LeanCloudStub? = null

        /** One stand-in per JVM for tests: started on a free port, the setting set and the SDK pointed at it. */
        @JvmStatic
        @Synchronized
        fun shared(): LeanCloudStub = shared ?: start().also {
            shared = it
            System.setProperty(ADDRESS_SETTING, it.url)
            pointSdkAt(it.url)
            if (!awaitConnection()) throw IllegalStateException("the SDK did not connect to the stand-in")
        }

        /** Starts a stand-in on [port] (0 = a free port); stop it with [stop]. */
        @JvmStatic
        fun start(port: Int = 0): LeanCloudStub = LeanCloudStub(port).start()

        /** Starts it on the port of args[0] (default 8687) until the JVM ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8687)
            println("leancloud stand-in listening on ${stub.url} (relay ${stub.relay!!.url})")
            Thread.currentThread().join()
        }
    }
}
