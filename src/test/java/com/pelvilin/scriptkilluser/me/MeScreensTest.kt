/*
 * Drives the 我的 fragment and the settings screen under Robolectric and checks which screen, with
 * which extras, each tap opens, judged from the intents it starts. Screens is also used by the
 * other test classes of this package: it opens activities and tears them down after each test, and
 * stop closes them before the kit is stopped. Each test builds a fresh FeedTestKit and signs an
 * account in before opening any screen.
 */
package com.pelvilin.scriptkilluser.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit
import com.pelvilin.scriptkilluser.dynamic.ui.MyDynamicActivity
import com.pelvilin.scriptkilluser.home.HomeActivity
import com.pelvilin.scriptkilluser.home.ResetPassWordActivity
import com.pelvilin.scriptkilluser.me.ui.BillListActivity
import com.pelvilin.scriptkilluser.me.ui.ColloctionActivity
import com.pelvilin.scriptkilluser.me.ui.FollowActivity
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity
import com.pelvilin.scriptkilluser.me.ui.MyGameActivity
import com.pelvilin.scriptkilluser.me.ui.PersonInfoActivity
import com.pelvilin.scriptkilluser.me.ui.SettingActivity
import com.pelvilin.scriptkilluser.utils.LoginCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Activities a test opened, destroyed at its end so that none stays subscribed to the event bus. */
class Screens {
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * Records the controller before setup runs, so close still reaches an activity whose setup
     * throws; the activity handed back is already resumed and visible.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().visible().get()

    /**
     * Walks each activity back in the order a resumed one leaves: pause, stop, destroy.
     */
    fun close() = opened.forEach { it.pause().stop().destroy() }
}

/** 我的: the summary with its entries, and the settings with logging out. */
@RunWith(RobolectricTestRunner::class)
class MeScreensTest {
    private lateinit var kit: FeedTestKit
    private val screens = Screens()

    @Before
    fun start() {
        kit = FeedTestKit()
    }

    @After
    fun stop() {
        screens.close()
        kit.stop()
    }

    /**
     * Taps the view and takes the intent it started from the activity's shadow. Taking it removes
     * it from the queue, so the next call sees only its own tap. A tap that starts nothing gives
     * null, which the callers' component!! turns into a failure.
     */
    private fun opened(a: AppCompatActivity, v: View): Intent {
        v.performClick()
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun mySummaryAndItsEntries() {
        val me = kit.signIn(kit.account("小明"))
        val (x, y, fan) = listOf("甲", "乙", "丙").map { kit.account(it) }
        kit.store.follows += listOf(me.id to x.id, me.id to y.id, fan.id to me.id)
        val host = screens.open(AppCompatActivity::class.java)
        // A bare AppCompatActivity hosts the fragment; commitNow attaches it at once, so its views
        // can be looked up right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment.newInstance()).commitNow()
        // The nickname is filled in only once the profile has loaded, so the counts are read after
        // it shows.
        settle { host.findViewById<TextView>(R.id.nickName).text == "小明" }
        assertEquals("粉丝 1", host.findViewById<TextView>(R.id.fans).text)
        assertEquals("关注 2", host.findViewById<TextView>(R.id.follows).text)

        val title = host.findViewById<ViewGroup>(R.id.title)
        // The settings button is found as the first visible ImageButton among the title bar's
        // children, not by id.
        val settings = (0 until title.childCount).map(title::getChildAt).first { it is ImageButton && it.visibility == View.VISIBLE }
        assertEquals(SettingActivity::class.java.name, opened(host, settings).component!!.className)
        listOf(R.id.cl_colloction to ColloctionActivity::class.java, R.id.cl_my_bill to BillListActivity::class.java,
            R.id.cl_my_dynamic to MyDynamicActivity::class.java).forEach { (id, screen) ->
            assertEquals(screen.name, opened(host, host.findViewById(id)).component!!.className)
        }
        val page = opened(host, host.findViewById(R.id.iv_head_pic))
        assertEquals(HomePageActivity::class.java.name, page.component!!.className)
        // My own avatar opens the home page with type 1 and my id; other users' pages are opened
        // with type 2.
        assertEquals(1 to me.id, page.getIntExtra("type", 0) to page.getStringExtra("userId"))
        val relations = opened(host, host.findViewById(R.id.cl_relation))
        assertEquals(FollowActivity::class.java.name to 0, relations.component!!.className to relations.getIntExtra("type", -1))
        // The five game entries open the same screen and differ only by type, which is their index
        // in this list: 0 for rll_my_game up to 4 for order_evaluate. The default of -1 makes a
        // missing extra fail.
        listOf(R.id.rll_my_game, R.id.order_time, R.id.order_waiting, R.id.order_yuyue, R.id.order_evaluate).forEachIndexed { tab, id ->
            val games = opened(host, host.findViewById(id))
            assertEquals(MyGameActivity::class.java.name to tab, games.component!!.className to games.getIntExtra("type", -1))
        }
    }

    /** Logging out posts LogoutEvent; MyApp, subscribed to it, signs out and goes back to the home screen. */
    @Test
    fun settingsEntriesAndLoggingOut() {
        kit.signIn(kit.account("小明"))
        val a = screens.open(SettingActivity::class.java)
        assertEquals(PersonInfoActivity::class.java.name, opened(a, a.binding.llPersonInfo).component!!.className)
        assertEquals(ResetPassWordActivity::class.java.name, opened(a, a.binding.llChangePsw).component!!.className)
        a.binding.logout.performClick()
        // Logging out first asks for confirmation in a dialog, and only its confirm button signs
        // out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(LoginCheck.check())
        // The home screen is started from the application, not from SettingActivity, so its intent
        // is read from the application's shadow.
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
