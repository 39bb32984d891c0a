/*
 * Drives the app end to end under Robolectric against a StubBackend made fresh for each test. The
 * first test goes from the welcome screen to the home list, through register and profile
 * completion, to a signed-in home whose four tabs are each rendered to a PNG. Setup seeds demo
 * data plus one extra game and points the API and OBS address properties at the backend before any
 * activity is built; teardown stops the backend and clears those properties. The other tests check
 * that a splash that is left or brought to front starts nothing, that a logout event or a 401
 * clears the stored token, and that two ARouter paths open the expected activities. The helpers
 * idle, idleUntil, shot and next advance the main looper, render a screen and follow the last
 * started intent.
 */
package com.pelvilin.scriptkilluser.app

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.game.ui.GameDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.scriptkilluser.dynamic.ui.CreateDynamicActivity
import com.pelvilin.scriptkilluser.game.adapter.GameListAdapter
import com.pelvilin.scriptkilluser.home.GameListFragment
import com.pelvilin.scriptkilluser.home.HomeActivity
import com.pelvilin.scriptkilluser.home.HomeFragment
import com.pelvilin.scriptkilluser.home.PerfectUserInfoActivity
import com.pelvilin.scriptkilluser.home.completeProfile
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.torvavex.stub.backend.Game
import com.pelvilin.scriptkilluser.home.LoginActivity
import com.pelvilin.scriptkilluser.home.WelcomeActivity
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity
import com.pelvilin.scriptkilluser.utils.LogoutEvent
import com.torvavex.stub.backend.StubBackend
import com.torvavex.stub.leancloud.LeanCloudStub
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app as a phone starts it (README's start command): the launcher activity with MyApp, Welcome to Home (the
 * games near the stand-in's location), register on the register screen and complete the profile, then each tab.
 * A PNG of each screen it shows goes under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Made anew in start for each test, so accounts, codes and tokens never carry over between
     * tests. The register steps read the sent code from its store, and the logout test reads its
     * token set.
     */
    private lateinit var backend: StubBackend
    /**
     * Screenshot folder. The screens.dir system property overrides the default, and shot creates
     * the folder when it first writes.
     */
    private val shots = File(System.getProperty("screens.dir", "target/screens"))

    @Before
    fun start() {
        backend = StubBackend.start(0)
        // The extra game below takes the first merchant and room from the store, so the seeding
        // must come first; on an empty map, values.first() throws.
        backend.store.seedDemo()
        // a game another player has set up in the demo shop
        Game(backend.store.nextId(), backend.store.newAccount("13700000009").apply { nickName = "老玩家" }.id).apply {
            // Ties the game to whichever merchant and room each map yields first.
            merchantId = backend.store.merchants.values.first().id; merchantRoomId = backend.store.rooms.values.first().id
            title = "雾隐山庄"; peopleNum = 6; startTime = "2027-01-09 14:00:00"; endTime = "2027-01-09 18:00:00"
            // Put straight into the games map under its own id, so it exists before the app makes
            // its first request.
            backend.store.games[id] = this
        }
        // Both addresses point at this test's backend, and stop clears them again.
        System.setProperty("torvavex.api.address", backend.url)
        System.setProperty("torvavex.obs.address", backend.url)
        // the phone's location, for the AMap stand-in, unless the start command gives one
        if (System.getProperty("torvavex.location") == null) System.setProperty("torvavex.location", "30.2741,120.1551,浙江省,杭州,0571,330106,西湖区")
        LeanCloudStub.shared()
        // Every test starts signed out, whatever an earlier test in this JVM saved. The login
        // redirects in the first test depend on this.
        SharedpreferenceManager.getInstance().loginOut()
    }

    @After
    fun stop() {
        // The backend is stopped first, then the properties set in start are cleared, so nothing
        // is left pointing at a stopped server.
        backend.stop()
        System.clearProperty("torvavex.api.address")
        System.clearProperty("torvavex.obs.address")
    }

    /**
     * Moves the paused main looper's clock on by ms and runs whatever falls due. It then sleeps 10
     * ms so that other threads, such as network replies, get time to post back.
     */
    private fun idle(ms: Long = 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /**
     * A do-while, so it idles at least once even when done is already true. It stops when done
     * holds or after about 10 s. A timeout does not fail here; the assertion that follows each
     * call reports the miss.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do idle() while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * Idles 200 ms so pending posts land first. It then measures and lays out the whole decor view
     * at exactly 1080x1920, draws it into a bitmap of the same size and writes it as a PNG named
     * after name, overwriting any earlier file of that name.
     */
    private fun shot(activity: Activity, name: String) {
        idle(200)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        shots.mkdirs()
        File(shots, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Takes and removes the next intent that from started and asserts that it targets T. It then
     * builds T with that same intent, so the extras carry over, runs setup and idles once. If
     * nothing was started, the intent is null and the assertion line throws.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Walks from Home to its single HomeFragment, then to that fragment's single GameListFragment
     * child, then to the adapter of rv. single() throws if either fragment is missing or appears
     * twice, and requireView throws before the child has a view.
     */
    private fun games(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<GameListFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv).adapter as GameListAdapter

    @Test
    fun welcomeThenHomeThenRegisterWithTheProfileAndEachTab() {
        // Built with no intent, as a launcher start. The shot is taken before the delay, so it
        // captures the welcome screen itself.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shot(welcome, "01-welcome")
        // Lets 1.5 s of looper time pass so the welcome screen's delayed start of Home fires. The
        // splash test below waits the same interval.
        idle(1500)
        val home = next<HomeActivity>(welcome)
        // located by the stand-in: the home tab lists the games
        idleUntil { games(home).data.isNotEmpty() }
        assertEquals(listOf("雾隐山庄"), games(home).data.map { it.title })
        // With the default location, field 3 is the fourth comma-separated value, and it must
        // equal the city that CodeHelper stored after locating.
        assertEquals(System.getProperty("torvavex.location")!!.split(",")[3], CodeHelper.getLocationCityInfo().city)
        shot(home, "02-home")

        // a signed-out user tapping me, the "+" popup's post or messages goes to log in
        home.findViewById<View>(R.id.me).performClick()
        // Reading nextStartedActivity also removes the intent, so each later check sees only what
        // the next click started.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.add).performClick()
        // The "+" button opens a popup. One idle lets it show before its release_game row is taken
        // from the latest popup window.
        idle()
        shadowOf(home.application).latestPopupWindow.contentView.findViewById<View>(R.id.release_game).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.im).performClick()
        // Unlike the two checks before it, the login intent from the messages tab is followed to
        // build the login screen.
        val login = next<LoginActivity>(home)
        shot(login, "03-login")

        // register through the register screen, then complete the profile
        login.findViewById<View>(R.id.to_register).performClick()
        val register = next<com.pelvilin.scriptkilluser.home.RegisterActivity>(login)
        register.findViewById<EditText>(R.id.et_phone).setText("13700000001")
        register.findViewById<View>(R.id.btn_code).performClick()
        // The code is issued by the backend, so the test polls the store for the code recorded for
        // that phone and types in exactly that value.
        idleUntil { backend.store.lastCode("13700000001") != null }
        register.findViewById<EditText>(R.id.et_code).setText(backend.store.lastCode("13700000001"))
        register.findViewById<EditText>(R.id.et_pwd).setText("secret1")
        register.findViewById<CheckBox>(R.id.cb).isChecked = true
        shot(register, "04-register")
        register.findViewById<View>(R.id.bt_register).performClick()
        // peek leaves the intent in place for next to consume. The profile screen starts only
        // after the register reply arrives, hence the wait.
        idleUntil { shadowOf(register).peekNextStartedActivity()?.component?.className == PerfectUserInfoActivity::class.java.name }
        val profile = next<PerfectUserInfoActivity>(register)
        completeProfile(profile, "新玩家")
        shot(profile, "05-profile")
        idleUntil { shadowOf(profile).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        val signedIn = next<HomeActivity>(profile)
        // The account the backend created on register. Its nickname and profile-complete flag must
        // now hold what the profile screen sent.
        val me = backend.store.accountByPhone("13700000001")!!
        assertEquals("新玩家" to true, me.nickName to me.personPerfact)
        // The IM sign-in finishes after Home opens, so the test polls until LCChatKit's current
        // user is this account's id.
        idleUntil { LCChatKit.getInstance().currentUserId == me.id }
        assertEquals(me.id, LCChatKit.getInstance().currentUserId)

        // Taps each bottom tab in turn and saves one shot per tab. Because the condition is
        // already true, idleUntil { true } runs exactly one 20 ms idle.
        listOf(R.id.home to "06-tab-home", R.id.business to "07-tab-shops", R.id.im to "08-tab-messages", R.id.me to "09-tab-me").forEach { (tab, name) ->
            signedIn.findViewById<View>(tab).performClick()
            idleUntil { true }
            shot(signedIn, name)
        }
        // Checks only that the last tab's file was written and is not empty.
        assertTrue(File(shots, "09-tab-me.png").length() > 0)
        // located and signed in, the "+" popup's post opens the post screen
        signedIn.findViewById<View>(R.id.add).performClick()
        idle()
        // Signed in this time, the same popup's release_dynamic row starts the post screen instead
        // of login.
        shadowOf(signedIn.application).latestPopupWindow.contentView.findViewById<View>(R.id.release_dynamic).performClick()
        assertEquals(CreateDynamicActivity::class.java.name, shadowOf(signedIn).nextStartedActivity.component?.className)
    }

    @Test
    fun aSplashLeftOrBroughtBackToFrontOpensNoHome() {
        // This splash goes through pause, stop and destroy before its delay runs out, and the
        // second is created with FLAG_ACTIVITY_BROUGHT_TO_FRONT. After 1.5 s of looper time,
        // neither may have started anything.
        val left = Robolectric.buildActivity(WelcomeActivity::class.java).setup().pause().stop().destroy().get()
        val again = Robolectric.buildActivity(WelcomeActivity::class.java,
            android.content.Intent().addFlags(android.content.Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get()
        idle(1500)
        assertEquals(null, shadowOf(left).nextStartedActivity)
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun logoutAndA401SignTheUserOut() {
        // An account with a complete profile and a token issued by the backend, so Home opens
        // signed in.
        val a = backend.store.newAccount("13700000002").apply { nickName = "甲"; personPerfact = true }
        SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(a))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        SharedpreferenceManager.getInstance().saveUserData(com.pelvilin.app.uiframework.vos.UserInfo(id = a.id, phone = a.phone))
        // The Home restart is started from the application context, so the check reads the
        // application's shadow rather than home's.
        EventBus.getDefault().post(LogoutEvent(home))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // signed out on the server too; a second event, signed out already, does nothing
        idleUntil { SharedpreferenceManager.getInstance().token.isEmpty() }
        assertEquals("", SharedpreferenceManager.getInstance().token)
        assertTrue(backend.store.tokens.isEmpty())
        // With nothing stored any more, a second event starts no activity.
        EventBus.getDefault().post(LogoutEvent(home))
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // a signed-in user whose token the server no longer knows: the first call answers 401
        SharedpreferenceManager.getInstance().saveToken("expired-token")
        SharedpreferenceManager.getInstance().saveUserData(com.pelvilin.app.uiframework.vos.UserInfo(id = a.id, phone = a.phone))
        // The fresh Home's first request carries the unknown token. The 401 answer must then empty
        // the stored token.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { SharedpreferenceManager.getInstance().token.isEmpty() }
        assertEquals("", SharedpreferenceManager.getInstance().token)
    }

    @Test
    fun deepLinksOpenGameDetailsAndTheUserPage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Both paths are resolved with the application context. Each started intent must name the
        // mapped activity and carry its string extra unchanged.
        ARouter.getInstance().build("/user/GameActivity").withString("gameId", "g1").navigation(app)
        val game = shadowOf(app).nextStartedActivity
        assertEquals(GameDetailsActivity::class.java.name, game.component?.className)
        assertEquals("g1", game.getStringExtra("gameId"))
        ARouter.getInstance().build("/user/HomePageActivity").withString("userId", "u1").withInt("type", 1).navigation(app)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, page.component?.className)
        assertEquals("u1", page.getStringExtra("userId"))
    }
}
