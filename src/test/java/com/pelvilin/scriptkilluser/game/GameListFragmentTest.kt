/*
 * Drives GameListFragment inside a bare AppCompatActivity against the stub backend from
 * GameTestKit, with a selected city saved in MMKV that holds the demo shop's city code. Each test
 * seeds games, attaches the fragment with show(), and then waits with loaded(). That wait ends
 * once the backend has recorded enough list calls and the RecyclerView has rows, after which the
 * tests read the row titles. The signed-out test checks that the list uses the token-free
 * endpoint, that the sort popup narrows it, and that the followed tab sends the user to login. The
 * signed-in test checks that the nearby and followed tabs both call the token endpoint.
 */
package com.pelvilin.scriptkilluser.game

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.home.GameListFragment
import com.pelvilin.scriptkilluser.home.LoginActivity
import com.pelvilin.scriptkilluser.utils.SELECT_CITY
import com.tencent.mmkv.MMKV
import com.torvavex.stub.backend.Merchant
import com.torvavex.stub.backend.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameListFragmentTest {
    /**
     * Rebuilt before every test and stopped after it, so each test starts with a new backend and
     * no saved login.
     */
    private lateinit var kit: GameTestKit
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: GameListFragment

    @Before
    fun start() {
        kit = GameTestKit()
        // The city is stored as a JSON object whose ccode is the demo shop's city code, and it is
        // saved before show() builds the fragment.
        MMKV.defaultMMKV().putString(SELECT_CITY, "{\"ccode\":\"${kit.shop.cityCode}\"}")
    }

    @After
    fun stop() = kit.stop()

    private fun show() {
        // visible() attaches the window, so the RecyclerViews lay out rows and
        // findViewHolderForAdapterPosition can return holders.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        fragment = GameListFragment.newInstance()
        // commitNow runs the transaction synchronously, so fragment.requireView() works as soon as
        // show() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun titles(): List<String> {
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        // Casts the adapter to GameListAdapter to read each item's title; the !! fails the test if
        // a listed game has no title.
        return (0 until rv.adapter!!.itemCount).map { (rv.adapter as com.pelvilin.scriptkilluser.game.adapter.GameListAdapter).getItem(it).title!! }
    }

    /**
     * Both conditions are needed: the call count alone could pass before the response is bound,
     * and a row count alone could accept a list from an earlier call.
     */
    private fun loaded(calls: Int) = idleUntil { kit.store.gameListCalls.size >= calls && fragment.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount > 0 }

    @Test
    fun browseSignedOutByCategoryAndFollowedNeedsLogin() {
        // A second merchant with the same city code but another category, so the category filter
        // later keeps one game and drops the other.
        val escape = kit.store.addMerchant(Merchant(kit.store.nextId(), "密室大逃脱", "浙江省", "330000", "杭州市", kit.shop.cityCode,
            "西湖区", "330106", "文二路1号", "30.27", "120.15", "2", "密室逃脱", "", 10, 22))
        val escapeRoom = kit.store.addRoom(Room(kit.store.nextId(), escape.id, "地牢", 2, "", 4, 68))
        kit.game(kit.account("甲")).title = "剧本局"
        kit.game(kit.account("乙")).apply { merchantId = escape.id; merchantRoomId = escapeRoom.id; title = "密室局" }
        show()
        EventUtils.postMessage(R.id.locationSuccess)
        loaded(1)
        assertEquals(listOf("密室局", "剧本局"), titles())
        // gameListCalls records the endpoint name of each list request, so its last entry shows
        // which endpoint the signed-out list used.
        assertEquals("gameListIgnoreToken", kit.store.gameListCalls.last())

        fragment.requireView().findViewById<View>(R.id.ll_sort).performClick()
        idleUntil { fragment.pop?.isShowing == true }
        val sorts = fragment.pop!!.findViewById<RecyclerView>(R.id.query_wait_rv)
        // The popup's list is laid out by later looper work, so the holder at position 2 is null
        // until the looper has run.
        idleUntil { sorts.findViewHolderForAdapterPosition(2) != null }
        sorts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // After the third sort row is picked, only the game placed at the second merchant is left.
        idleUntil { titles() == listOf("密室局") }
        assertEquals(listOf("密室局"), titles())

        fragment.requireView().findViewById<View>(R.id.rb3).performClick()
        // With no token saved, tapping rb3 starts LoginActivity instead of showing followed games,
        // and rb1 ends up checked again.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(fragment.requireView().findViewById<RadioButton>(R.id.rb1).isChecked)
        // back on 全部 the filter is reset: every category again
        assertEquals("全部类型", fragment.requireView().findViewById<android.widget.TextView>(R.id.tvSort).text.toString())
        // Both games come back only after a new list request, so the looper is run until the list
        // has two rows.
        idleUntil { titles().size == 2 }
        assertEquals(listOf("密室局", "剧本局"), titles())
    }

    @Test
    fun browseSignedInNearbyAndFollowed() {
        val me = kit.account("我")
        val friend = kit.account("好友")
        kit.store.follows.add(me.id to friend.id)
        kit.game(friend).title = "好友的局"
        kit.game(kit.account("路人")).apply { title = "路人的局"; startTime = kit.at(2, 14); endTime = kit.at(2, 18) }
        kit.signIn(me)
        show()
        fragment.requireView().findViewById<View>(R.id.rb2).performClick()
        loaded(1)
        assertEquals(listOf("路人的局", "好友的局"), titles())
        // The signed-in load goes through the endpoint that carries the token.
        assertEquals("gameList", kit.store.gameListCalls.last())
        fragment.requireView().findViewById<View>(R.id.rb3).performClick()
        idleUntil { titles() == listOf("好友的局") }
        assertEquals(listOf("好友的局"), titles())
        // Two calls in total, the nearby tab and the followed tab, and each call uses the token
        // endpoint.
        assertEquals(listOf("gameList", "gameList"), kit.store.gameListCalls)
    }
}
