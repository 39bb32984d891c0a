/*
 * Opens the notice screen with a follow notice and a like notice for the signed-in user. It checks
 * that tapping a notice marks it read and greys its text, and that tapping the like opens the
 * post. The system list is the pager's first child; the post list appears once the second title
 * tab is tapped.
 */
package com.pelvilin.scriptkilluser.notice

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.dynamic.ui.DynamicDetailActivity
import com.pelvilin.scriptkilluser.notice.ui.NoticeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeScreensTest {
    private lateinit var kit: FeedTestKit

    @Before
    fun start() {
        kit = FeedTestKit()
    }

    @After
    fun stop() = kit.stop()

    @Test
    fun systemAndPostNoticesMarkReadAndOpenThePost() {
        val me = kit.signIn(kit.account("小红"))
        val post = kit.post(me, "周末组局")
        // The last argument is what a notice points to; for the like it is the post, which the tap
        // below opens by id.
        kit.store.notify(me.id, "follow", "小明关注了你", "u1")
        kit.store.notify(me.id, "likes", "小明赞了你的动态", post.id)
        val a = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val pager = a.findViewById<ViewPager>(R.id.vp)

        val system = pager.getChildAt(0).findViewById<RecyclerView>(R.id.rv)
        settle { system.adapter?.itemCount == 1 && system.findViewHolderForAdapterPosition(0) != null }
        val content = row(system, 0).findViewById<TextView>(R.id.tv_content)
        assertEquals("小明关注了你", content.text.toString())
        // Unread text is #333333; a tap turns it #B4B4B4 once the notice is stored as read.
        assertEquals(Color.parseColor("#333333"), content.currentTextColor)
        row(system, 0).performClick()
        // Relies on the store's notices keeping insertion order: first is the follow notice, last
        // the like.
        settle { kit.store.notices.values.first().status == "read" && content.currentTextColor == Color.parseColor("#B4B4B4") }
        assertEquals(Color.parseColor("#B4B4B4"), content.currentTextColor)

        (a.binding.title.centerCustomView as LinearLayout).getChildAt(1).performClick()
        settle { pager.currentItem == 1 && pager.childCount == 2 }
        // The post list is picked as the RecyclerView that is not the system one, since the
        // pager's child order need not follow page order.
        val posts = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.rv) }.first { it !== system }
        settle { posts.findViewHolderForAdapterPosition(0) != null }
        assertEquals("小明赞了你的动态", row(posts, 0).findViewById<TextView>(R.id.tv_content).text.toString())
        row(posts, 0).performClick()
        // The post opens at once on the tap, while marking the notice read is waited for below.
        val open = shadowOf(a).nextStartedActivity
        assertEquals(DynamicDetailActivity::class.java.name, open.component?.className)
        assertEquals(post.id, open.getStringExtra("id"))
        settle { kit.store.notices.values.last().status == "read" }
        assertEquals("read", kit.store.notices.values.last().status)
    }
}
