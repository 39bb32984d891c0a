// Stands in for the app server's feed endpoints (scriptkilluser.dynamic.DynamicService): posting,
// listing and deleting posts, likes, comments and replies, complaints.
package com.torvavex.stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object DynamicApi {
    /** The complaint categories the server offers (its own configuration). */
    private val CATEGORIES = listOf("1" to "色情低俗", "2" to "违法违规", "3" to "广告骚扰", "4" to "其他")

    private fun dynamic(c: Call, key: String = "id"): Dynamic =
        c.store.dynamics[c.need(key)] ?: throw ApiError(1040, "动态不存在")

    /** DynamicBean (also MyDynamicBean: dynamicFiles are the media URLs) of [d]. */
    fun bean(s: Store, d: Dynamic): JsonObject = JsonObject().apply {
        val u = s.accounts[d.userId]
        addProperty("id", d.id); addProperty("userId", d.userId); addProperty("type", d.type)
        addProperty("title", d.title); addProperty("cover", d.cover); addProperty("videoLength", d.videoLength)
        addProperty("publishTime", d.publishTime); addProperty("likesNum", d.likes.size)
        addProperty("nickName", u?.nickName); addProperty("avatar", u?.avatar); addProperty("sex", u?.sex)
        addProperty("province", d.province); addProperty("city", d.city); addProperty("area", d.area)
        addProperty("latitude", d.latitude); addProperty("longitude", d.longitude); addProperty("distance", "")
        val first = d.files.firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
        addProperty("dynamicFile", first?.get("url")?.takeIf { !it.isJsonNull }?.asString)
        first?.get("width")?.let { add("width", it) }
        first?.get("height")?.let { add("height", it) }
        add("dynamicFiles", JsonArray().apply {
            d.files.mapNotNull { f -> f.takeIf { it.isJsonObject }?.asJsonObject?.get("url")?.takeIf { !it.isJsonNull } }.forEach { add(it) }
        })
    }

    private fun detail(c: Call): JsonObject {
        val s = c.store
        val d = dynamic(c)
        val me = c.user?.id
        return bean(s, d).apply {
            addProperty("content", d.content)
            add("files", d.files)
            add("likes", JsonArray().apply {
                d.likes.mapNotNull { s.accounts[it] }.forEach { a ->
                    add(JsonObject().apply { addProperty("userId", a.id); addProperty("avatar", a.avatar); addProperty("nickName", a.nickName) })
                }
            })
            val like = me != null && me in d.likes
            val att = me != null && (me to d.userId) in s.follows
            val black = me != null && (me to d.userId) in s.blacks
            addProperty("likesState", like); addProperty("isLikesState", like)
            addProperty("attentionState", att); addProperty("isAttentionState", att)
            addProperty("blackState", black); addProperty("isBlackState", black)
            addProperty("commentNum", s.comments.values.count { it.dynamicId == d.id })
        }
    }

    private fun comment(s: Store, cm: Comment): JsonObject = JsonObject().apply {
        val u = s.accounts[cm.userId]
        addProperty("id", cm.id); addProperty("dynamicId", cm.dynamicId); addProperty("userId", cm.userId)
        addProperty("nickName", u?.nickName); addProperty("commentUser", u?.nickName); addProperty("avatar", u?.avatar); addProperty("content", cm.content)
        addProperty("createTime", cm.createTime); addProperty("commentType", if (cm.replyTo == null) "comment" else "reply")
        cm.replyTo?.let { r ->
            addProperty("dynamicCommentId", r.id); addProperty("replyUserId", r.userId)
            addProperty("replyNickName", s.accounts[r.userId]?.nickName)
        }
    }

    private fun list(c: Call): JsonObject {
        val s = c.store
        val city = c.str("cityCode")?.takeIf { it.isNotBlank() }
        val user = c.str("userId")?.takeIf { it.isNotBlank() }
        val following = c.str("myAttention").let { it == "true" || it == "1" }
        val me = c.user?.id
        val sex = c.str("sex")?.takeIf { it.isNotBlank() }
        val list = s.dynamics.values.reversed().filter { d ->
            (city == null || d.cityCode == city) && (user == null || d.userId == user) &&
                    (!following || (me to d.userId) in s.follows) && (me == null || (me to d.userId) !in s.blacks) &&
                    (sex == null || s.accounts[d.userId]?.sex == sex)
        }
        val lat = c.str("latitude")?.toDoubleOrNull()
        val lng = c.str("longitude")?.toDoubleOrNull()
        // Distance in km from the caller's coordinates (equirectangular, enough within a city).
        fun km(d: Dynamic): Double? {
            val dLat = d.latitude?.toDoubleOrNull() ?: return null
            val dLng = d.longitude?.toDoubleOrNull() ?: return null
            if (lat == null || lng == null) return null
            val x = Math.toRadians(dLng - lng) * Math.cos(Math.toRadians((dLat + lat) / 2))
            return Math.hypot(x, Math.toRadians(dLat - lat)) * 6371
        }
        val sorted = when (c.str("orderBy")) {
            "d.likes_num" -> list.sortedByDescending { it.likes.size }
            "distance" -> list.sortedBy { km(it) ?: Double.MAX_VALUE }
            else -> list
        }
        return page(sorted.map { d -> bean(s, d).apply { km(d)?.let { addProperty("distance", "%.1f".format(it)) } } }, c)
    }

    fun register(b: StubBackend) {
        b.route("POST", "publish/dynamic") { c ->
            val me = c.me()
            if (c.str("title").isNullOrBlank() && c.str("content").isNullOrBlank()) throw ApiError(1041, "请输入内容")
            val d = Dynamic(c.store.nextId(), me.id, c.store.now()).apply {
                type = c.str("type") ?: ""; title = c.str("title") ?: ""; content = c.str("content") ?: ""
                cover = c.str("cover"); videoLength = c.str("videoLength")
                c.body.get("files")?.takeIf { it.isJsonArray }?.let { files = it.asJsonArray }
                address = c.str("address"); province = c.str("province"); city = c.str("city"); area = c.str("area")
                cityCode = c.str("cityCode"); areaCode = c.str("areaCode")
                latitude = c.str("latitude"); longitude = c.str("longitude")
            }
            c.store.dynamics[d.id] = d
            null
        }
        b.route("GET", "homePage/dynamic/pageList") { c -> c.me(); list(c) }
        b.route("GET", "homePage/dynamic/ignoretoken/pageList") { c -> list(c) }
        b.route("GET", "personal/myDynamicList") { c ->
            val me = c.me()
            page(c.store.dynamics.values.reversed().filter { it.userId == (c.str("userId") ?: me.id) }.map { bean(c.store, it) }, c)
        }
        b.route("GET", "homePage/dynamic/{id}") { c -> c.me(); detail(c) }
        b.route("GET", "homePage/dynamic/ignoretoken/{id}") { c -> detail(c) }
        b.route("DELETE", "homePage/dynamic/{id}") { c ->
            val d = dynamic(c)
            if (d.userId != c.me().id) throw ApiError(1042, "只能删除自己的动态")
            c.store.dynamics.remove(d.id)
            c.store.comments.values.removeIf { it.dynamicId == d.id }
            null
        }
        b.route("PATCH", "homePage/dynamic/likes/{dynamicId}") { c ->
            val me = c.me()
            val d = dynamic(c, "dynamicId")
            if (AccountApi.toggle(d.likes, me.id) && d.userId != me.id)
                c.store.notify(d.userId, "likes", "${me.nickName ?: "有人"}赞了你的动态", d.id)
            null
        }
        b.route("GET", "homePage/dynamic/{id}/comments") { c ->
            val d = dynamic(c)
            val list = c.store.comments.values.filter { it.dynamicId == d.id }
            page((if (c.str("orderType") == "2") list.reversed() else list).map { comment(c.store, it) }, c)
        }
        b.route("POST", "homePage/commentDynamic") { c ->
            val me = c.me()
            val d = dynamic(c, "dynamicId")
            val cm = Comment(c.store.nextId(), d.id, me.id, c.need("content"), c.store.now(), null)
            c.store.comments[cm.id] = cm
            if (d.userId != me.id) c.store.notify(d.userId, "comment", "${me.nickName ?: "有人"}评论了你的动态", d.id)
            null
        }
        b.route("POST", "homePage/replyComment") { c ->
            val me = c.me()
            val to = c.store.comments[c.need("dynamicCommentId")] ?: throw ApiError(1043, "评论不存在")
            val cm = Comment(c.store.nextId(), to.dynamicId, me.id, c.need("content"), c.store.now(), to)
            c.store.comments[cm.id] = cm
            if (to.userId != me.id) c.store.notify(to.userId, "comment", "${me.nickName ?: "有人"}回复了你的评论", to.dynamicId)
            null
        }
        b.route("DELETE", "homePage/deleteComment/{commentId}") { c ->
            val me = c.me()
            val cm = c.store.comments[c.need("commentId")] ?: throw ApiError(1043, "评论不存在")
            if (cm.userId != me.id && c.store.dynamics[cm.dynamicId]?.userId != me.id) throw ApiError(1042, "无权删除该评论")
            c.store.comments.values.removeIf { it === cm || it.replyTo === cm }
            null
        }
        b.route("GET", "homePage/getDynamicComplaintCategorys") {
            CATEGORIES.map { (no, name) -> JsonObject().apply { addProperty("categoryNo", no); addProperty("categoryName", name) } }
        }
        b.route("POST", "homePage/{dynamicId}/complaint") { c ->
            val me = c.me()
            val d = dynamic(c, "dynamicId")
            c.store.complaints.add(mapOf("userId" to me.id, "dynamicId" to d.id, "complaintCategoryNo" to c.str("complaintCategoryNo"),
                "complaintReason" to c.str("complaintReason"), "files" to c.body.get("files")?.toString(), "time" to c.store.now()))
            null
        }
    }
}
