// Stands in for the app server's shop (merchant) endpoints: shop lists and details, rooms, scripts and
// collecting a shop (scriptkilluser.business.BusinessService, the publish lists of game.GameService).
package com.torvavex.stub.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object BusinessApi {
    private val gson = Gson()

    /** BusinessBean of [m]; distance in km from the caller's latitude/longitude when given. */
    fun merchant(s: Store, m: Merchant, c: Call?): JsonObject = (gson.toJsonTree(m) as JsonObject).apply {
        addProperty("name", m.merchantName)
        addProperty("minPrice", s.rooms.values.filter { it.merchantId == m.id }.minOfOrNull { it.unitPrice }?.toString() ?: "")
        val lat = c?.str("latitude")?.toDoubleOrNull()
        val lng = c?.str("longitude")?.toDoubleOrNull()
        addProperty("distance", if (lat == null || lng == null) "" else "%.1f".format(km(lat, lng, m.latitude.toDouble(), m.longitude.toDouble())))
        if (c?.user != null) addProperty("attentionState", (c.user.id to m.id) in s.merchantFollows)
    }

    private fun km(a: Double, b: Double, x: Double, y: Double): Double {
        val r = Math.PI / 180
        val h = Math.sin((x - a) * r / 2).let { it * it } + Math.cos(a * r) * Math.cos(x * r) * Math.sin((y - b) * r / 2).let { it * it }
        return 12742 * Math.asin(Math.sqrt(h))
    }

    fun room(r: Room): JsonElement = gson.toJsonTree(r)

    private fun list(c: Call): JsonObject {
        val s = c.store
        val mine = c.str("myAttention").let { it == "true" || it == "1" }
        val city = c.str("cityCode")?.takeIf { it.isNotBlank() }
        val key = (c.str("name") ?: c.str("merchantName") ?: c.str("keyword"))?.takeIf { it.isNotBlank() }
        val category = c.str("merchantCategoryNo")?.takeIf { it.isNotBlank() }
        val list = s.merchants.values.filter { m ->
            (city == null || m.cityCode == city) && (key == null || m.merchantName.contains(key)) &&
                    (category == null || m.categoryNo == category) &&
                    (!mine || (c.me().id to m.id) in s.merchantFollows)
        }.map { merchant(s, it, c) }
        // orderType 1: nearest first (when the caller sent its position); otherwise the order they were added in.
        val sorted = if (c.str("orderType") == "1") list.sortedBy { it.get("distance").asString.toDoubleOrNull() ?: 0.0 } else list
        return page(sorted, c)
    }

    private fun detail(c: Call): JsonObject {
        val s = c.store
        val m = s.merchants[c.need("id")] ?: throw ApiError(1010, "商家不存在")
        return merchant(s, m, c).apply {
            addProperty("openTime", "%02d:00".format(m.openHour)); addProperty("closeTime", "%02d:00".format(m.closeHour))
            addProperty("attentionStatus", if (c.user != null && (c.user.id to m.id) in s.merchantFollows) "attention" else "noAttention")
            add("doors", JsonArray().apply { m.doors.forEach { u -> add(JsonObject().apply { addProperty("url", u) }) } })
            add("games", JsonArray().apply {
                s.games.values.filter { it.merchantId == m.id && it.status == "callTogether" }.forEach { add(GameApi.gameBean(s, it, c.user)) }
            })
            add("rooms", JsonArray().apply { s.rooms.values.filter { it.merchantId == m.id }.forEach { add(room(it)) } })
            add("scripts", JsonArray().apply { s.scripts.values.filter { it.merchantId == m.id }.forEach { add(gson.toJsonTree(it)) } })
        }
    }

    fun register(b: StubBackend) {
        b.route("GET", "merchant/pageList") { c -> c.me(); list(c) }
        b.route("GET", "merchant/pageListIgnoreToken") { c -> list(c) }
        b.route("GET", "publish/merchantPageList") { c -> c.me(); list(c) }
        b.route("GET", "merchant/{id}") { c -> c.me(); detail(c) }
        b.route("GET", "merchant/ignoretoken/{id}") { c -> detail(c) }
        b.route("PATCH", "merchant/attention/{merchantId}") { c ->
            val m = c.store.merchants[c.need("merchantId")] ?: throw ApiError(1010, "商家不存在")
            AccountApi.toggle(c.store.merchantFollows, c.me().id to m.id); null
        }
        b.route("GET", "merchant/script/{scriptId}") { c ->
            c.store.scripts[c.need("scriptId")] ?: throw ApiError(1011, "剧本不存在")
        }
        b.route("GET", "publish/roomPageList") { c ->
            val id = c.need("merchantId")
            page(c.store.rooms.values.filter { it.merchantId == id }.map { room(it) }, c)
        }
    }
}
