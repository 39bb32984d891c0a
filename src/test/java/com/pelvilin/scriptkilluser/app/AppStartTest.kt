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
import com.pelvilin.scriptkilluser.home.HomeActivity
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
 * The app as a phone starts it (README's start command): the launcher activity with MyApp, Welcome to Home,
 * log in with an account registered through the register screen, then each tab. A PNG of each screen it shows
 * goes under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var backend: StubBackend
    private val shots = File(System.getProperty("screens.dir", "target/screens"))

    @Before
    fun start() {
        backend = StubBackend.start(0)
        backend.store.seedDemo()
        System.setProperty("torvavex.api.address", backend.url)
        LeanCloudStub.shared()
        SharedpreferenceManager.getInstance().loginOut()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    private fun idle(ms: Long = 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do idle() while (!done() && System.currentTimeMillis() < end)
    }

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

    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun welcomeThenHomeThenRegisterLoginAndEachTab() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shot(welcome, "01-welcome")
        idle(1500)
        val home = next<HomeActivity>(welcome)
        shot(home, "02-home")

        // a signed-out user tapping me, the "+" popup's post or messages goes to log in
        home.findViewById<View>(R.id.me).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.add).performClick()
        idle()
        shadowOf(home.application).latestPopupWindow.contentView.findViewById<View>(R.id.release_game).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.im).performClick()
        val login = next<LoginActivity>(home)
        shot(login, "03-login")

        // register through the register screen, then log in with it
        login.findViewById<View>(R.id.to_register).performClick()
        val register = next<com.pelvilin.scriptkilluser.home.RegisterActivity>(login)
        register.findViewById<EditText>(R.id.et_phone).setText("13700000001")
        register.findViewById<View>(R.id.btn_code).performClick()
        idleUntil { backend.store.lastCode("13700000001") != null }
        register.findViewById<EditText>(R.id.et_code).setText(backend.store.lastCode("13700000001"))
        register.findViewById<EditText>(R.id.et_pwd).setText("secret1")
        register.findViewById<CheckBox>(R.id.cb).isChecked = true
        shot(register, "04-register")
        register.findViewById<View>(R.id.bt_register).performClick()
        idleUntil { backend.store.accountByPhone("13700000001") != null }
        backend.store.accountByPhone("13700000001")!!.apply { nickName = "新玩家"; personPerfact = true }

        login.findViewById<EditText>(R.id.et_phone).setText("13700000001")
        login.findViewById<EditText>(R.id.et_code).setText("secret1")
        login.findViewById<CheckBox>(R.id.cb).isChecked = true
        login.findViewById<View>(R.id.bt_login).performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        val signedIn = next<HomeActivity>(login)
        idleUntil { LCChatKit.getInstance().currentUserId == backend.store.accountByPhone("13700000001")!!.id }
        assertEquals(backend.store.accountByPhone("13700000001")!!.id, LCChatKit.getInstance().currentUserId)

        listOf(R.id.home to "05-tab-home", R.id.business to "06-tab-shops", R.id.im to "07-tab-messages", R.id.me to "08-tab-me").forEach { (tab, name) ->
            signedIn.findViewById<View>(tab).performClick()
            idleUntil { true }
            shot(signedIn, name)
        }
        assertTrue(File(shots, "08-tab-me.png").length() > 0)
    }

    @Test
    fun logoutAndA401SignTheUserOut() {
        val a = backend.store.newAccount("13700000002").apply { nickName = "甲"; personPerfact = true }
        SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(a))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        EventBus.getDefault().post(LogoutEvent(home))
        assertEquals("", SharedpreferenceManager.getInstance().token)
        assertEquals(HomeActivity::class.java.name, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        // a signed-in user whose token the server no longer knows: the first call answers 401
        SharedpreferenceManager.getInstance().saveToken("expired-token")
        SharedpreferenceManager.getInstance().saveUserData(com.pelvilin.app.uiframework.vos.UserInfo(id = a.id, phone = a.phone))
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { SharedpreferenceManager.getInstance().token.isEmpty() }
        assertEquals("", SharedpreferenceManager.getInstance().token)
    }

    @Test
    fun deepLinksOpenGameDetailsAndTheUserPage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/user/GameActivity").withString("gameId", "g1").navigation()
        val game = shadowOf(app).nextStartedActivity
        assertEquals(GameDetailsActivity::class.java.name, game.component?.className)
        assertEquals("g1", game.getStringExtra("gameId"))
        ARouter.getInstance().build("/user/HomePageActivity").withString("userId", "u1").withInt("type", 1).navigation()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, page.component?.className)
        assertEquals("u1", page.getStringExtra("userId"))
    }
}
