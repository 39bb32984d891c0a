// Stands in for the app server's game-session endpoints (scriptkilluser.game.GameService): publishing a
// game in a shop's room, joining, approving, readying, booking the room, the game lists, and the
// prepay orders (billing here never completes: every order stays unpaid).
package com.torvavex.stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavex.stub.leancloud.LeanCloudStub
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves the game-session routes from the in-memory Store. Publishing or editing fills a Game
 * after checking the shop, the room, the head count and any overlap with other uncancelled games
 * in that room. Publishing, readying and booking each record an Order. gameBean builds every game
 * reply: it joins in shop and room data and works out the viewer's joinStatus from their
 * membership and their latest apply. Approving, kicking and exiting change the members list, so a
 * game moves between callTogether and waitAppoint as it fills or loses players, while waitReceive
 * is set only by submitAppoint.
 */
object GameApi {
    /** The deposit (元) the owner pays when publishing a game. */
    const val GROUP_BOND = 20

    /** Millis of "yyyy-MM-dd HH:mm[:ss]", or null. */
    fun time(s: String?): Long? {
        if (s == null) return null
        for (f in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            try { return SimpleDateFormat(f, Locale.CHINA).apply { isLenient = false }.parse(s.trim())?.time } catch (_: Exception) {}
        }
        return null
    }

    private fun game(c: Call): Game = c.store.games[c.need("gameId")] ?: throw ApiError(1020, "组局不存在")

    private fun owned(c: Call): Game = game(c).also { if (it.ownerId != c.me().id) throw ApiError(1021, "只有房主可以操作") }

    private fun joined(g: Game) = g.members.filter { it.status != "kickOut" }

    private fun order(s: Store, type: String, g: Game, userId: String, amount: Int) =
        Order("NO" + s.nextId(), type, g.id, userId, amount).also { s.orders[it.orderNo] = it }

    /** GameBean of [g] as [viewer] sees it. */
    fun gameBean(s: Store, g: Game, viewer: Account?): JsonObject = JsonObject().apply {
        val m = s.merchants[g.merchantId]
        val r = s.rooms[g.merchantRoomId]
        addProperty("id", g.id); addProperty("title", g.title); addProperty("description", g.description)
        addProperty("cover", g.cover); addProperty("tag", g.tag); addProperty("startTime", g.startTime)
        addProperty("endTime", g.endTime); addProperty("peopleNum", g.peopleNum); addProperty("status", g.status)
        addProperty("forHelp", g.forHelp); addProperty("cancelTime", g.cancelTime); addProperty("verifyCode", g.verifyCode)
        addProperty("merchantId", g.merchantId); addProperty("merchantRoomId", g.merchantRoomId)
        addProperty("merchantName", m?.merchantName); addProperty("address", m?.address)
        addProperty("province", m?.province); addProperty("city", m?.city); addProperty("area", m?.area)
        addProperty("roomName", r?.roomName); addProperty("roomTime", r?.roomTime?.toString())
        addProperty("unitPrice", r?.unitPrice?.toString()); addProperty("minRoomPeople", r?.peopleNumMin)
        addProperty("totalAmount", ((r?.unitPrice ?: 0) * g.peopleNum).toString())
        addProperty("userId", g.ownerId); addProperty("homeOwnerId", g.ownerId)
        addProperty("currPeopleNum", joined(g).size)
        addProperty("applyNums", s.applies.values.count { it.gameId == g.id && it.status == "init" })
        addProperty("groupId", g.groupId); addProperty("groupChatId", g.groupId?.let { ImApi.state(s).groups[it]?.chatId }); addProperty("chatId", g.groupId)
        add("members", JsonArray().apply {
            joined(g).forEach { mb ->
                val a = s.accounts[mb.userId]
                add(JsonObject().apply {
                    addProperty("userId", mb.userId); addProperty("gameId", g.id); addProperty("isOwner", mb.isOwner)
                    addProperty("status", mb.status); addProperty("nickName", a?.nickName); addProperty("avatar", a?.avatar)
                })
            }
        })
        val mine = viewer?.let { v -> g.members.firstOrNull { it.userId == v.id } }
        val apply = viewer?.let { v -> s.applies.values.lastOrNull { it.gameId == g.id && it.userId == v.id } }
        val join = when {
            viewer == null -> "no_join"
            viewer.id == g.ownerId -> "homeOwner"
            mine != null -> "pass"
            apply?.status == "init" -> "applied_no_pass"
            apply?.status == "reject" -> "applied_reject"
            else -> "no_join"
        }
        addProperty("joinStatus", join)
        addProperty("currUserIsJoin", (mine != null).toString())
        addProperty("currUserReadyStatus", mine?.status)
        addProperty("rejectReason", apply?.rejectReason)
    }

