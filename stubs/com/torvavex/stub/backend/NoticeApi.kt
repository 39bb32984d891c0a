// Stands in for the app server's notice endpoints (scriptkilluser.notice.NoticeService): the caller's
// notices (made by the other stub endpoints: follows, likes, comments, game applies) and marking one read.
package com.torvavex.stub.backend

import com.google.gson.JsonObject

object NoticeApi {
    private fun kind(n: Notice) = if (n.type == "likes" || n.type == "comment") "dynamic" else "system"

    fun register(b: StubBackend) {
        b.route("GET", "message/list") { c ->
            val me = c.me()
            // messageType: "dynamic" (likes and comments on posts) or "system" (the rest)
            val type = c.str("messageType")?.takeIf { it.isNotBlank() }
            val list = c.store.notices.values.reversed().filter { it.userId == me.id && (type == null || type == kind(it)) }
            page(list.map { n ->
                JsonObject().apply {
                    addProperty("id", n.id); addProperty("type", n.type); addProperty("content", n.content)
                    addProperty("dataId", n.dataId); addProperty("status", n.status); addProperty("messageTime", n.messageTime)
                }
            }, c)
        }
        b.route("PATCH", "message/status/read/{id}") { c ->
            val n = c.store.notices[c.need("id")]?.takeIf { it.userId == c.me().id } ?: throw ApiError(1050, "消息不存在")
            n.status = "read"; null
        }
    }
}
