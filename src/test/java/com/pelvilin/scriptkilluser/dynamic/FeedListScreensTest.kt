/*
 * Tests the home feed's list fragment against three posts seeded through FeedTestKit: one author
 * in city code 330100, and a second author of sex "1" with one post in 310100 and one in 330100,
 * carrying two, one and no likes. feed() hosts the fragment and posts the locationSuccess message;
 * pick opens a filter popup and taps a row. Each expected title order is waited for with settle
 * and then asserted.
 */
package com.pelvilin.scriptkilluser.dynamic

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.game.adapter.DynamicListAdapter
import com.pelvilin.scriptkilluser.home.DynamicListFragment
import com.pelvilin.scriptkilluser.home.LoginActivity
import com.pelvilin.scriptkilluser.utils.SELECT_CITY
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedListScreensTest {
    /**
     * Made new for each test, so each test gets its own backend. stop clears the stored sign-in,
     * location and city.
     */
    private lateinit var kit: FeedTestKit

    @Before
    fun start() {
        kit = FeedTestKit()
        kit.locate()
        // The selected city code is 330100, so the post in 310100 is left out of the same-city
        // tab.
        MMKV.defaultMMKV().putString(SELECT_CITY, """{"city":"杭州市","ccode":"330100"}""")
        val author = kit.account("小明")
        val her = kit.account("小芳", "1")
        kit.post(author, "杭州局")
        kit.post(her, "上海局", cityCode = "310100").likes.addAll(listOf("a", "b"))
        // The default list shows the last-added post first, and the sort test depends on these
        // like counts: two, one and none.
        kit.post(her, "西湖局").likes.add("a")
    }

    @After
    fun stop() = kit.stop()

    /** The feed as the home screen shows it, loaded once the location is known. */
    private fun feed(): Pair<AppCompatActivity, DynamicListFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DynamicListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        EventUtils.postMessage(R.id.locationSuccess)
        return activity to fragment
    }

    private fun titles(f: DynamicListFragment) = (f.binding.rv.adapter as DynamicListAdapter).data.map { it.title }

    /**
     * settle does not fail on its own, so the assertEquals here reports the actual titles when the
     * wait times out.
     */
    private fun waitFor(f: DynamicListFragment, vararg expected: String) {
        settle { titles(f) == expected.toList() }
        assertEquals(expected.toList(), titles(f))
    }

    /** Opens the popup of [tab] and picks its row [index]. */
    private fun pick(f: DynamicListFragment, tab: Int, index: Int) {
        // Waits for the fragment's pop to be showing before reading its query_wait_rv list. row
        // then waits for the holder at that position.
        f.requireView().findViewById<View>(tab).performClick()
        settle { f.pop?.isShowing == true }
        row(f.pop!!.findViewById<RecyclerView>(R.id.query_wait_rv), index).performClick()
    }

    @Test
    fun signedOutSeesTheNationwideFeedAndFriendsNeedLogin() {
        val (activity, f) = feed()
        waitFor(f, "西湖局", "上海局", "杭州局")
        val tabs = f.requireView().findViewById<RadioGroup>(R.id.rg)
        // Checking rb3 while signed out starts Login, and the group returns to rb1.
        tabs.check(R.id.rb3)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(R.id.rb1, tabs.checkedRadioButtonId)
    }

    @Test
    fun sameCityFriendsSortAndSexFilters() {
        val me = kit.signIn(kit.account("小红"))
        val (_, f) = feed()
        waitFor(f, "西湖局", "上海局", "杭州局")

        // After row 1 of the sort popup, the order follows the like counts: 2, then 1, then 0. Row
        // 2 of the sex popup then drops the post whose author has sex "0".
        pick(f, R.id.ll_sort, 1)
        waitFor(f, "上海局", "西湖局", "杭州局")
        pick(f, R.id.ll_Sex, 2)
        waitFor(f, "上海局", "西湖局")

        val tabs = f.requireView().findViewById<RadioGroup>(R.id.rg)
        tabs.check(R.id.rb2)
        // The same-city tab lists only the two 330100 posts, including the one the sex filter had
        // dropped.
        waitFor(f, "西湖局", "杭州局")
        settle { f.binding.rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, row(f.binding.rv, 0).findViewById<View>(R.id.tv_distance).visibility)

        // The follow pair is written straight into the store. The friends tab then lists just one
        // of the followed author's two posts.
        kit.store.follows.add(me.id to kit.store.accounts.values.first { it.nickName == "小芳" }.id)
        tabs.check(R.id.rb3)
        waitFor(f, "西湖局")
    }
}