    private fun readyBean(o: Order) = JsonObject().apply {
        addProperty("id", o.orderNo); addProperty("gameId", o.gameId); addProperty("userId", o.userId)
        addProperty("orderNo", o.orderNo); addProperty("currAmount", o.amount.toString()); addProperty("payType", 1)
        addProperty("payStatus", if (o.paid) "alreadyPay" else "waitBalance")
    }

    private fun prepay(c: Call): JsonObject {
        val o = c.store.orders[c.need("orderId")] ?: throw ApiError(1030, "订单不存在")
        if (o.userId != c.me().id) throw ApiError(1030, "订单不存在")
        return JsonObject().apply {
            // The prepay reply leaves appId, partnerId and sign empty and makes prepayId from the
            // order number, so a WeChat Pay client, which needs these filled and signed for a real
            // merchant account, cannot complete a payment with it.
            addProperty("appId", ""); addProperty("body", "组局订单"); addProperty("nonceStr", c.store.nextId())
            addProperty("orderId", o.orderNo); addProperty("packageValue", "Sign=WXPay"); addProperty("partnerId", "")
            addProperty("orderType", o.orderType); addProperty("payType", c.int("payType", 1))
            addProperty("prepayId", "PRE" + o.orderNo); addProperty("sign", "")
            addProperty("timeStamp", (System.currentTimeMillis() / 1000).toString())
        }
    }

    /** Fills [g] from a SaveGameBean body, checking the shop, the room and that the room is free then. */
    private fun fill(c: Call, g: Game) {
        val s = c.store
        val m = s.merchants[c.need("merchantId")] ?: throw ApiError(1010, "商家不存在")
        val r = s.rooms[c.need("merchantRoomId")]?.takeIf { it.merchantId == m.id } ?: throw ApiError(1012, "包间不存在")
        val start = time(c.need("startTime")) ?: throw ApiError(1022, "开始时间有误")
        val end = time(c.str("endTime")) ?: (start + r.roomTime * 3_600_000L)
        if (end <= start) throw ApiError(1022, "结束时间有误")
        val people = c.int("peopleNum", 0)
        if (people < r.peopleNumMin) throw ApiError(1023, "人数不能少于${r.peopleNumMin}人")
        val clash = s.games.values.any { o -> o !== g && o.merchantRoomId == r.id && o.status != "cancel" &&
                (time(o.startTime) ?: 0) < end && start < (time(o.endTime) ?: 0) }
        if (clash) throw ApiError(1024, "该时段已被预约")
        g.merchantId = m.id; g.merchantRoomId = r.id; g.peopleNum = people
        g.startTime = c.need("startTime"); g.endTime = c.str("endTime") ?: g.endTime
        g.title = c.str("title") ?: ""; g.description = c.str("description") ?: ""
        g.cover = c.str("cover") ?: ""; g.tag = c.str("tag") ?: ""
    }

    private fun list(c: Call): JsonObject {
        val s = c.store
        val city = c.str("cityCode")?.takeIf { it.isNotBlank() }
        val status = c.str("status")?.takeIf { it.isNotBlank() }
        val user = c.str("userId")?.takeIf { it.isNotBlank() }
        val category = c.str("merchantCategory")?.takeIf { it.isNotBlank() }
        // myAttention: only games whose owner the caller follows.
        val follower = c.user?.id?.takeIf { c.str("myAttention") == "true" }
        val games = s.games.values.reversed().filter { g ->
            (city == null || s.merchants[g.merchantId]?.cityCode == city) && (status == null || g.status == status) &&
                    (user == null || g.members.any { it.userId == user }) &&
                    (category == null || s.merchants[g.merchantId]?.categoryNo == category) &&
                    (follower == null || (follower to g.ownerId) in s.follows)
        }
        return page(games.map { gameBean(s, it, c.user) }, c)
    }

