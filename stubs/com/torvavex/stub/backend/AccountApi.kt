// Stands in for the app server's account endpoints (SMS code, register, login, password reset, profile,
// follow/black lists, logout), as called by scriptkilluser.home.UserService, android.login.service.UserService
// and module_im FriendService.signOut.
package com.torvavex.stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object AccountApi {

    /** The UserInfo bean (app.uiframework.vos.UserInfo) of [a]; [token] only on sign-in answers. */
    fun userInfo(a: Account, token: String? = null): JsonObject = JsonObject().apply {
        addProperty("id", a.id)
        addProperty("userId", a.id)
        if (token != null) addProperty("token", token)
        addProperty("nickName", a.nickName ?: "")
        addProperty("name", a.nickName ?: "")
        addProperty("phone", a.phone ?: "")
        addProperty("avatar", a.avatar ?: "")
        addProperty("sex", a.sex ?: "")
        addProperty("constellation", a.constellation ?: "")
        addProperty("accountStatus", 0)
        addProperty("liveProvince", a.liveProvince ?: "")
        addProperty("liveProvinceCode", a.liveProvinceCode ?: "")
        addProperty("liveCity", a.liveCity ?: "")
        addProperty("liveCityCode", a.liveCityCode ?: "")
        addProperty("leancloudId", a.id)
        addProperty("country", a.country ?: "")
        addProperty("personPerfact", a.personPerfact)
    }

    /** Who [user] is to [viewer]: HomePageUserBean, also the base of the follow-list items. */
    fun homePage(s: Store, user: Account, viewer: Account?): JsonObject = userInfo(user).apply {
        addProperty("attentionNum", s.follows.count { it.first == user.id })
        addProperty("fansNum", s.follows.count { it.second == user.id })
        addProperty("attentionState", viewer != null && (viewer.id to user.id) in s.follows)
        addProperty("blackState", viewer != null && (viewer.id to user.id) in s.blacks)
        add("userAlbum", JsonArray().apply { user.albums.forEach { add(com.google.gson.Gson().toJsonTree(it)) } })
    }

    private fun phone(c: Call): String {
        val p = c.need("phone").trim()
        if (!p.matches(Regex("\\d{11}"))) throw ApiError(1001, "请输入有效手机号码")
        return p
    }

    private fun checkPassword(p: String?): String {
        if (p == null || p.trim().length !in 6..12) throw ApiError(1003, "请输入6-12位密码")
        return p.trim()
    }

    /** Toggles [pair] in [set]; true when it is now in. */
    fun <T> toggle(set: MutableSet<T>, pair: T): Boolean = if (set.remove(pair)) false else set.add(pair)

    private fun applyProfile(a: Account, c: Call) {
        c.str("avatar")?.let { a.avatar = it }
        c.str("nickName")?.let { a.nickName = it }
        c.str("constellation")?.let { a.constellation = it }
        c.str("sex")?.let { a.sex = it }
        c.str("liveProvince")?.let { a.liveProvince = it }
        c.str("liveProvinceCode")?.let { a.liveProvinceCode = it }
        c.str("liveCity")?.let { a.liveCity = it }
        c.str("liveCityCode")?.let { a.liveCityCode = it }
        a.personPerfact = !a.nickName.isNullOrBlank()
    }

    fun register(b: StubBackend) {
        b.route("POST", "common/send-code") { c -> c.store.sendCode(phone(c)); null }

        b.route("POST", "account/phoneRegister") { c ->
            val phone = phone(c)
            if (c.store.accountByPhone(phone) != null) throw ApiError(1005, "该手机号已注册")
            val password = checkPassword(c.str("password"))
            if (!c.store.useCode(phone, c.str("code"))) throw ApiError(1002, "验证码错误")
            val a = c.store.newAccount(phone).apply { passwordHash = c.store.hash(password) }
            userInfo(a, c.store.issueToken(a))
        }

        // PhoneLoginBody carries the phone and either the password or an SMS code.
        b.route("POST", "account/phoneLogin") { c ->
            val phone = phone(c)
            val a = c.store.accountByPhone(phone) ?: throw ApiError(1004, "账号不存在，请先注册")
            val secret = c.str("password") ?: c.str("pwd") ?: c.str("code")
            val ok = secret != null && (a.passwordHash == c.store.hash(secret) || c.store.useCode(phone, secret))
            if (!ok) throw ApiError(1002, "账号或密码错误")
            userInfo(a, c.store.issueToken(a))
        }

        b.route("POST", "test/login/{userId}") { c ->
            val a = c.store.account(c.need("userId"))
            userInfo(a, c.store.issueToken(a))
        }

        // With an Identify body: WeChat sign-in by openid/unionid (an account is made on first sign-in);
        // without one: the signed-in caller.
        b.route("POST", "account/thirdLogin") { c ->
            val openid = c.str("unionid")?.takeIf { it.isNotBlank() } ?: c.str("openid")?.takeIf { it.isNotBlank() }
            if (openid == null) return@route userInfo(c.me(), c.token)
            val a = c.store.accounts.values.firstOrNull { it.openid == openid } ?: c.store.newAccount(null).apply {
                this.openid = openid
                nickName = c.str("nickName")?.takeIf { it.isNotBlank() }
                avatar = c.str("avatar")
                sex = c.str("sex")
                country = c.str("country")
                liveProvince = c.str("province")
                liveCity = c.str("city")
            }
            userInfo(a, c.store.issueToken(a))
        }

        b.route("PUT", "homePage/bindPhone") { c ->
            val me = c.me()
            val phone = phone(c)
            c.store.accountByPhone(phone)?.let { if (it !== me) throw ApiError(1005, "该手机号已绑定其他账号") }
            if (!c.store.useCode(phone, c.str("code"))) throw ApiError(1002, "验证码错误")
            me.phone = phone
            c.token
        }

        b.route("GET", "findPassword/validPhone") { c ->
            c.store.accountByPhone(phone(c)) ?: throw ApiError(30011, "该手机号未注册"); null
        }

        b.route("POST", "resetPassword") { c ->
            val phone = phone(c)
            val a = c.store.accountByPhone(phone) ?: throw ApiError(1004, "该手机号未注册")
            val password = checkPassword(c.str("password"))
            if (!c.store.useCode(phone, c.str("code"))) throw ApiError(1002, "验证码错误")
            a.passwordHash = c.store.hash(password)
            c.store.tokens.values.removeIf { it == a.id }
            null
        }

        b.route("GET", "userInfo") { c -> userInfo(c.me()) }
        b.route("POST", "api/account/baseInfo") { c -> userInfo(c.store.account(c.need("accountId"))) }
        b.route("PUT", "homePage/submitPersonalInfo") { c -> applyProfile(c.me(), c); null }
        b.route("PATCH", "personal/userInfo") { c -> applyProfile(c.me(), c); null }
        b.route("GET", "personal/personalInfo") { c -> homePage(c.store, c.me(), c.me()) }
        b.route("GET", "personal/playerInfo/{userId}") { c -> homePage(c.store, c.store.account(c.need("userId")), c.user) }

        val follow: (Call) -> Any? = { c ->
            val me = c.me()
            val other = c.store.account(c.need("playerId"))
            if (other === me) throw ApiError(1006, "不能关注自己")
            if (toggle(c.store.follows, me.id to other.id))
                c.store.notify(other.id, "follow", "${me.nickName ?: "有人"}关注了你", me.id)
            null
        }
        b.route("PATCH", "personal/attention/{playerId}", follow)
        b.route("PATCH", "homePage/attention/{playerId}", follow)

        b.route("PATCH", "personal/blackList/{playerId}") { c ->
            val me = c.me()
            val other = c.store.account(c.need("playerId"))
            if (toggle(c.store.blacks, me.id to other.id)) c.store.follows.remove(me.id to other.id)
            null
        }

        // The conversation of the caller and userId: the same id for the pair each time.
        b.route("GET", "privateChat/{userId}") { c ->
            val me = c.me()
            val other = c.store.account(c.need("userId"))
            JsonObject().apply {
                addProperty("black", (me.id to other.id) in c.store.blacks || (other.id to me.id) in c.store.blacks)
                addProperty("chatId", c.store.chatId(me.id, other.id))
            }
        }

        // The area lists (CityModel: city, ccode, pinyin, childList): the cities by initial letter, sorted by
        // pinyin (the city picker's index), and the provinces with their cities (the profile's city picker).
        b.route("GET", "homePage/allAreaListIgnoreToken") {
            val cities = areas().flatMap { it.asJsonObject.getAsJsonArray("childList") }.sortedBy { it.asJsonObject["pinyin"].asString }
            JsonArray().apply {
                cities.groupBy { it.asJsonObject["pinyin"].asString.take(1) }.forEach { (letter, group) ->
                    add(JsonObject().apply {
                        addProperty("city", letter)
                        add("childList", JsonArray().apply { group.forEach { add(it) } })
                    })
                }
            }
        }
        b.route("GET", "personal/allProvinceCityAreaTree") { c -> c.me(); areas() }
        b.route("GET", "homePage/userPrivacy") { "<p>用户服务协议：使用本应用即表示同意遵守平台规则，保护个人隐私。</p>" }

        b.route("POST", "api/account/signOut") { c -> c.me(); c.store.tokens.remove(c.token); null }
    }

    /**
     * Both area routes are served from this fixed list of four provinces and seven cities, where a
     * real area tree would cover the whole country. The city picker's letter groups come from this
     * list's pinyin.
     */
    private val provinces = listOf(
        Triple("江苏省", "32", listOf(Triple("南京", "025", "NANJING"), Triple("苏州", "0512", "SUZHOU"), Triple("无锡", "0510", "WUXI"))),
        Triple("浙江省", "33", listOf(Triple("杭州", "0571", "HANGZHOU"), Triple("宁波", "0574", "NINGBO"))),
        Triple("上海市", "31", listOf(Triple("上海", "021", "SHANGHAI"))),
        Triple("北京市", "11", listOf(Triple("北京", "010", "BEIJING"))))

    private fun areas(): JsonArray = JsonArray().apply {
        provinces.forEach { (name, code, cities) ->
            add(JsonObject().apply {
                addProperty("city", name)
                addProperty("ccode", code)
                add("childList", JsonArray().apply {
                    cities.forEach { (city, ccode, pinyin) ->
                        add(JsonObject().apply {
                            addProperty("city", city); addProperty("ccode", ccode); addProperty("pinyin", pinyin)
                            addProperty("pcode", code); addProperty("province", name)
                            add("childList", JsonArray())
                        })
                    }
                })
            })
        }
    }
}
