/*
 * Tests the shop list, search, shop detail and script detail screens against a fresh StubBackend
 * for each test, with merchants, rooms and scripts written straight into its store. The backend's
 * request log shows which endpoint a screen called: the token-free variants when signed out, and
 * the token ones after signIn. Setup clears sign-in, the stored location and the search history in
 * MMKV and calls CodeHelper.setDedaultCityInfo before any screen is built. waitFor polls the main
 * looper on a moving clock and then asserts, so a timeout fails the test.
 */
package com.pelvilin.scriptkilluser.business

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.adapter.BusinessAdapter
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.game.ui.CreateGameActivity
import com.pelvilin.scriptkilluser.home.LoginActivity
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.pelvilin.scriptkilluser.utils.SELECT_CITY
import com.pelvilin.scriptkilluser.utils.location_city
import com.tencent.mmkv.MMKV
import com.torvavex.stub.backend.Account
import com.torvavex.stub.backend.Merchant
import com.torvavex.stub.backend.Room
import com.torvavex.stub.backend.Script
import com.torvavex.stub.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessScreensTest {
    /**
     * Replaced in start for every test, so request logs and stores never mix between tests.
     */
    private lateinit var backend: StubBackend

    @Before
    fun start() {
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        SharedpreferenceManager.getInstance().loginOut()
        // Both keys are overwritten with an empty JSON object, so no location or keyword from an
        // earlier test remains. The nearby test writes a real location after this.
        MMKV.defaultMMKV().putString(location_city, "{}")
        MMKV.defaultMMKV().putString("KEY_SEARCH_LIST", "{}")
        CodeHelper.setDedaultCityInfo()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    /**
     * Advances the looper 20 ms a turn and sleeps 5 ms so backend replies can arrive, giving up
     * after about 10 s. The final assertion makes a timeout fail the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    /**
     * Stores a backend-issued token and matching user data. Tests call it before building a
     * screen, so that screen starts signed in.
     */
    private fun signIn(): Account {
        val a = backend.store.newAccount("13800000001")
        SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(a))
        SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = a.id, phone = a.phone))
        return a
    }

    /**
     * Every shop shares the same province, city and district codes and opens at 10 and closes at
     * 22. Category "1" gets one type name and any other value gets the other. Coordinates default
     * to one point, so only the overrides change distances.
     */
    private fun shop(name: String, category: String, lat: String = "30.27", lng: String = "120.15"): Merchant =
        backend.store.addMerchant(Merchant(backend.store.nextId(), name, "浙江省", "330000", "杭州市", "330100",
            "西湖区", "330106", "文三路1号", lat, lng, category, if (category == "1") "剧本杀" else "密室逃脱", "简介", 10, 22))

    /**
     * This member only takes a BusinessFragment. Calls with strings, as in the expected lists,
     * still resolve to Kotlin's standard listOf.
     */
    private fun listOf(f: BusinessFragment) = (f.binding.rv.adapter as BusinessAdapter).data.map { it.merchantName }

    /**
     * Hosts the fragment in a bare FragmentActivity with commitNow, so its view and binding exist
     * by the time this returns.
     */
    private fun showList(): BusinessFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return BusinessFragment.newInstance().also {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    /**
     * Passes the merchant id as the "id" extra. It then waits until the name text shows this
     * merchant, which means the detail reply has been bound.
     */
    private fun openDetail(m: Merchant): BusinessDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity::class.java).putExtra("id", m.id)
        val a = Robolectric.buildActivity(BusinessDetailActivity::class.java, intent).setup().get()
        waitFor { a.binding.tvName.text.toString() == m.merchantName }
        return a
    }

    /**
     * One category "1" shop with one room priced 88 and one script, so each detail list holds
     * exactly one row.
     */
    private fun detailWithRoomAndScript(): Merchant = shop("推理时光", "1").also {
        backend.store.addRoom(Room(backend.store.nextId(), it.id, "迷雾包间", 4, "可容纳8人", 6, 88))
        backend.store.addScript(Script(backend.store.nextId(), it.id, "雾隐山庄", "本格推理，6人本"))
    }

    @Test
    fun signedOutListsShopsThroughTheTokenFreeEndpointAndFiltersByCategory() {
        shop("推理时光", "1"); shop("逃出生天", "2")
        val f = showList()
        // Both shops appear in the order they were added, and only the token-free endpoint was
        // called.
        waitFor { listOf(f) == listOf("推理时光", "逃出生天") }
        assertTrue("GET merchant/pageListIgnoreToken" in backend.requests)
        assertFalse("GET merchant/pageList" in backend.requests)

        // The filter opens a popup. Tapping its tv_secret row keeps only the category "2" shop and
        // changes the type label to that category's name.
        f.binding.llFilter.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_secret).performClick()
        waitFor { listOf(f) == listOf("逃出生天") }
        assertEquals("密室逃脱", f.binding.tvType.text.toString())
    }

    @Test
    fun signedInNearbyListsTheNearestShopFirstThroughTheTokenEndpoint() {
        signIn()
        MMKV.defaultMMKV().putString(location_city, """{"ccode":"330100","pcode":"330000","latitude":"30.27","longitude":"120.15"}""")
        MMKV.defaultMMKV().putString(SELECT_CITY, """{"ccode":"330100","city":"杭州"}""")
        // The far shop is added first, so the default order lists it first; only the nearby sort
        // can move the near one ahead.
        shop("远处", "1", "30.60", "120.60"); shop("近处", "1")
        val f = showList()
        waitFor { listOf(f) == listOf("远处", "近处") }

        f.binding.rbNearby.performClick()
        waitFor { listOf(f) == listOf("近处", "远处") }
        // Once signed in, the token-free list endpoint is never called, not even for the first
        // load.
        assertTrue(backend.requests.all { it != "GET merchant/pageListIgnoreToken" })
        assertTrue("GET merchant/pageList" in backend.requests)
    }

    @Test
    fun searchShowsMatchesAndKeepsTheKeywordInHistory() {
        shop("推理时光", "1"); shop("逃出生天密室", "2")
        val a = Robolectric.buildActivity(BusinessSearchActivity::class.java).setup().get()
        // Entering text and then sending an IME search action submits the keyword, as a search key
        // press would.
        a.binding.title.centerSearchEditText.apply { setText("密室"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitFor { (a.binding.rv.adapter as BusinessAdapter).data.map { it.merchantName } == listOf("逃出生天密室") }

        // A second search screen reads the history the first one saved. Its tip shows the keyword,
        // and tapping the tip runs the search again.
        val again = Robolectric.buildActivity(BusinessSearchActivity::class.java).setup().get()
        val tip = again.binding.searchHistoryTips.findViewById<TextView>(R.id.text)
        assertEquals("密室", tip.text.toString())
        tip.performClick()
        waitFor { (again.binding.rv.adapter as BusinessAdapter).data.map { it.merchantName } == listOf("逃出生天密室") }
    }

    @Test
    fun detailShowsHoursScriptsAndRoomsAndFavouritesToggle() {
        val me = signIn()
        val m = detailWithRoomAndScript()
        val a = openDetail(m)
        // Signed in, the detail comes from the token endpoint with the id in the path. Hours 10
        // and 22 from shop render as 10:00-22:00, and the room price 88 is shown per person.
        assertTrue("GET merchant/${m.id}" in backend.requests)
        assertEquals("营业时间：10:00-22:00", a.binding.tvOpenTime.text.toString())
        assertEquals("¥88/人", a.binding.tvPrice.text.toString())
        assertEquals(1, a.binding.rvScript.adapter!!.itemCount)
        assertEquals(1, a.binding.rvRoom.adapter!!.itemCount)

        // The favourite control is the title bar's custom right view. Each tap toggles the follow
        // on the server, which shows up as a (user id, merchant id) pair in merchantFollows.
        val collect = a.binding.title.rightCustomView
        val state = collect.findViewById<TextView>(R.id.tv_collect_state)
        collect.performClick()
        waitFor { state.text.toString() == "已收藏" }
        assertTrue((me.id to m.id) in backend.store.merchantFollows)
        collect.performClick()
        waitFor { state.text.toString() == "收藏" }
        assertFalse((me.id to m.id) in backend.store.merchantFollows)
    }

    @Test
    fun signedOutDetailUsesTheTokenFreeEndpointAndFavouriteAsksToSignIn() {
        val m = detailWithRoomAndScript()
        val a = openDetail(m)
        // Signed out, the detail uses the ignoretoken path. The favourite tap starts Login at once
        // and writes nothing to the store.
        assertTrue("GET merchant/ignoretoken/${m.id}" in backend.requests)
        a.binding.title.rightCustomView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(backend.store.merchantFollows.isEmpty())
    }

    @Test
    fun tappingAScriptOpensItsDetail() {
        signIn()
        val a = openDetail(detailWithRoomAndScript())
        // One idle so the RecyclerView lays out its rows; without it there is no child at index 0
        // to click.
        shadowOf(Looper.getMainLooper()).idle()
        a.binding.rvScript.getChildAt(0).performClick()
        val intent = shadowOf(a).nextStartedActivity
        // Built from the intent the script tap started. It waits for the script name and then
        // checks the description text.
        val s = Robolectric.buildActivity(ScriptDetailActivity::class.java, intent).setup().get()
        waitFor { s.binding.tvName.text.toString() == "雾隐山庄" }
        assertEquals("本格推理，6人本", s.binding.tvContent.text.toString())
    }

    @Test
    fun bookingARoomOpensCreateGameWithThatShopAndRoom() {
        signIn()
        val m = detailWithRoomAndScript()
        val a = openDetail(m)
        shadowOf(Looper.getMainLooper()).idle()
        a.binding.rvRoom.getChildAt(0).performClick()
        // The room tap hands CreateGameActivity the merchant id and name as strings and the room
        // as a parcelable BusinessRoomBean.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(CreateGameActivity::class.java.name, intent.component?.className)
        assertEquals(m.id, intent.getStringExtra("merchantId"))
        assertEquals("推理时光", intent.getStringExtra("merchantName"))
        assertEquals("迷雾包间", intent.getParcelableExtra<BusinessRoomBean>("room")?.roomName)
    }
}
