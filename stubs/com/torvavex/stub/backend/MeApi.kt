// Stands in for the app server's "me" endpoints (scriptkilluser.me.MeService): follow, fans and black
// lists, the social counts, albums, my games and their ratings, bills and collected shops.
package com.torvavex.stub.backend

import com.google.gson.JsonObject

object MeApi {
    /** FollowBean of [other] as [me] sees it: "matualFllow" when both follow each other, else "follow". */
    private fun follow(s: Store, me: Account, other: Account) = JsonObject().apply {
        addProperty("userId", other.id); addProperty("avatar", other.avatar ?: ""); addProperty("nickName", other.nickName ?: "")
        addProperty("sex", other.sex ?: "")
        addProperty("state", if ((me.id to other.id) in s.follows && (other.id to me.id) in s.follows) "matualFllow" else "follow")
    }

    private fun people(c: Call, ids: List<String>): JsonObject =
        page(ids.reversed().mapNotNull { c.store.accounts[it] }.map { follow(c.store, c.me(), it) }, c)

    /** BillBean of a paid order; a paid order of a cancelled game also has its refund ("R" + orderNo). */
    private fun bills(s: Store, me: Account): List<JsonObject> = s.orders.values.filter { it.userId == me.id && it.paid }.flatMap { o ->
        fun bill(id: String, type: String) = JsonObject().apply {
            addProperty("id", id); addProperty("tradeType", "1"); addProperty("payOrderNo", o.orderNo)
            addProperty("payId", "WX" + o.orderNo); addProperty("amount", o.amount.toDouble()); addProperty("billType", type)
            addProperty("balance", "0"); addProperty("tradeTime", o.createTime)
        }
        val pay = bill(o.orderNo, if (o.orderType == "bond") "bondPay" else "balancePay")
        if (s.games[o.gameId]?.status == "cancel") listOf(pay, bill("R" + o.orderNo, "refund")) else listOf(pay)
    }.reversed()

    fun register(b: StubBackend) {
        b.route("GET", "personal/myAttentionList") { c ->
            people(c, c.store.follows.filter { it.first == c.me().id }.map { it.second })
        }
        b.route("GET", "personal/myFansList") { c ->
            people(c, c.store.follows.filter { it.second == c.me().id }.map { it.first })
        }
        b.route("GET", "personal/blackList") { c ->
            people(c, c.store.blacks.filter { it.first == c.me().id }.map { it.second })
        }
        b.route("GET", "personal/countSocialNum") { c ->
            val me = c.me()
            JsonObject().apply {
                addProperty("myAttentionNum", c.store.follows.count { it.first == me.id })
                addProperty("myFansNum", c.store.follows.count { it.second == me.id })
            }
        }
        // The album: the photos added to it, then the media of the user's posts, newest first.
        b.route("GET", "personal/userAlbums") { c ->
            c.me()
            val u = c.store.account(c.need("userId"))
            val added = u.albums.reversed().map { a -> JsonObject().apply { addProperty("url", a["url"] ?: "") } }
            val posted = c.store.dynamics.values.filter { it.userId == u.id }.reversed().flatMap { d ->
                d.files.filter { it.isJsonObject }.map { f ->
                    JsonObject().apply {
                        addProperty("url", f.asJsonObject.get("url")?.takeIf { !it.isJsonNull }?.asString ?: "")
                        addProperty("cover", d.cover ?: ""); addProperty("videoLength", d.videoLength ?: "")
                    }
                }
            }
            page(added + posted, c)
        }
        // The games the caller is in, by status (a comma-joined list), each with whether the caller rated it.
        b.route("GET", "personal/myGameList") { c ->
            val me = c.me()
            val status = c.str("status")?.takeIf { it.isNotBlank() }?.split(",")
            val games = c.store.games.values.reversed().filter { g ->
                g.members.any { it.userId == me.id && it.status != "kickOut" } && (status == null || g.status in status)
            }
            page(games.map { g -> GameApi.gameBean(c.store, g, me).apply { addProperty("isComment", (g.id to me.id) in c.store.ratings) } }, c)
        }
        b.route("POST", "personalGame/evaluate/{gameId}") { c ->
            val me = c.me()
            val g = c.store.games[c.need("gameId")] ?: throw ApiError(1020, "组局不存在")
            if (g.members.none { it.userId == me.id && it.status != "kickOut" }) throw ApiError(1004, "你不在局中")
            if (g.status != "complete") throw ApiError(1050, "组局未完成，不能评价")
            if ((g.id to me.id) in c.store.ratings) throw ApiError(1051, "已评价")
            val score = c.int("score", 0)
            if (score !in 1..5) throw ApiError(1052, "请选择评分")
            c.store.ratings[g.id to me.id] = score to (c.str("content") ?: "")
            null
        }
        b.route("GET", "personal/myBillList") { c -> page(bills(c.store, c.me()), c) }
        b.route("GET", "personal/myBill/{id}") { c ->
            bills(c.store, c.me()).firstOrNull { it.get("id").asString == c.need("id") } ?: throw ApiError(1053, "账单不存在")
        }
        b.route("GET", "personal/collectList") { c ->
            val me = c.me()
            page(c.store.merchantFollows.filter { it.first == me.id }.reversed()
                .mapNotNull { c.store.merchants[it.second] }.map { BusinessApi.merchant(c.store, it, c) }, c)
        }
        b.route("PATCH", "personal/collect/{id}") { c ->
            val m = c.store.merchants[c.need("id")] ?: throw ApiError(1010, "商家不存在")
            AccountApi.toggle(c.store.merchantFollows, c.me().id to m.id); null
        }
    }
}