    fun register(b: StubBackend) {
        b.route("POST", "publish/game") { c ->
            val me = c.me()
            val g = Game(c.store.nextId(), me.id)
            fill(c, g)
            c.store.games[g.id] = g
            val o = order(c.store, "bond", g, me.id, GROUP_BOND)
            gameBean(c.store, g, me).apply { addProperty("orderId", o.orderNo) }
        }
        b.route("PUT", "personalGame/updateGame/{gameId}") { c ->
            val g = owned(c)
            fill(c, g)
            gameBean(c.store, g, c.me())
        }
        b.route("GET", "publish/getGroupBond") { GROUP_BOND.toString() }

        // The hours (0-23) the shop is closed that day; today also the hours already past.
        b.route("GET", "publish/getMerchantNotBussinessTime") { c ->
            val m = c.store.merchants[c.need("merchantId")] ?: throw ApiError(1010, "商家不存在")
            val nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val today = c.str("isToday") == "true"
            (0..23).filter { it < m.openHour || it >= m.closeHour || (today && it <= nowHour) }
        }

        // Per day from startDate to endDate ("yyyy-MM-dd"), the hours of the room booked by games.
        b.route("GET", "publish/getAlreadyAppointTime") { c ->
            val roomId = c.need("merchantRoomId")
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val from = day.parse(c.need("startDate")).time
            val to = day.parse(c.need("endDate")).time
            val out = LinkedHashMap<String, MutableList<Int>>()
            var d = from
            while (d <= to) { out[day.format(d)] = ArrayList(); d += 86_400_000L }
            c.store.games.values.filter { it.merchantRoomId == roomId && it.status != "cancel" }.forEach { g ->
                var t = time(g.startTime) ?: return@forEach
                val end = time(g.endTime) ?: return@forEach
                while (t < end) {
                    val cal = Calendar.getInstance().apply { timeInMillis = t }
                    out[day.format(t)]?.add(cal.get(Calendar.HOUR_OF_DAY))
                    t += 3_600_000L
                }
            }
            out
        }

        b.route("POST", "publish/bondPrepay") { c -> prepay(c) }
        b.route("POST", "personalGame/readyPrepay") { c -> prepay(c) }
        b.route("POST", "personalGame/balancePrepay") { c -> prepay(c) }
        // The pay provider's notice: billing is a stand-in, so no order is ever reported paid here.
        b.route("POST", "common/notify/pay-notify/{orderNo}/{orderType}") { c ->
            c.store.orders[c.need("orderNo")] ?: throw ApiError(1030, "订单不存在")
            throw ApiError(1031, "订单未支付")
        }

        b.route("GET", "personalGame/myGame/{gameId}") { c -> gameBean(c.store, game(c), c.me()) }
        b.route("GET", "homePage/gameList") { c -> c.me(); c.store.gameListCalls.add("gameList"); list(c) }
        b.route("GET", "homePage/gameListIgnoreToken") { c -> c.store.gameListCalls.add("gameListIgnoreToken"); list(c) }

        b.route("POST", "personalGame/joinGame/apply/{gameId}") { c ->
            val me = c.me()
            val g = game(c)
            if (g.status != "callTogether") throw ApiError(1025, "该局已停止招募")
            g.members.firstOrNull { it.userId == me.id && it.status != "kickOut" }?.let { throw ApiError(1026, "你已在局中") }
            if (c.store.applies.values.any { it.gameId == g.id && it.userId == me.id && it.status == "init" })
                throw ApiError(1027, "已申请，待审批")
            val a = GameApply(c.store.nextId(), g.id, me.id)
            c.store.applies[a.id] = a
            c.store.notify(g.ownerId, "gameApply", "${me.nickName ?: "有人"}申请加入「${g.title}」", g.id)
            null
        }
        b.route("GET", "personalGame/gameApplyList") { c ->
            val me = c.me()
            val gameId = c.str("gameId")
            val list = c.store.applies.values.reversed().filter { a ->
                val g = c.store.games[a.gameId]
                g?.ownerId == me.id && a.status == "init" && (gameId == null || a.gameId == gameId)
            }
            page(list.map { a ->
                val u = c.store.accounts[a.userId]
                JsonObject().apply {
                    addProperty("id", a.id); addProperty("gameId", a.gameId); addProperty("userId", a.userId)
                    addProperty("status", a.status); addProperty("rejectReason", a.rejectReason)
                    addProperty("nickName", u?.nickName); addProperty("avatar", u?.avatar); addProperty("sex", u?.sex)
                }
            }, c)
        }
        // Body {"status","rejectReason"}: "pass" lets the applicant in, anything else rejects.
        b.route("PUT", "personalGame/approve/gameApply/{applyId}") { c ->
            val me = c.me()
            val a = c.store.applies[c.need("applyId")] ?: throw ApiError(1028, "申请不存在")
            val g = c.store.games[a.gameId]!!
            if (g.ownerId != me.id) throw ApiError(1021, "只有房主可以操作")
            if (a.status != "init") throw ApiError(1029, "该申请已处理")
            if (c.str("status") == "pass") {
                if (joined(g).size >= g.peopleNum) throw ApiError(1025, "人数已满")
                a.status = "pass"
                g.members.removeIf { it.userId == a.userId }
                g.members.add(GameMember(a.userId, false))
                if (joined(g).size >= g.peopleNum) g.status = "waitAppoint"
                c.store.notify(a.userId, "gameApply", "你已加入「${g.title}」", g.id)
            } else {
                a.status = "reject"
                a.rejectReason = c.str("rejectReason")
                c.store.notify(a.userId, "gameApply", "你加入「${g.title}」的申请被拒绝", g.id)
            }
            null
        }
        b.route("PUT", "personalGame/kickOut/{gameId}/{userId}") { c ->
            val g = owned(c)
            val m = g.members.firstOrNull { it.userId == c.need("userId") && !it.isOwner } ?: throw ApiError(1004, "用户不在局中")
            m.status = "kickOut"
            if (g.status == "waitAppoint") g.status = "callTogether"
            c.store.notify(m.userId, "game", "你被移出了「${g.title}」", g.id); null
        }
        b.route("PUT", "personalGame/exitGame/{gameId}") { c ->
            val g = game(c)
            val me = c.me()
            if (g.ownerId == me.id) throw ApiError(1021, "房主不能退出，请取消组局")
            if (!g.members.removeIf { it.userId == me.id }) throw ApiError(1004, "你不在局中")
            if (g.status == "waitAppoint") g.status = "callTogether"
            null
        }
        b.route("PUT", "personalGame/cancelGame/{gameId}") { c ->
            val g = owned(c)
            g.status = "cancel"; g.cancelTime = c.store.now()
            g.members.filter { !it.isOwner }.forEach { c.store.notify(it.userId, "game", "「${g.title}」已取消", g.id) }
            null
        }
        b.route("POST", "personalGame/forHelp/{gameId}") { c -> owned(c).forHelp = true; null }
        b.route("PUT", "personalGame/remindReady/{gameId}") { c ->
            val g = owned(c)
            joined(g).filter { it.status == "init" && !it.isOwner }
                .forEach { c.store.notify(it.userId, "game", "房主提醒你准备「${g.title}」", g.id) }
            null
        }
        // Toggles the caller's ready state; readying opens an order for the caller's share.
        b.route("PUT", "personalGame/ready/{gameId}") { c ->
            val me = c.me()
            val g = game(c)
            val m = g.members.firstOrNull { it.userId == me.id && it.status != "kickOut" } ?: throw ApiError(1004, "你不在局中")
            m.status = if (m.status == "ready") "init" else "ready"
            readyBean(order(c.store, "ready", g, me.id, c.store.rooms[g.merchantRoomId]?.unitPrice ?: 0))
        }
        // The owner books the room: the game waits for the shop, and the unpaid balance is ordered.
        b.route("PUT", "personalGame/submitAppoint/{gameId}") { c ->
            val g = owned(c)
            if (g.status != "waitAppoint") throw ApiError(1025, "人数未满，不能预约")
            g.status = "waitReceive"
            val total = (c.store.rooms[g.merchantRoomId]?.unitPrice ?: 0) * g.peopleNum
            val paid = c.store.orders.values.filter { it.gameId == g.id && it.paid }.sumOf { it.amount }
            readyBean(order(c.store, "balance", g, c.me().id, total - paid))
        }
        // The game's group: an IM group (ImApi) of its players with a conversation in the LeanCloud stand-in.
        b.route("POST", "personalGame/createGroupChat/{gameId}") { c ->
            val g = game(c)
            if (g.members.none { it.userId == c.me().id }) throw ApiError(1004, "你不在局中")
            val im = ImApi.state(c.store)
            val group = g.groupId?.let { im.groups[it] } ?: joined(g).map { it.userId }.let { ids ->
                ImGroup(c.store.nextId(), LeanCloudStub.shared().createConversation(ids, g.title), g.ownerId, c.store.now()).also { ig ->
                    ids.forEach { id -> ig.members[id] = GroupMember(id, ig.createTime).apply { if (id == g.ownerId) position = "lord" } }
                    ig.groupName = g.title; im.groups[ig.id] = ig; g.groupId = ig.id
                }
            }
            JsonObject().apply {
                addProperty("id", group.id); addProperty("groupId", group.id); addProperty("groupChatId", group.chatId)
                addProperty("groupName", group.groupName); addProperty("lordId", g.ownerId); addProperty("memberCount", group.members.size)
            }
        }
    }
}
