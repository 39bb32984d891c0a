/*
 * Starts a StubBackend on port 0, points the app's API address system property at it, and seeds
 * the demo data. Game-screen tests then work against its in-memory store. Helpers create accounts,
 * sign in by saving an issued token and user data, format times relative to today, and write games
 * straight into the store. stop() clears the saved login, stops the server and removes the
 * property, and it must run after every test or the next test inherits them.
 */
package com.pelvilin.scriptkilluser.game

import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.torvavex.stub.backend.Account
import com.torvavex.stub.backend.Game
import com.torvavex.stub.backend.GameMember
import com.torvavex.stub.backend.Merchant
import com.torvavex.stub.backend.Room
import com.torvavex.stub.backend.StubBackend
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The stub backend with the demo shop, and the signed-in user of the game screen tests. */
class GameTestKit {
    /**
     * The property is set during construction, before any screen is built, and seedDemo supplies
     * the merchant and room that shop and room return.
     */
    val backend: StubBackend = StubBackend.start(0).also {
        System.setProperty("torvavex.api.address", it.url)
        it.store.seedDemo()
    }
    val store get() = backend.store
    /**
     * Each access reads the first entry of the store's map again, so these are not cached.
     */
    val shop: Merchant get() = store.merchants.values.first()
    val room: Room get() = store.rooms.values.first()

    /**
     * The phone is "138" plus the id left-padded with zeros to eight characters; for example id
     * "42" gives "13800000042", and padStart never shortens a longer id.
     */
    fun account(nick: String): Account = store.newAccount(null).apply { nickName = nick; phone = "138" + id.padStart(8, '0') }

    fun signIn(a: Account) {
        SharedpreferenceManager.getInstance().saveToken(store.issueToken(a))
        SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = a.id, nickName = a.nickName, phone = a.phone))
    }

    fun signOut() = SharedpreferenceManager.getInstance().loginOut()

    /** "yyyy-MM-dd HH:00:00" of [hour] [days] from today. */
    fun at(days: Int, hour: Int): String = SimpleDateFormat("yyyy-MM-dd HH:00:00", Locale.CHINA)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days); set(Calendar.HOUR_OF_DAY, hour) }.time)

    /** A game in the demo room tomorrow 14:00-18:00, owned by [owner], with [players] joined. */
    fun game(owner: Account, status: String = "callTogether", vararg players: Account): Game =
        Game(store.nextId(), owner.id).apply {
            merchantId = shop.id; merchantRoomId = room.id; title = "雾隐山庄"; peopleNum = 6
            startTime = at(1, 14); endTime = at(1, 18); this.status = status
            players.forEach { members.add(GameMember(it.id, false)) }
            // The game is put into store.games under its own id, and that entry is what the
            // backend lists and looks up.
            store.games[id] = this
        }

    fun stop() {
        signOut()
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }
}
