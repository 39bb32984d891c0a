// Stands in for the app server's IM endpoints (module_im FriendService, GroupChatService, PrivateChatService
// and android.login.service.UserService): friend applies and friends, remarks, blacklist, groups with their
// members, managers, muted members and settings, chat settings, conversation sync times, batch forwards,
// collections and complaints, with in-memory state kept per Store.
package com.torvavex.stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torvavex.stub.leancloud.LeanCloudStub
import java.util.WeakHashMap

class FriendApply(val id: String, val fromId: String, val toId: String, val regards: String?, val applyType: Int,
                  val createTime: String) { var status = "0" }

class GroupMember(val userId: String, val joinTime: String) {
    var position = "normal"
    var nickName: String? = null
    var prohibited = false
    var lastActive = System.currentTimeMillis()
}

class ImGroup(val id: String, val chatId: String, val createUserId: String, val createTime: String) {
    var groupName = ""
    var groupAvatar = ""
    var oldLordId = ""
    var groupBulletin = ""
    var squeak: String? = null
    var modifyTime = createTime
    var modifyUserId = createUserId
    var approveStatus = 0
    var forbiddenStatus = 0
    var memberProtectionStatus = 0
    val members = LinkedHashMap<String, GroupMember>()
    /** userId, outType (1 left, 2 removed), outTime of members who are gone. */
    val outs = ArrayList<Triple<String, String, String>>()
    /** userIds waiting for approval. */
    val waiting = LinkedHashSet<String>()
    val lordId: String get() = members.values.firstOrNull { it.position == "lord" }?.userId ?: ""
}

/** The IM part of the stub backend's state. */
class ImState {
    val applies = LinkedHashMap<String, FriendApply>()
    val friends = LinkedHashSet<Set<String>>()
    val remarks = HashMap<Pair<String, String>, String>()
    val groups = LinkedHashMap<String, ImGroup>()
    /** (userId, buddyAccountId or "group:"+groupId) → top, disturb, screenshot status. */
    val configs = HashMap<Pair<String, String>, IntArray>()
    val syncTimes = HashMap<Pair<String, String>, Long>()
    val forwards = HashMap<String, JsonArray>()
    val collections = LinkedHashMap<String, Pair<String, JsonObject>>()
    val reasons = listOf("色情低俗", "政治敏感", "违法犯罪", "骚扰谩骂", "欺诈骗钱", "其他")
}

object ImApi {
    private val states = WeakHashMap<Store, ImState>()

    /** The IM state that belongs to [store]. */
    @JvmStatic
    fun state(store: Store): ImState = synchronized(states) { states.getOrPut(store) { ImState() } }

    private fun Call.im() = state(store)

    private fun Call.ids(name: String): List<JsonElement> = (body.get(name) as? JsonArray)?.toList() ?: emptyList()

    fun isFriend(im: ImState, a: String, b: String) = setOf(a, b) in im.friends

    private fun memberInfo(c: Call, a: Account, g: ImGroup? = null): JsonObject = JsonObject().apply {
        val me = c.user?.id
        addProperty("id", a.id); addProperty("userId", a.id)
        addProperty("phone", a.phone ?: ""); addProperty("nickName", a.nickName ?: "")
        addProperty("avatar", a.avatar ?: ""); addProperty("sex", a.sex ?: "")
        addProperty("initials", (a.nickName ?: "#").take(1))
        addProperty("chatId", if (me == null) "" else c.store.chatId(me, a.id))
        addProperty("remarkName", me?.let { c.im().remarks[it to a.id] })
        g?.members?.get(a.id)?.let { addProperty("position", it.position); addProperty("groupNickName", it.nickName) }
    }

    private fun contact(c: Call, a: Account): JsonObject = JsonObject().apply {
        val me = c.me().id
        addProperty("id", a.id); addProperty("p", a.phone ?: ""); addProperty("nickName", a.nickName ?: "")
        addProperty("ni", a.id); addProperty("a", a.avatar ?: "")
        addProperty("c", c.store.chatId(me, a.id))
        addProperty("ren", c.im().remarks[me to a.id])
        addProperty("s1", if (isFriend(c.im(), me, a.id)) 1 else 0)
    }

