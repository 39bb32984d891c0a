// Stands in for the app server's database: the in-memory state (accounts, tokens, SMS codes, follows,
// shops, games, posts, comments, notices, orders) behind the stub backend (StubBackend).
package com.torvavex.stub.backend

import com.google.gson.JsonArray
import com.torvavex.stub.leancloud.LeanCloudStub
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class Account(val id: String, var phone: String?) {
    var passwordHash: String? = null
    var openid: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var sex: String? = null
    var constellation: String? = null
    var liveProvince: String? = null
    var liveProvinceCode: String? = null
    var liveCity: String? = null
    var liveCityCode: String? = null
    var country: String? = null
    var personPerfact = false
    val albums = ArrayList<Map<String, String?>>()
}

class Merchant(val id: String, val merchantName: String, val province: String, val provinceCode: String,
               val city: String, val cityCode: String, val area: String, val areaCode: String,
               val address: String, val latitude: String, val longitude: String,
               val categoryNo: String, val categoryName: String, val introduction: String,
               val openHour: Int, val closeHour: Int) {
    var avatar = ""
    /** "on" while the shop is open for bookings (the app books rooms only then). */
    var operatingStatus = "on"
    /** URLs of the shop's door photos, shown as the detail page's banner. */
    val doors = ArrayList<String>()
}

class Room(val id: String, val merchantId: String, val roomName: String, val roomTime: Int,
           val introduce: String, val peopleNumMin: Int, val unitPrice: Int)

class Script(val id: String, val merchantId: String, val scriptName: String, val content: String) {
    var cover = ""
    var status = "up"
}

class GameMember(val userId: String, val isOwner: Boolean) { var status = "init" }

class GameApply(val id: String, val gameId: String, val userId: String) {
    var status = "init"
    var rejectReason: String? = null
}

class Game(val id: String, val ownerId: String) {
    var merchantId = ""
    var merchantRoomId = ""
    var title = ""
    var description = ""
    var cover = ""
    var tag = ""
    var startTime = ""
    var endTime = ""
    var peopleNum = 0
    var status = "callTogether"
    var forHelp = false
    var cancelTime: String? = null
    var groupId: String? = null
    /** Set when the shop accepts the booking (the merchant app does that); the players show it as a QR code. */
    var verifyCode: String? = null
    val members = arrayListOf(GameMember(ownerId, true))
}

class Order(val orderNo: String, val orderType: String, val gameId: String, val userId: String, val amount: Int) {
    var paid = false
    val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
}

class Dynamic(val id: String, val userId: String, val publishTime: String) {
    var type = ""
    var title = ""
    var content = ""
    var cover: String? = null
    var videoLength: String? = null
    var files = JsonArray()
    var address: String? = null
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var cityCode: String? = null
    var areaCode: String? = null
    var latitude: String? = null
    var longitude: String? = null
    val likes = LinkedHashSet<String>()
}

class Comment(val id: String, val dynamicId: String, val userId: String, val content: String,
              val createTime: String, val replyTo: Comment?)

class Notice(val id: String, val userId: String, val type: String, val content: String,
             val dataId: String, val messageTime: String) { var status = "unread" }

/** All state of the stub backend. StubBackend calls it under its own lock, one request at a time. */
class Store {
    private val seq = AtomicLong(10000)
    fun nextId(): String = seq.incrementAndGet().toString()

    val accounts = LinkedHashMap<String, Account>()
    val tokens = HashMap<String, String>()
    private val codes = HashMap<String, Pair<String, Long>>()
    val follows = LinkedHashSet<Pair<String, String>>()
    val blacks = LinkedHashSet<Pair<String, String>>()
    val merchantFollows = LinkedHashSet<Pair<String, String>>()
    val chats = HashMap<Set<String>, String>()
    val merchants = LinkedHashMap<String, Merchant>()
    val rooms = LinkedHashMap<String, Room>()
    val scripts = LinkedHashMap<String, Script>()
    val games = LinkedHashMap<String, Game>()
    val applies = LinkedHashMap<String, GameApply>()
    /** The game-list endpoints called, in order ("gameList" signed in, "gameListIgnoreToken" not). */
    val gameListCalls = ArrayList<String>()
    val orders = LinkedHashMap<String, Order>()
    val dynamics = LinkedHashMap<String, Dynamic>()
    val comments = LinkedHashMap<String, Comment>()
    val complaints = ArrayList<Map<String, Any?>>()
    val notices = LinkedHashMap<String, Notice>()
    /** (gameId, userId) -> the player's score and comment on a finished game. */
    val ratings = HashMap<Pair<String, String>, Pair<Int, String>>()

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    fun accountByToken(token: String): Account? = tokens[token]?.let { accounts[it] }
    fun accountByPhone(phone: String): Account? = accounts.values.firstOrNull { it.phone == phone }
    fun account(id: String): Account = accounts[id] ?: throw ApiError(1004, "用户不存在")

    fun newAccount(phone: String?): Account = Account(nextId(), phone).also { accounts[it.id] = it }

    fun issueToken(a: Account): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = a.id }

    fun hash(password: String): String = MessageDigest.getInstance("SHA-256")
        .digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A new 6-digit SMS code for [phone], valid 5 minutes; "sent" to the console as the SMS gateway would. */
    fun sendCode(phone: String): String {
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        codes[phone] = code to System.currentTimeMillis() + 5 * 60_000
        println("[stub-backend] SMS code for $phone: $code")
        return code
    }

    /** The code last sent to [phone] while still valid (what the phone would have received). */
    fun lastCode(phone: String): String? = codes[phone]?.takeIf { it.second > System.currentTimeMillis() }?.first

    /** True and spent when [code] is the valid code last sent to [phone]. */
    fun useCode(phone: String, code: String?): Boolean {
        if (code == null || lastCode(phone) != code) return false
        codes.remove(phone)
        return true
    }

    /** The private chat of [a] and [b]: a two-member conversation in the LeanCloud stand-in, the same each time. */
    fun chatId(a: String, b: String): String = chats.getOrPut(setOf(a, b)) { LeanCloudStub.shared().createConversation(listOf(a, b)) }

    fun notify(userId: String, type: String, content: String, dataId: String) {
        val n = Notice(nextId(), userId, type, content, dataId, now())
        notices[n.id] = n
    }

    fun addMerchant(m: Merchant): Merchant = m.also { merchants[it.id] = it }
    fun addRoom(r: Room): Room = r.also { rooms[it.id] = it }
    fun addScript(s: Script): Script = s.also { scripts[it.id] = it }

    /** A shop with two rooms and two scripts, for runs of the app (shops are made in the merchant app, not here). */
    fun seedDemo() {
        val m = addMerchant(Merchant(nextId(), "推理时光剧本杀", "浙江省", "330000", "杭州市", "330100",
            "西湖区", "330106", "文三路100号", "30.2741", "120.1551", "1", "剧本杀",
            "沉浸式推理剧本杀，欢迎组局。", 10, 22))
        addRoom(Room(nextId(), m.id, "迷雾包间", 4, "可容纳8人", 6, 88))
        addRoom(Room(nextId(), m.id, "古风包间", 5, "可容纳10人", 7, 98))
        addScript(Script(nextId(), m.id, "雾隐山庄", "本格推理，6人本"))
        addScript(Script(nextId(), m.id, "长安夜", "古风情感，7人本"))
    }
}
