// Stands in for LeanCloud's realtime (RTM) cloud, the WebSocket server the cn.leancloud realtime-core SDK
// talks to. It speaks the SDK's own protocol (binary frames of cn.leancloud.Messages.GenericCommand) and
// does the relaying and storing the IM jobs need: sessions open/close, conversations start / query /
// add / remove members, messages stored, acknowledged to the sender, delivered to the other members'
// open sessions (or kept for them until they open: as offline directs, or as unread counts when the
// client asked for unread notifications), receipts, read marks and history (logs).
package com.torvavex.stub.leancloud

import cn.leancloud.Messages.AckCommand
import cn.leancloud.Messages.CommandType
import cn.leancloud.Messages.ConvCommand
import cn.leancloud.Messages.DirectCommand
import cn.leancloud.Messages.ErrorCommand
import cn.leancloud.Messages.GenericCommand
import cn.leancloud.Messages.JsonObjectMessage
import cn.leancloud.Messages.LogItem
import cn.leancloud.Messages.LogsCommand
import cn.leancloud.Messages.OpType
import cn.leancloud.Messages.RcpCommand
import cn.leancloud.Messages.SessionCommand
import cn.leancloud.Messages.UnreadCommand
import cn.leancloud.Messages.UnreadTuple
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.protobuf.ByteString
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.protocols.IProtocol
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A conversation as the cloud keeps it. */
class StubConversation(
    val id: String, val creator: String, val members: MutableList<String>, var name: String?,
    val attr: JSONObject, val transient: Boolean, val unique: Boolean, val createdAt: Date
) {
    var updatedAt: Date = createdAt
    val messages = ArrayList<StubMessage>()
    val convType: Int get() = if (transient) 2 else 1
}

/** A stored message: [data] is the SDK's message content (typed messages: {"_lctype":…}). */
class StubMessage(
    val id: String, val cid: String, val from: String, val data: String?, val binary: ByteArray?,
    val timestamp: Long, val receipt: Boolean, val mentionAll: Boolean, val mentionPids: List<String>
)

/**
 * The WebSocket sub-protocol: the SDK asks for "lc.protobuf2.3" (unread notifications) or "lc.protobuf2.1"
 * (offline messages pushed), and its client accepts only an answer of "lc.protobuf2.3".
 */
private object AnyProtocol : IProtocol {
    /**
     * Any offered sub-protocol is accepted and the reply always names lc.protobuf2.3, even when
     * the client offered only lc.protobuf2.1, whereas RFC 6455 has a server answer with one of the
     * protocols the client offered.
     */
    override fun acceptProvidedProtocol(inputProtocolHeader: String?) = true
    override fun getProvidedProtocol() = "lc.protobuf2.3"
    override fun copyInstance(): IProtocol = this
    override fun toString() = "any"
}