    private fun group(c: Call, id: String?): ImGroup = c.im().groups[id ?: ""] ?: throw ApiError(1100, "群聊不存在")

    /** The group [id] where the caller is the lord or a manager. */
    private fun managed(c: Call, id: String?): ImGroup {
        val g = group(c, id)
        if (g.members[c.me().id]?.position !in setOf("lord", "manager")) throw ApiError(1101, "没有权限")
        return g
    }

    private fun groupInfo(c: Call, g: ImGroup): JsonObject = JsonObject().apply {
        val me = c.user?.id
        val cfg = me?.let { c.im().configs[it to "group:" + g.id] } ?: IntArray(3)
        val lord = c.store.accounts[g.lordId]
        addProperty("id", g.id); addProperty("groupId", g.id); addProperty("groupName", g.groupName)
        addProperty("groupAvatar", g.groupAvatar); addProperty("nowLordId", g.lordId); addProperty("oldLordId", g.oldLordId)
        addProperty("lordId", g.lordId); addProperty("lordNickName", lord?.nickName ?: "")
        addProperty("groupNickName", g.members[me]?.nickName ?: ""); addProperty("groupBulletin", g.groupBulletin)
        addProperty("groupChatId", g.chatId); addProperty("groupQrCode", g.id)
        addProperty("modifyTime", g.modifyTime); addProperty("modifyUserId", g.modifyUserId)
        addProperty("modifyUserName", c.store.accounts[g.modifyUserId]?.nickName ?: "")
        addProperty("status", 0); addProperty("groupStatus", "0")
        addProperty("position", g.members[me]?.position ?: "out"); addProperty("currentPosition", g.members[me]?.position ?: "out")
        addProperty("createTime", g.createTime); addProperty("createUserId", g.createUserId)
        addProperty("createUserName", c.store.accounts[g.createUserId]?.nickName ?: "")
        addProperty("memberCount", g.members.size); addProperty("approveStatus", g.approveStatus)
        addProperty("forbiddenStatus", g.forbiddenStatus); addProperty("memberProtectionStatus", g.memberProtectionStatus)
        addProperty("topStatus", cfg[0]); addProperty("disturbStatus", cfg[1]); addProperty("screenshotStatus", cfg[2])
        add("members", JsonArray().apply { g.members.keys.mapNotNull { c.store.accounts[it] }.forEach { add(memberInfo(c, it, g)) } })
    }

    private fun matches(a: Account, key: String?) = key.isNullOrBlank() ||
            (a.nickName ?: "").contains(key) || (a.phone ?: "").contains(key) || a.id == key

    private fun config(c: Call, key: String): Any {
        val cfg = c.im().configs[c.me().id to key] ?: IntArray(3)
        return JsonObject().apply {
            addProperty("topStatus", cfg[0]); addProperty("disturbStatus", cfg[1]); addProperty("screenshotStatus", cfg[2])
        }
    }

    private fun setConfig(c: Call, key: String): Any? {
        c.im().configs[c.me().id to key] = intArrayOf(c.int("topStatus", 0), c.int("disturbStatus", 0), c.int("screenshotStatus", 0))
        return null
    }

    /** The members of the group's conversation in the LeanCloud stand-in (the server keeps them in step). */
    private fun ImGroup.chatMembers(): MutableList<String>? = LeanCloudStub.shared().relay?.conversation(chatId)?.members

    private fun addMembers(c: Call, g: ImGroup, ids: List<String>) {
        ids.forEach { id ->
            c.store.account(id)
            g.waiting.remove(id)
            if (id !in g.members) g.members[id] = GroupMember(id, c.store.now())
            g.chatMembers()?.let { if (id !in it) it.add(id) }
        }
    }

    private fun memberPage(c: Call, g: ImGroup, filter: (GroupMember) -> Boolean): Any {
        val key = c.str("key")
        return page(g.members.values.filter(filter).mapNotNull { c.store.accounts[it.userId] }
            .filter { matches(it, key) }.map { memberInfo(c, it, g) }, c)
    }

