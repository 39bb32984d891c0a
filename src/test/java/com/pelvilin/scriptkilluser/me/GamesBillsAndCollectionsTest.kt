/*
 * Checks the "me" screens against FeedTestKit's stub backend with demo data seeded and an account
 * signed in: games by status tab and rating a finished one, the bill list and a bill's detail, and
 * collected shops. game() writes a game into the store with a new owner account, the demo merchant
 * and room, and the given players as members. Screens opens the activities, and stop() closes them
 * before the kit stops. Tests wait with settle, read rows through FeedTestKit.row, and after each
 * click check both the screen and the store.
 */
package com.pelvilin.scriptkilluser.me

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.app.uiframework.widget.LimitEditText
import com.pelvilin.app.uiframework.widget.StarBarView
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.business.BusinessDetailActivity
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.me.ui.BillDetailsActivity
import com.pelvilin.scriptkilluser.me.ui.BillListActivity
import com.pelvilin.scriptkilluser.me.ui.ColloctionActivity
import com.pelvilin.scriptkilluser.me.ui.GameOrderListFragment
import com.pelvilin.scriptkilluser.me.ui.MyGameActivity
import com.torvavex.stub.backend.Account
import com.torvavex.stub.backend.Game
import com.torvavex.stub.backend.GameMember
import com.torvavex.stub.backend.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** My games by status and rating one, my bills with a bill's detail, my collected shops. */
@RunWith(RobolectricTestRunner::class)
class GamesBillsAndCollectionsTest {
    private lateinit var kit: FeedTestKit
    /**
     * JUnit builds a new test instance per test, so each test gets its own Screens.
     */
    private val screens = Screens()
    private lateinit var me: Account

    @Before
    fun start() {
        kit = FeedTestKit()
        kit.store.seedDemo()
        // signIn returns the account it signed in, which is kept as me.
        me = kit.signIn(kit.account("小明"))
    }

    @After
    fun stop() {
        screens.close()
        kit.stop()
    }

    /**
     * Each game is owned by a newly created account, so me only takes part in a game when passed
     * in players.
     */
    private fun game(title: String, status: String, vararg players: Account) = Game(kit.store.nextId(), kit.account("房主").id).apply {
        this.title = title; this.status = status; peopleNum = 6
        merchantId = kit.store.merchants.keys.first(); merchantRoomId = kit.store.rooms.keys.first()
        players.forEach { members.add(GameMember(it.id, false)) }
        kit.store.games[id] = this
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun myGamesByStatusAndRatingAFinishedOne() {
        val open = game("雾隐山庄", "callTogether", me)
        val done = game("长安夜", "complete", me)
        game("别人的局", "complete")
        // Opens with a "type" of 4, and the test then reads the pager's tab at index 4.
        val a = screens.open(MyGameActivity::class.java, Intent().putExtra("type", 4))
        val vp = a.findViewById<ViewPager>(R.id.vp)
        // The pager adapter's getItem gives each tab's fragment, whose own adapter holds the
        // listed games.
        fun tab(i: Int) = (vp.adapter as FragmentLazyStatePageAdapter).getItem(i) as GameOrderListFragment
        // Only done is expected on that tab: open is not complete, and the other complete game has
        // no members.
        settle { tab(4).adapter?.data?.size == 1 }
        assertEquals(done.id, tab(4).adapter!!.getItem(0).id)
        val item = row(tab(4).binding.rv, 0)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.ll_commit).visibility)
        // Rating opens a popup window; the StarBarView rating is set directly, and the
        // LimitEditText's first child is its EditText.
        item.findViewById<View>(R.id.stvCommit).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        popup.findViewById<StarBarView>(R.id.star_view).starRating = 4f
        (popup.findViewById<LimitEditText>(R.id.let).getChildAt(0) as EditText).setText("推理很精彩")
        popup.findViewById<View>(R.id.submit).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "评价成功" }
        assertEquals(true, tab(4).adapter!!.getItem(0).isComment)
        // Ratings are keyed by game id and user id and hold the stars as an integer with the text,
        // so 4f comes back as 4.
        assertEquals(4 to "推理很精彩", kit.store.ratings[done.id to me.id])
        // the row is redrawn without its 评价 panel
        settle { row(tab(4).binding.rv, 0).findViewById<View>(R.id.ll_commit).visibility != View.VISIBLE }
        assertEquals(View.GONE, row(tab(4).binding.rv, 0).findViewById<View>(R.id.ll_commit).visibility)

        // Switching the pager to index 1 loads that tab, where the open game is expected.
        vp.currentItem = 1
        settle { tab(1).adapter?.data?.size == 1 }
        assertEquals(open.id, tab(1).adapter!!.getItem(0).id)
    }

    @Test
    fun billsAndABillsDetail() {
        val g = game("长安夜", "cancel", me)
        // One paid "bond" order of 20 on a cancelled game; the list shows two rows for it, a
        // refund of +20.0 first and the payment of -20.0 second.
        val order = Order("NO" + kit.store.nextId(), "bond", g.id, me.id, 20).also { it.paid = true; kit.store.orders[it.orderNo] = it }
        val a = screens.open(BillListActivity::class.java)
        settle { a.binding.rv.adapter!!.itemCount == 2 && a.binding.rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals("退款" to "+20.0", text(row(a.binding.rv, 0), R.id.tv_name) to text(row(a.binding.rv, 0), R.id.tv_count))
        assertEquals("付款" to "-20.0", text(row(a.binding.rv, 1), R.id.tv_name) to text(row(a.binding.rv, 1), R.id.tv_count))
        // Clicking the payment row starts BillDetailsActivity with the order number as its "id"
        // extra, and that same intent then opens the detail.
        row(a.binding.rv, 1).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(BillDetailsActivity::class.java.name to order.orderNo, intent.component!!.className to intent.getStringExtra("id"))
        val d = screens.open(BillDetailsActivity::class.java, intent)
        // The amount is shown with ¥ and one decimal, so 20 appears as "¥20.0".
        settle { text(d.window.decorView, R.id.tv_amount) == "¥20.0" }
        assertEquals("微信" to order.orderNo, text(d.window.decorView, R.id.tv_tradeType) to text(d.window.decorView, R.id.tv_payOrderNo))
    }

    @Test
    fun collectedShopsAndRemovingOne() {
        val shop = kit.store.merchants.values.first()
        // Shop follows are pairs of user id and merchant id.
        kit.store.merchantFollows += me.id to shop.id
        val a = screens.open(ColloctionActivity::class.java)
        settle { a.adapter?.data?.size == 1 }
        assertEquals(shop.merchantName, text(row(a.binding.rv, 0), R.id.tv_name))
        row(a.binding.rv, 0).performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(BusinessDetailActivity::class.java.name, detail.component!!.className)
        // Cancelling removes the follow from the store and empties the list.
        row(a.binding.rv, 0).findViewById<View>(R.id.tv_cancel).performClick()
        settle { a.adapter?.data?.isEmpty() == true }
        assertEquals(emptySet<Pair<String, String>>(), kit.store.merchantFollows)
    }
}