class RtmRelay : WebSocketServer(
    InetSocketAddress(InetAddress.getLoopbackAddress(), 0), listOf(Draft_6455(emptyList(), listOf<IProtocol>(AnyProtocol)))
) {
    private class Conn(val unreadMode: Boolean) { val peers = HashSet<String>() }

    private val lock = Any()
    private val started = CountDownLatch(1)
    private val online = HashMap<String, MutableSet<WebSocket>>()
    /**
     * Conversations, messages, pending deliveries and unread counts live only in these maps and
     * are gone when the relay stops, unlike the cloud, which stores them.
     */
    private val conversations = LinkedHashMap<String, StubConversation>()
    /** Messages that reached a member while none of its sessions was open. */
    private val pending = HashMap<String, MutableList<StubMessage>>()
    /** peer -> conversation -> messages received and not yet marked read. */
    private val unread = HashMap<String, MutableMap<String, Int>>()
    private val debug = System.getProperty("torvavex.leancloud.debug") != null

    init { isReuseAddr = true }

    /** ws://127.0.0.1:port/ once started. */
    val url: String get() = "ws://127.0.0.1:$port/"

    fun startAndWait(): RtmRelay {
        start()
        if (!started.await(10, TimeUnit.SECONDS)) throw IllegalStateException("RTM stand-in did not start")
        return this
    }

    override fun onStart() { started.countDown() }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val protocol = handshake.getFieldValue("Sec-WebSocket-Protocol") ?: ""
        conn.setAttachment(Conn(protocol.contains("2.3")))
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(lock) {
            conn.getAttachment<Conn>()?.peers?.forEach { online[it]?.remove(conn) }
        }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (debug) ex.printStackTrace()
    }

    override fun onMessage(conn: WebSocket, message: String) {}

    override fun onMessage(conn: WebSocket, message: ByteBuffer) {
        val parsed = try { GenericCommand.parseFrom(message) } catch (e: Exception) { return }
        // The SDK names the peer only while more than one client is open: otherwise it is the connection's own
        val cmd = if (parsed.peerId.isNotEmpty()) parsed
            else conn.getAttachment<Conn>()?.peers?.singleOrNull()?.let { parsed.toBuilder().setPeerId(it).build() } ?: parsed
        if (debug) println("rtm-stub <= $cmd")
        synchronized(lock) {
            try {
                when (cmd.cmd) {
                    CommandType.session -> session(conn, cmd)
                    CommandType.conv -> conv(conn, cmd)
                    CommandType.direct -> direct(conn, cmd)
                    CommandType.ack -> ack(cmd)
                    CommandType.read -> read(cmd)
                    CommandType.logs -> logs(conn, cmd)
                    else -> if (cmd.hasI()) error(conn, cmd, 4302, "command not served by the stand-in: ${cmd.cmd}")
                }
            } catch (e: Exception) {
                if (debug) e.printStackTrace()
                if (cmd.hasI()) error(conn, cmd, 4301, e.toString())
            }
        }
    }

    // ---- sending -------------------------------------------------------------------------------

    private fun command(type: CommandType, op: OpType? = null) =
        GenericCommand.newBuilder().setCmd(type).setServerTs(System.currentTimeMillis()).also { if (op != null) it.op = op }

    private fun send(conn: WebSocket, peer: String, out: GenericCommand.Builder, request: GenericCommand? = null) {
        out.peerId = peer
        if (request != null && request.hasI()) out.i = request.i
        val built = out.build()
        if (debug) println("rtm-stub => $built")
        if (conn.isOpen) conn.send(built.toByteArray())
    }

    private fun reply(conn: WebSocket, request: GenericCommand, out: GenericCommand.Builder) = send(conn, request.peerId, out, request)

    /** Sends [out] to every open session of [peer]; false when it has none. */
    private fun push(peer: String, out: GenericCommand.Builder): Boolean {
        val conns = online[peer]?.filter { it.isOpen }.orEmpty()
        conns.forEach { send(it, peer, out.clone()) }
        return conns.isNotEmpty()
    }

    private fun error(conn: WebSocket, request: GenericCommand, code: Int, reason: String) =
        reply(conn, request, command(CommandType.error).setErrorMessage(ErrorCommand.newBuilder().setCode(code).setReason(reason)))

    // ---- sessions ------------------------------------------------------------------------------

    private fun session(conn: WebSocket, cmd: GenericCommand) {
        val peer = cmd.peerId
        val state = conn.getAttachment<Conn>()
        when (cmd.op) {
            OpType.open -> {
                state.peers.add(peer)
                online.getOrPut(peer) { HashSet() }.add(conn)
                reply(conn, cmd, command(CommandType.session, OpType.opened)
                    .setSessionMessage(SessionCommand.newBuilder().setSt(randomId(32)).setStTtl(86400)))
                handOver(conn, peer, state.unreadMode)
            }
            OpType.close -> {
                state.peers.remove(peer)
                online[peer]?.remove(conn)
                reply(conn, cmd, command(CommandType.session, OpType.closed).setSessionMessage(SessionCommand.newBuilder()))
            }
            OpType.refresh -> reply(conn, cmd, command(CommandType.session, OpType.refreshed)
                .setSessionMessage(SessionCommand.newBuilder().setSt(randomId(32)).setStTtl(86400)))
            else -> error(conn, cmd, 4302, "session op not served: ${cmd.op}")
        }
    }

    /** What arrived while [peer] was away: unread counts (unread-notification clients) or offline directs. */
    private fun handOver(conn: WebSocket, peer: String, unreadMode: Boolean) {
        val waiting = pending.remove(peer).orEmpty()
        if (unreadMode) {
            val counts = unread[peer]?.filterValues { it > 0 }.orEmpty()
            if (counts.isEmpty()) return
            val out = UnreadCommand.newBuilder().setNotifTime(System.currentTimeMillis())
            for ((cid, count) in counts) {
                val conv = conversations[cid] ?: continue
                val tuple = UnreadTuple.newBuilder().setCid(cid).setUnread(count).setConvType(conv.convType)
                conv.messages.lastOrNull()?.let { last ->
                    tuple.setMid(last.id).setTimestamp(last.timestamp).setFrom(last.from)
                    if (last.binary != null) tuple.binaryMsg = ByteString.copyFrom(last.binary) else tuple.data = last.data ?: ""
                }
                out.addConvs(tuple)
            }
            send(conn, peer, command(CommandType.unread).setUnreadMessage(out))
        } else {
            waiting.forEach { send(conn, peer, direct(it, offline = true)) }
        }
    }

    // ---- conversations -------------------------------------------------------------------------

    private fun conv(conn: WebSocket, cmd: GenericCommand) {
        val c = cmd.convMessage
        val peer = cmd.peerId
        when (cmd.op) {
            OpType.start -> {
                val attr = if (c.hasAttr() && c.attr.data.isNotEmpty()) JSON.parseObject(c.attr.data) else JSONObject()
                val name = attr.remove("name") as String?
                val custom = (attr.remove("attr") as? JSONObject) ?: JSONObject()
                attr.forEach { (k, v) -> custom[k.removePrefix("attr.")] = v }
                val conv = createConversation(listOf(peer) + c.mList, name, custom, c.unique, c.transient, peer)
                val out = ConvCommand.newBuilder().setCid(conv.id).setCdate(iso(conv.createdAt))
                reply(conn, cmd, command(CommandType.conv, OpType.started).setConvMessage(out))
            }
            OpType.add, OpType.remove -> {
                val conv = conversations[c.cid] ?: return error(conn, cmd, 4401, "conversation not found")
                val adding = cmd.op == OpType.add
                val who = c.mList.filter { adding != conv.members.contains(it) }
                if (adding) conv.members.addAll(who) else conv.members.removeAll(who)
                conv.updatedAt = Date()
                reply(conn, cmd, command(CommandType.conv, if (adding) OpType.added else OpType.removed)
                    .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).addAllAllowedPids(c.mList)))
                for (m in who) if (m != peer) push(m, command(CommandType.conv, if (adding) OpType.joined else OpType.left)
                    .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).setInitBy(peer)))
                for (m in conv.members) if (m != peer && m !in who) push(m,
                    command(CommandType.conv, if (adding) OpType.members_joined else OpType.members_left)
                        .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).setInitBy(peer).addAllM(who)))
            }
            OpType.query -> {
                val where = if (c.hasWhere() && c.where.data.isNotEmpty()) JSON.parseObject(c.where.data) else JSONObject()
                var found = conversations.values.map { toJson(it) }.filter { matches(it, where) }
                if (c.sort.isNotEmpty()) found = sorted(found, c.sort)
                val page = found.drop(c.skip).take(if (c.limit > 0) c.limit else 10)
                reply(conn, cmd, command(CommandType.conv, OpType.results).setConvMessage(ConvCommand.newBuilder()
                    .setResults(JsonObjectMessage.newBuilder().setData(JSONArray(page).toJSONString()))))
            }
            OpType.count -> {
                val conv = conversations[c.cid] ?: return error(conn, cmd, 4401, "conversation not found")
                reply(conn, cmd, command(CommandType.conv, OpType.result).setConvMessage(ConvCommand.newBuilder().setCount(conv.members.size)))
            }
            else -> error(conn, cmd, 4302, "conv op not served: ${cmd.op}")
        }
    }

    /** Creates a conversation (a unique one with the same members is returned instead) and tells the other members. */
    fun createConversation(members: List<String>, name: String?, attr: Map<String, Any?>, unique: Boolean,
                           transient: Boolean, creator: String): StubConversation = synchronized(lock) {
        val all = members.distinct().toMutableList()
        if (unique) conversations.values.firstOrNull { it.unique && it.members.toSet() == all.toSet() }?.let { return it }
        val conv = StubConversation(newObjectId(), creator, all, name, JSONObject(LinkedHashMap(attr)), transient, unique, Date())
        conversations[conv.id] = conv
        for (m in all) if (m != creator) push(m, command(CommandType.conv, OpType.joined)
            .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).setInitBy(creator)))
        conv
    }

    fun conversation(id: String): StubConversation? = synchronized(lock) { conversations[id] }

    private fun toJson(c: StubConversation) = JSONObject(true).apply {
        put("objectId", c.id); put("c", c.creator); put("m", ArrayList(c.members)); put("mu", JSONArray())
        if (c.name != null) put("name", c.name)
        put("attr", c.attr); put("tr", c.transient); put("unique", c.unique); put("sys", false)
        put("createdAt", iso(c.createdAt)); put("updatedAt", iso(c.updatedAt))
        c.messages.lastOrNull()?.let { last ->
            put("lm", JSONObject().fluentPut("__type", "Date").fluentPut("iso", iso(Date(last.timestamp))))
            put("msg", last.data); put("msg_from", last.from); put("msg_mid", last.id); put("msg_timestamp", last.timestamp)
        }
    }

    // ---- messages ------------------------------------------------------------------------------

    private fun direct(m: StubMessage, offline: Boolean): GenericCommand.Builder {
        val conv = conversations[m.cid]
        val d = DirectCommand.newBuilder().setCid(m.cid).setId(m.id).setFromPeerId(m.from).setTimestamp(m.timestamp)
            .setConvType(conv?.convType ?: 1).setOffline(offline).setMentionAll(m.mentionAll).addAllMentionPids(m.mentionPids)
        if (conv?.transient == true) d.transient = true
        if (m.binary != null) d.binaryMsg = ByteString.copyFrom(m.binary) else d.msg = m.data ?: ""
        return command(CommandType.direct).setDirectMessage(d)
    }

    private fun direct(conn: WebSocket, cmd: GenericCommand) {
        val d = cmd.directMessage
        val conv = conversations[d.cid]
        val ack = AckCommand.newBuilder()
        if (conv == null || (!conv.transient && cmd.peerId !in conv.members)) {
            ack.setCode(4401).setReason(if (conv == null) "conversation not found" else "not a member")
            return reply(conn, cmd, command(CommandType.ack).setAckMessage(ack))
        }
        var now = System.currentTimeMillis()
        conv.messages.lastOrNull()?.let { if (now <= it.timestamp) now = it.timestamp + 1 }
        val m = StubMessage(randomId(22), conv.id, cmd.peerId, if (d.hasBinaryMsg()) null else d.msg,
            if (d.hasBinaryMsg()) d.binaryMsg.toByteArray() else null, now, d.r, d.mentionAll, d.mentionPidsList)
        conv.messages.add(m)
        conv.updatedAt = Date(now)
        reply(conn, cmd, command(CommandType.ack).setAckMessage(ack.setUid(m.id).setT(now)))
        for (member in conv.members) {
            if (member == m.from) continue
            if (!conv.transient) unread.getOrPut(member) { HashMap() }.merge(conv.id, 1, Int::plus)
            if (!push(member, direct(m, offline = false)) && !conv.transient) pending.getOrPut(member) { ArrayList() }.add(m)
        }
    }

    /** A client acknowledging a delivered message: the sender gets the receipt it asked for. */
    private fun ack(cmd: GenericCommand) {
        val a = cmd.ackMessage
        val ids = if (a.hasMid()) listOf(a.mid) else a.idsList
        for (id in ids) {
            val m = conversations[a.cid]?.messages?.firstOrNull { it.id == id }
                ?: conversations.values.asSequence().flatMap { it.messages.asSequence() }.firstOrNull { it.id == id }
                ?: continue
            if (m.receipt && m.from != cmd.peerId) push(m.from, command(CommandType.rcp).setRcpMessage(
                RcpCommand.newBuilder().setId(m.id).setCid(m.cid).setT(System.currentTimeMillis()).setFrom(cmd.peerId)))
        }
    }

    private fun read(cmd: GenericCommand) {
        val r = cmd.readMessage
        val cids = (listOf(r.cid) + r.cidsList + r.convsList.map { it.cid }).filter { it.isNotEmpty() }
        cids.forEach { unread[cmd.peerId]?.remove(it) }
    }

    /** History: [limit] messages of a conversation around t/tt, oldest first. */
    private fun logs(conn: WebSocket, cmd: GenericCommand) {
        val q = cmd.logsMessage
        val conv = conversations[q.cid] ?: return error(conn, cmd, 4401, "conversation not found")
        val newer = q.direction == LogsCommand.QueryDirection.NEW
        fun after(ts: Long, bound: Long, incl: Boolean) = bound <= 0 || ts > bound || (incl && ts == bound)
        fun before(ts: Long, bound: Long, incl: Boolean) = bound <= 0 || ts < bound || (incl && ts == bound)
        var list = conv.messages.filter {
            if (newer) after(it.timestamp, q.t, q.tIncluded) && before(it.timestamp, q.tt, q.ttIncluded)
            else before(it.timestamp, q.t, q.tIncluded) && after(it.timestamp, q.tt, q.ttIncluded)
        }
        if (q.lctype != 0) list = list.filter { m -> m.data != null && runCatching { JSON.parseObject(m.data).getIntValue("_lctype") }.getOrNull() == q.lctype }
        val limit = if (q.limit > 0) q.limit else 20
        list = if (newer) list.take(limit) else list.takeLast(limit)
        val out = LogsCommand.newBuilder()
        for (m in list) {
            val item = LogItem.newBuilder().setFrom(m.from).setTimestamp(m.timestamp).setMsgId(m.id).setConvType(conv.convType)
                .setMentionAll(m.mentionAll).addAllMentionPids(m.mentionPids)
            if (m.binary != null) item.setBin(true).data = java.util.Base64.getEncoder().encodeToString(m.binary) else item.data = m.data ?: ""
            out.addLogs(item)
        }
        reply(conn, cmd, command(CommandType.logs).setLogsMessage(out))
    }

    // ---- conversation queries (where / order as the SDK's AVIMConversationsQuery sends them) ----------

    private fun valueAt(json: JSONObject, path: String): Any? =
        path.split('.').fold(json as Any?) { v, key -> (v as? Map<*, *>)?.get(key) }

    private fun matches(json: JSONObject, where: Map<String, Any?>): Boolean = where.all { (key, cond) ->
        when (key) {
            "\$and" -> (cond as List<*>).all { matches(json, it as Map<String, Any?>) }
            "\$or" -> (cond as List<*>).any { matches(json, it as Map<String, Any?>) }
            else -> test(valueAt(json, key), cond)
        }
    }

    private fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a?.toString() == b?.toString()

    private fun test(value: Any?, cond: Any?): Boolean {
        val ops = (cond as? Map<*, *>)?.takeIf { m -> m.keys.all { it.toString().startsWith("$") } }
        if (ops == null) return if (value is List<*>) value.any { same(it, cond) } else same(value, cond)
        val values = if (value is List<*>) value else listOf(value)
        // Only these ten operators are evaluated; any other, including $regex, which LeanCloud
        // queries support, makes its condition false, so such a where matches no conversation
        // here.
        return ops.all { (op, arg) ->
            when (op) {
                "\$in" -> (arg as List<*>).any { a -> values.any { same(it, a) } }
                "\$nin" -> (arg as List<*>).none { a -> values.any { same(it, a) } }
                "\$all" -> (arg as List<*>).all { a -> values.any { same(it, a) } }
                "\$ne" -> values.none { same(it, arg) }
                "\$exists" -> (value != null) == (arg == true)
                "\$size" -> (value as? List<*>)?.size == (arg as Number).toInt()
                "\$gt", "\$gte", "\$lt", "\$lte" -> {
                    val c = compare(value, arg)
                    c != null && when (op) { "\$gt" -> c > 0; "\$gte" -> c >= 0; "\$lt" -> c < 0; else -> c <= 0 }
                }
                else -> false
            }
        }
    }

    private fun comparable(v: Any?): Any? = when (v) {
        is Map<*, *> -> v["iso"]
        else -> v
    }

    private fun compare(a: Any?, b: Any?): Int? {
        val x = comparable(a); val y = comparable(b)
        return when {
            x is Number && y is Number -> x.toDouble().compareTo(y.toDouble())
            x != null && y != null -> x.toString().compareTo(y.toString())
            else -> null
        }
    }

    private fun sorted(list: List<JSONObject>, order: String): List<JSONObject> {
        val keys = order.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return list.sortedWith { a, b ->
            for (k in keys) {
                val desc = k.startsWith("-")
                val field = k.removePrefix("-")
                val c = compare(valueAt(a, field), valueAt(b, field)) ?: continue
                if (c != 0) return@sortedWith if (desc) -c else c
            }
            0
        }
    }

    companion object {
        private val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        fun randomId(length: Int) = (1..length).map { chars[java.util.concurrent.ThreadLocalRandom.current().nextInt(chars.length)] }.joinToString("")

        /** A 24-hex id, as LeanCloud's object ids look. */
        fun newObjectId() = UUID.randomUUID().toString().replace("-", "").take(24)

        fun iso(d: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)
    }
}
