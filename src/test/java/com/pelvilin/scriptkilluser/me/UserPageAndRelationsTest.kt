/*
 * Opens other users' home pages and the follows, fans and blacklist pager, and checks each action
 * both on screen and in the kit's store. In the store, follows and blacks hold (from, to) id
 * pairs, and chats maps the set of two user ids to a conversation id. Each test signs in 小明 with a
 * fresh kit. Any block or follow a test needs is written into the store before the screen opens.
 * confirm taps the confirm button of whichever dialog opened last, for actions that ask first.
 */
package com.pelvilin.scriptkilluser.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.me.adapter.UserAlbumAdapter
import com.pelvilin.scriptkilluser.me.ui.BlackListFragment
import com.pelvilin.scriptkilluser.me.ui.FansListFragment
import com.pelvilin.scriptkilluser.me.ui.FollowActivity
import com.pelvilin.scriptkilluser.me.ui.FollowListFragment
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity
import com.torvavex.stub.backend.Account
import com.torvavex.stub.leancloud.LeanCloudStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A user's home page (album, follow, chat, block) and my follows, fans and blacklist. */
@RunWith(RobolectricTestRunner::class)
class UserPageAndRelationsTest {
    private lateinit var kit: FeedTestKit
    private val screens = Screens()
    private lateinit var me: Account

    @Before
    fun start() {
        LeanCloudStub.shared()
        kit = FeedTestKit()
        me = kit.signIn(kit.account("小明"))
    }

    @After
    fun stop() {
        screens.close()
        kit.stop()
    }

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

    @Test
    fun othersPageWithAlbumFollowChatAndBlock() {
        val ta = kit.account("小红", "1").apply { constellation = "狮子座"; liveProvince = "浙江省"; liveCity = "杭州" }
        kit.post(ta, "周末组局")
        // Type 2 with a userId opens someone else's page, as opposed to type 1 for my own.
        val a = screens.open(HomePageActivity::class.java, Intent().putExtra("type", 2).putExtra("userId", ta.id))
        settle { a.findViewById<TextView>(R.id.tv_name)?.text == "小红" }
        assertEquals("狮子座" to "杭州", a.findViewById<TextView>(R.id.stv_xing).text.toString() to a.findViewById<TextView>(R.id.stv_city).text.toString())
        val album = a.binding.rv.adapter as UserAlbumAdapter
        // The album fills in after the page opens; its URLs lie under the backend's address, the
        // first one being bugu/a.png.
        settle { album.data.size == 2 }
        assertEquals("${kit.backend.url}bugu/a.png", album.data[0].url)

        a.findViewById<View>(R.id.stvFollow).performClick()
        settle { a.findViewById<TextView>(R.id.stvFollow).text == "已关注" }
        assertTrue((me.id to ta.id) in kit.store.follows)

        a.findViewById<View>(R.id.toChat).performClick()
        // Peeking leaves the intent queued, so nextStartedActivity below can still take it.
        settle { shadowOf(a).peekNextStartedActivity() != null }
        val chat = shadowOf(a).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat opens with the other user's id and the conversation the store keeps for the
        // unordered pair of ids.
        assertEquals(ta.id to kit.store.chats[setOf(me.id, ta.id)], chat.getStringExtra("conversation_receive_id") to chat.getStringExtra("conversation_id"))

        a.findViewById<View>(R.id.toolbar_rightButton).performClick()
        // Row 0 of the menu blocks, after a confirmation; blackState turns true once the block is
        // saved.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick()
        confirm()
        settle { a.blackState }
        assertTrue((me.id to ta.id) in kit.store.blacks)
    }