    fun register(b: StubBackend) {
        // ---- friends ----
        b.route("POST", "api/account/addBuddy") { c ->
            val me = c.me()
            val to = c.store.account(c.need("buddyAccountId"))
            if ((to.id to me.id) in c.store.blacks) throw ApiError(1110, "对方已将你拉黑")
            if (isFriend(c.im(), me.id, to.id)) throw ApiError(1111, "你们已经是好友")
            val a = FriendApply(c.store.nextId(), me.id, to.id, c.str("regards"), c.int("applyType", 0), c.store.now())
            c.im().applies[a.id] = a; null
        }
        b.route("POST", "api/buddy/applyList") { c ->
            val me = c.me().id
            page(c.im().applies.values.reversed().filter { it.toId == me }.mapNotNull { a ->
                val from = c.store.accounts[a.fromId]?.takeIf { matches(it, c.str("key")) } ?: return@mapNotNull null
                JsonObject().apply {
                    addProperty("id", a.id); addProperty("accountId", from.id); addProperty("avatar", from.avatar ?: "")
                    addProperty("regards", a.regards ?: ""); addProperty("applyStatus", a.status)
                    addProperty("nickName", from.nickName ?: ""); addProperty("createTime", a.createTime)
                    addProperty("type", "0"); addProperty("applyType", a.applyType)
                }
            }, c)
        }
        b.route("POST", "api/buddy/newApplyCount") { c -> c.im().applies.values.count { it.toId == c.me().id && it.status == "0" } }
        b.route("POST", "api/buddy/apply") { c ->
            val a = c.im().applies[c.need("id")]?.takeIf { it.toId == c.me().id } ?: throw ApiError(1112, "申请不存在")
            a.status = "1"
            c.im().friends.add(setOf(a.fromId, a.toId)); null
        }
        b.route("POST", "api/buddy/delete") { c -> c.im().friends.remove(setOf(c.me().id, c.need("buddyAccountId"))); null }
        b.route("POST", "api/buddy/detail") { c ->
            val other = c.store.account(c.need("buddyAccountId"))
            AccountApi.userInfo(other).apply {
                addProperty("remarkName", c.im().remarks[c.me().id to other.id])
                // status: 2 blacklisted by the caller, 1 friend, 0 neither.
                addProperty("status", if ((c.me().id to other.id) in c.store.blacks) 2 else if (isFriend(c.im(), c.me().id, other.id)) 1 else 0)
                addProperty("chatId", c.store.chatId(c.me().id, other.id))
            }
        }
        b.route("POST", "api/buddy/setRemark") { c ->
            val key = c.me().id to c.need("buddyAccountId")
            val remark = c.str("remarkName") ?: c.str("remark")
            if (remark.isNullOrEmpty()) c.im().remarks.remove(key) else c.im().remarks[key] = remark; null
        }
        b.route("POST", "api/buddy/phoneList") { c ->
            val phones = c.need("phones").split(',', ';', ' ').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            c.store.accounts.values.filter { it.phone in phones && it.id != c.me().id }.map { contact(c, it) }
        }
        b.route("POST", "api/buddy/addBack") { c -> c.store.blacks.add(c.me().id to c.store.account(c.need("buddyAccountId")).id); null }
        b.route("POST", "api/buddy/moveOutBack") { c ->
            c.ids("accountIds").forEach { c.store.blacks.remove(c.me().id to it.asString) }; null
        }
        b.route("POST", "api/account/backList") { c ->
            val me = c.me().id
            page(c.store.blacks.filter { it.first == me }.mapNotNull { c.store.accounts[it.second] }
                .filter { matches(it, c.str("key")) }.map { memberInfo(c, it) }, c)
        }
        b.route("GET", "groupChat/mutualFollowUserList") { c ->
            val me = c.me().id
            page(c.store.accounts.values.filter { it.id != me && (isFriend(c.im(), me, it.id) ||
                    ((me to it.id) in c.store.follows && (it.id to me) in c.store.follows)) }.map { memberInfo(c, it) }, c)
        }
        b.route("POST", "api/account/accountList") { c ->
            val key = c.need("key")
            c.store.accounts.values.filter { it.id != c.user?.id && (it.phone == key || it.id == key || (it.nickName ?: "").contains(key)) }
                .map { a -> JsonObject().apply {
                    addProperty("id", a.id); addProperty("avatar", a.avatar ?: ""); addProperty("nickName", a.nickName ?: "")
                    addProperty("phone", a.phone ?: ""); addProperty("initials", (a.nickName ?: "#").take(1))
                } }
        }
        b.route("POST", "api/account/loginIn") { c -> c.me(); null }
        b.route("POST", "pub/base/complaintReasonList") { c ->
            page(c.im().reasons.mapIndexed { i, r -> JsonObject().apply {
                addProperty("id", (i + 1).toString()); addProperty("reason", r); addProperty("sort", (i + 1).toString())
            } }, c)
        }
        b.route("POST", "pub/base/complaints") { _ -> "请如实填写举报内容，平台核实后将依据规定处理。" }
        b.route("POST", "api/account/complaint") { c ->
            c.store.complaints.add(mapOf("userId" to c.me().id, "type" to c.str("complaintType"), "reasonId" to c.str("complaintReasonId"),
                "content" to c.str("complaintContent"), "target" to c.str("beComplaintId"), "pics" to c.str("pics"))); null
        }
        b.route("POST", "api/account/photoAdd") { c ->
            c.me().albums.add(mapOf("id" to c.store.nextId(), "url" to (c.str("url") ?: c.str("photo")))); null
        }

        // ---- groups ----
        b.route("POST", "api/group/add") { c ->
            val me = c.me()
            val chatId = LeanCloudStub.shared().createConversation(listOf(me.id) + c.ids("accountIds").map { it.asString })
            val g = ImGroup(c.store.nextId(), chatId, me.id, c.store.now())
            g.members[me.id] = GroupMember(me.id, g.createTime).apply { position = "lord" }
            addMembers(c, g, c.ids("accountIds").map { it.asString })
            g.groupName = g.members.keys.take(3).joinToString("、") { c.store.accounts[it]?.nickName ?: it }
            c.im().groups[g.id] = g
            groupInfo(c, g).apply { remove("members") }
        }
        b.route("POST", "api/group/list") { c ->
            val me = c.me().id
            // type 0: groups I lead, 1: groups I manage, 2: groups I joined; none: all
            val position = mapOf("0" to "lord", "1" to "manager", "2" to "normal")[c.str("type")]
            page(c.im().groups.values.filter { me in it.members && (position == null || it.members[me]!!.position == position) &&
                    (c.str("key").isNullOrBlank() || it.groupName.contains(c.str("key")!!)) }
                .map { groupInfo(c, it) }, c)
        }
        b.route("GET", "groupChat/detail/{groupId}") { c -> groupInfo(c, group(c, c.str("groupId"))) }
        b.route("GET", "group/detailTwoCode/{groupId}") { c -> groupInfo(c, group(c, c.str("groupId"))) }
        b.route("POST", "api/group/squeakSearch") { c ->
            groupInfo(c, c.im().groups.values.firstOrNull { it.squeak != null && it.squeak == c.need("squeak") } ?: throw ApiError(1102, "口令无效"))
        }
        b.route("POST", "api/group/generateSqueak") { c ->
            val g = group(c, c.str("groupId"))
            g.squeak = (100000 + java.util.Random().nextInt(900000)).toString(); g.squeak
        }
        b.route("POST", "api/group/groupApply") { c ->
            val g = group(c, c.str("groupId"))
            if (g.approveStatus == 1) g.waiting.add(c.me().id) else addMembers(c, g, listOf(c.me().id))
            groupInfo(c, g)
        }
        b.route("POST", "api/group/groupApprove") { c ->
            val g = managed(c, c.str("groupId"))
            val id = c.need("accountId")
            if (c.int("approveStatus", 1) == 1) addMembers(c, g, listOf(id)) else g.waiting.remove(id); null
        }
        b.route("GET", "groupChat/memberList/{groupId}") { c ->
            val g = group(c, c.str("groupId"))
            g.members.keys.mapNotNull { c.store.accounts[it] }.map { memberInfo(c, it, g) }
        }
        b.route("DELETE", "groupChat/deleteMember/{groupId}") { c ->
            val g = managed(c, c.str("groupId"))
            // the lord removes managers and members, a manager only members
            val removable = if (g.members[c.me().id]?.position == "lord") setOf("manager", "normal") else setOf("normal")
            c.ids("accountIds").map { it.asString }.filter { g.members[it]?.position in removable }.forEach {
                g.members.remove(it); g.outs.add(Triple(it, "2", c.store.now())); g.chatMembers()?.remove(it)
            }; null
        }
        b.route("PUT", "groupChat/addAccount/{groupId}") { c ->
            val g = group(c, c.str("groupId"))
            if (c.me().id !in g.members) throw ApiError(1101, "没有权限")
            addMembers(c, g, c.ids("accountIds").map { (it as JsonObject).get("accountId").asString })
            c.ids("accountIds").forEach { e ->
                val o = e as JsonObject
                o.get("nickName")?.takeIf { !it.isJsonNull }?.let { g.members[o.get("accountId").asString]?.nickName = it.asString }
            }; null
        }
        b.route("PUT", "groupChat/modifyGroupName/{groupId}") { c ->
            val g = group(c, c.str("groupId"))
            g.groupName = c.need("groupName"); g.modifyUserId = c.me().id; g.modifyTime = c.store.now(); null
        }
        b.route("PUT", "groupChat/outGroup/{groupId}") { c ->
            val g = group(c, c.str("groupId"))
            val me = c.me().id
            val m = g.members.remove(me) ?: throw ApiError(1103, "你不在群聊中")
            g.outs.add(Triple(me, "1", c.store.now())); g.chatMembers()?.remove(me)
            if (m.position == "lord") g.members.values.firstOrNull()?.let { g.oldLordId = me; it.position = "lord" }
            if (g.members.isEmpty()) c.im().groups.remove(g.id); null
        }
        b.route("POST", "groupChat/chooseNewLord") { c ->
            val g = group(c, c.str("groupId"))
            val me = c.me().id
            if (g.members[me]?.position != "lord") throw ApiError(1101, "没有权限")
            val next = g.members[c.need("accountId")] ?: throw ApiError(1104, "该用户不在群聊中")
            g.members[me]!!.position = "normal"; next.position = "lord"; g.oldLordId = me; null
        }
        b.route("POST", "api/group/getConfig") { c -> config(c, "group:" + group(c, c.str("groupId")).id) }
        b.route("POST", "api/group/setConfig") { c -> setConfig(c, "group:" + group(c, c.str("groupId")).id) }
        b.route("POST", "api/group/sendBulletin") { c ->
            managed(c, c.str("groupId")).groupBulletin = c.str("content") ?: ""; null
        }
        b.route("POST", "api/group/modifyAvatar") { c -> group(c, c.str("groupId")).groupAvatar = c.need("avatar"); null }
        b.route("POST", "api/group/modifyGroupInName") { c ->
            (group(c, c.str("groupId")).members[c.me().id] ?: throw ApiError(1103, "你不在群聊中")).nickName = c.str("nickName"); null
        }
        b.route("POST", "api/group/manage/baseConfig") { c ->
            val g = group(c, c.str("groupId"))
            JsonObject().apply {
                addProperty("forbiddenStatus", g.forbiddenStatus); addProperty("memberProtectionStatus", g.memberProtectionStatus)
                addProperty("approveStatus", g.approveStatus); addProperty("manageMemberCount", g.members.values.count { it.position == "manager" })
            }
        }
        b.route("POST", "api/group/manage/baseConfigSet") { c ->
            val g = managed(c, c.str("groupId"))
            g.forbiddenStatus = c.int("forbiddenStatus", 0); g.memberProtectionStatus = c.int("memberProtectionStatus", 0)
            g.approveStatus = c.int("approveStatus", 0); null
        }
        b.route("POST", "api/group/manage/manageMemberList") { c -> memberPage(c, group(c, c.str("groupId"))) { it.position == "manager" } }
        b.route("POST", "api/group/manage/addManager") { c ->
            val g = managed(c, c.str("groupId"))
            c.ids("accountIds").forEach { g.members[it.asString]?.takeIf { m -> m.position == "normal" }?.position = "manager" }; null
        }
        b.route("POST", "api/group/manage/deleteManager") { c ->
            val g = managed(c, c.str("groupId"))
            c.ids("accountIds").forEach { g.members[it.asString]?.takeIf { m -> m.position == "manager" }?.position = "normal" }; null
        }
        b.route("POST", "api/group/manage/prohibitMemberList") { c -> memberPage(c, group(c, c.str("groupId"))) { it.prohibited } }
        b.route("POST", "api/group/manage/addProhibitMember") { c ->
            val g = managed(c, c.str("groupId"))
            c.ids("accountIds").forEach { g.members[it.asString]?.prohibited = true }; null
        }
        b.route("POST", "api/group/manage/deleteProhibitMember") { c ->
            val g = managed(c, c.str("groupId"))
            c.ids("accountIds").forEach { g.members[it.asString]?.prohibited = false }; null
        }
        b.route("POST", "api/group/manage/noActiveMemberList") { c ->
            val since = System.currentTimeMillis() - c.int("days", 7) * 86_400_000L
            memberPage(c, group(c, c.str("groupId"))) { it.lastActive < since }
        }
        b.route("POST", "api/group/manage/outMemberList") { c ->
            val g = group(c, c.str("groupId"))
            val type = c.str("outType")?.takeIf { it.isNotBlank() && it != "0" }
            page(g.outs.reversed().filter { type == null || it.second == type }.mapNotNull { o ->
                val a = c.store.accounts[o.first]?.takeIf { matches(it, c.str("key")) } ?: return@mapNotNull null
                contact(c, a).apply { addProperty("outTime", o.third) }
            }, c)
        }

        // ---- chats ----
        b.route("POST", "api/private/getConfig") { c -> config(c, c.need("buddyAccountId")) }
        b.route("POST", "api/private/setConfig") { c -> setConfig(c, c.need("buddyAccountId")) }
        b.route("POST", "conversationPull/saveLastConversationPull") { c ->
            c.im().syncTimes[c.me().id to c.need("conversationId")] = c.str("timeStamp")?.toLongOrNull() ?: System.currentTimeMillis(); null
        }
        b.route("POST", "conversationPull/getLastConversationPull") { c ->
            val id = c.need("conversationId")
            JsonObject().apply { addProperty("conversationId", id); addProperty("timeStamp", c.im().syncTimes[c.me().id to id] ?: 0L) }
        }
        b.route("POST", "api/batch-forward/add") { c ->
            val id = c.store.nextId()
            c.me()
            c.im().forwards[id] = (c.body.get("forwardList") as? JsonArray) ?: JsonArray()
            JsonObject().apply { addProperty("id", id) }
        }
        b.route("POST", "api/batch-forward/detail") { c -> c.im().forwards[c.need("id")] ?: throw ApiError(1120, "转发记录不存在") }
        b.route("POST", "api/account/collect") { c ->
            val id = c.store.nextId()
            c.im().collections[id] = c.me().id to c.body.deepCopy().apply { addProperty("id", id) }; null
        }
        b.route("POST", "api/account/collectMany") { c ->
            val me = c.me().id
            c.ids("collectList").forEach { e ->
                val id = c.store.nextId()
                c.im().collections[id] = me to (e as JsonObject).deepCopy().apply { addProperty("id", id) }
            }; null
        }
        // Stickers: the caller's collected pictures (collect type 2 = image, 10 = gif), newest first.
        b.route("POST", "pub/base/getPhizList") { c ->
            val me = c.me().id
            page(c.im().collections.values.reversed().filter { it.first == me && it.second.get("type")?.asInt in setOf(2, 10) }.map { (_, o) ->
                JsonObject().apply {
                    addProperty("id", o.get("id").asString); addProperty("pics", o.get("content")?.asString ?: "")
                    addProperty("title", ""); addProperty("phizType", o.get("type").asInt)
                }
            }, c)
        }
    }
}