    @Test
    fun aUserUnblockedOnTheirPageCanBeFollowed() {
        val ta = kit.account("小红")
        kit.store.blacks += me.id to ta.id
        // The block exists before the page opens, so the page starts blocked and row 0 of the same
        // menu unblocks, here without a confirmation.
        val a = screens.open(HomePageActivity::class.java, Intent().putExtra("type", 2).putExtra("userId", ta.id))
        settle { a.blackState }
        a.findViewById<View>(R.id.toolbar_rightButton).performClick()
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick() // 取消拉黑
        settle { !a.blackState }
        a.findViewById<View>(R.id.stvFollow).performClick()
        // Following works again once the block is lifted.
        settle { a.findViewById<TextView>(R.id.stvFollow).text == "已关注" }
        assertTrue((me.id to ta.id) in kit.store.follows)
    }

    /**
     * Gives the fragment at page i from the pager's adapter; callers cast it to the list fragment
     * they expect.
     */
    private fun page(a: FollowActivity, i: Int) = ((a.findViewById<ViewPager>(R.id.vp).adapter as FragmentLazyStatePageAdapter).getItem(i))

    /**
     * Gives the page titles, which carry the counts; null until the pager has an adapter, so tests
     * can wait on them.
     */
    private fun titles(a: FollowActivity) = a.findViewById<ViewPager>(R.id.vp).adapter?.let { ad -> (0 until ad.count).map { ad.getPageTitle(it) } }

    @Test
    fun fansFollowedBackAndAFollowDropped() {
        val (friend, fan) = listOf("甲", "乙").map { kit.account(it) }
        kit.store.follows += listOf(me.id to friend.id, friend.id to me.id, fan.id to me.id)
        val a = screens.open(FollowActivity::class.java, Intent().putExtra("type", 1))
        settle { titles(a) == listOf("关注(1)", "粉丝(2)", "黑名单") }
        assertEquals(1, a.findViewById<ViewPager>(R.id.vp).currentItem)
        val fans = page(a, 1) as FansListFragment
        settle { fans.adapter?.data?.size == 2 }
        val at = fans.adapter!!.data.indexOfFirst { it.userId == fan.id }
        assertEquals("follow", fans.adapter!!.data[at].state)
        // a fan not followed back keeps the icon of their sex
        assertEquals(R.mipmap.ic_man_large, shadowOf(row(fans.binding.rv, at).findViewById<android.widget.ImageView>(R.id.iv_sex).drawable).createdFromResId)
        // Following 乙 back raises the follow count in the title to 2.
        row(fans.binding.rv, at).findViewById<View>(R.id.stv).performClick()
        settle { titles(a)?.get(0) == "关注(2)" }
        assertTrue((me.id to fan.id) in kit.store.follows)

        a.findViewById<ViewPager>(R.id.vp).currentItem = 0
        val follows = page(a, 0) as FollowListFragment
        settle { follows.adapter?.data?.size == 2 }
        val drop = follows.adapter!!.data.indexOfFirst { it.userId == friend.id }
        // Unfollowing asks for confirmation; afterwards the count drops back to 1.
        row(follows.binding.rv, drop).findViewById<View>(R.id.stv).performClick()
        confirm()
        settle { titles(a)?.get(0) == "关注(1)" }
        assertFalse((me.id to friend.id) in kit.store.follows)
        // the counts come back and the follows page stays in view
        assertEquals(0, a.findViewById<ViewPager>(R.id.vp).currentItem)
    }

    @Test
    fun blacklistedUserRemoved() {
        val x = kit.account("黑")
        kit.store.blacks += me.id to x.id
        // Type 2 opens on the blacklist, page 2.
        val a = screens.open(FollowActivity::class.java, Intent().putExtra("type", 2))
        settle { titles(a) != null }
        val black = page(a, 2) as BlackListFragment
        settle { black.adapter?.data?.size == 1 }
        // Removing a user from the blacklist needs no confirmation and empties both the list and
        // the store.
        row(black.binding.rv, 0).findViewById<View>(R.id.tv_cancel).performClick()
        settle { black.adapter?.data?.isEmpty() == true }
        assertTrue(kit.store.blacks.isEmpty())
    }
}
