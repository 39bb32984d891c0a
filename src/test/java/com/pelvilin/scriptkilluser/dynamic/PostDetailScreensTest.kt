/*
 * Robolectric tests of the post detail screen and the "my posts" list, backed by a FeedTestKit
 * store. Each test signs in one account and has the kit create posts for it or for another
 * account. The private open helper then starts DynamicDetailActivity with the post id and waits
 * until the title is filled. Taps on the screen's views then act on kit.store, and the test checks
 * likes, follows, comments and deletions there and on the views after settle. start() also makes
 * sure MyApp.INSTANCE is set before any detail screen is built.
 */
package com.pelvilin.scriptkilluser.dynamic

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.MyApp
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.dynamic.ui.ComplainCategoryActivity
import com.pelvilin.scriptkilluser.dynamic.ui.DynamicDetailActivity
import com.pelvilin.scriptkilluser.dynamic.ui.MyDynamicActivity
import com.torvavex.stub.backend.Dynamic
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostDetailScreensTest {
    /**
     * A new kit is created for every test; stop() ends it afterwards.
     */
    private lateinit var kit: FeedTestKit

    @Before
    fun start() {
        kit = FeedTestKit()
        // The detail screen takes the audio service from MyApp.INSTANCE: the test app, or one over it.
        val app = RuntimeEnvironment.getApplication()
        // If the Robolectric application is not a MyApp, a new MyApp is created and given the test
        // app as its base context. attachBaseContext is protected on ContextWrapper, so reflection
        // is used to call it.
        MyApp.INSTANCE = app as? MyApp ?: MyApp().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app)
        }
    }

    @After
    fun stop() = kit.stop()

    /**
     * The detail loads asynchronously; waiting for a non-empty title keeps later checks from
     * reading an empty screen.
     */
    private fun open(post: Dynamic): DynamicDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java).putExtra("id", post.id)
        return Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get().also { a ->
            settle { a.binding.tvTitle.text.isNotEmpty() }
        }
    }

    /**
     * Confirms the latest dialog; unfollowing and deleting both ask for confirmation before
     * anything is sent.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

    @Test
    fun openAPostWithPicturesOrAVideo() {
        kit.signIn(kit.account("小红"))
        val author = kit.account("小明")
        val pictures = open(kit.post(author, "周末组局"))
        assertEquals("小明", pictures.binding.tvNickname.text.toString())
        // The kit's posts carry "<title> 的正文" as their body.
        assertEquals("周末组局 的正文", pictures.binding.tvContent.text.toString())
        assertEquals(View.VISIBLE, pictures.binding.banner.visibility)
        assertEquals(View.GONE, pictures.binding.rlVideo.visibility)
        // The follow button shows on someone else's post; on the viewer's own post it is
        // INVISIBLE.
        assertEquals(View.VISIBLE, pictures.binding.tvConcern.visibility)

        // The same author's video post shows the video area instead of the picture banner.
        val video = open(kit.post(author, "开箱视频", video = true))
        assertEquals(View.VISIBLE, video.binding.rlVideo.visibility)
        assertEquals(View.GONE, video.binding.banner.visibility)
    }

    @Test
    fun commentReplyAndDeleteAComment() {
        val me = kit.signIn(kit.account("小红"))
        val post = kit.post(kit.account("小明"), "周末组局")
        val a = open(post)
        a.binding.etComment.setText("我也去")
        a.binding.tvSend.performClick()
        // The comment count appears in parentheses and refreshes only after the server round trip,
        // hence the wait.
        settle { a.binding.tvCommentNum.text.toString() == "(1)" }
        val comment = kit.store.comments.values.single()
        assertEquals(listOf(me.id, "我也去"), listOf(comment.userId, comment.content))

        // Tapping reply on a comment puts "回复<author>" into the input's hint, so the next send is
        // posted as a reply to that comment.
        row(a.binding.rv, 0).findViewById<View>(R.id.tv_reply).performClick()
        assertEquals("回复小红", a.binding.etComment.hint.toString())
        a.binding.etComment.setText("几点？")
        a.binding.tvSend.performClick()
        settle { a.binding.tvCommentNum.text.toString() == "(2)" }
        // last() relies on the store keeping comments in insertion order.
        val reply = kit.store.comments.values.last()
        assertEquals(comment, reply.replyTo)
        // The reply is listed first. Its name line joins both nicknames, and here both are 小红
        // because the account answers its own comment.
        assertEquals("小红 回复 小红", row(a.binding.rv, 0).findViewById<android.widget.TextView>(R.id.tv_name).text.toString())

        // Row 1 now holds the original comment. Deleting it drops the count from (2) to (0) and
        // empties the store, so its reply is removed along with it.
        row(a.binding.rv, 1).findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        settle { a.binding.tvCommentNum.text.toString() == "(0)" }
        assertTrue(kit.store.comments.isEmpty())
    }

    @Test
    fun likeAndFollowToggle() {
        val me = kit.signIn(kit.account("小红"))
        val author = kit.account("小明")
        val post = kit.post(author, "周末组局")
        val a = open(post)

        // The screen has two like controls, each with its own count. One like makes the count 1
        // and the second control's tap takes it back to 0.
        a.binding.llPraise.performClick()
        settle { a.binding.tvPraiseNum.text.toString() == "1" }
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf(me.id), post.likes)
        a.binding.llPraise2.performClick()
        settle { a.binding.tvPraiseNum2.text.toString() == "0" }
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast())
        assertTrue(post.likes.isEmpty())

        // Following needs no confirmation, while unfollowing goes through the dialog first.
        a.binding.tvConcern.performClick()
        settle { a.binding.tvConcern.text.toString() == "已关注" }
        assertTrue((me.id to author.id) in kit.store.follows)
        a.binding.tvConcern.performClick()
        confirm()
        settle { a.binding.tvConcern.text.toString() == "关注" }
        assertFalse((me.id to author.id) in kit.store.follows)
    }

    @Test
    fun theAuthorDeletesTheirPostOthersReportIt() {
        val me = kit.signIn(kit.account("小红"))
        val other = open(kit.post(kit.account("小明"), "别人的"))
        // On another account's post, the more menu lists a single item, and that item opens the
        // report category screen.
        other.binding.ivMore.performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        settle { menu.adapter?.itemCount == 1 }
        row(menu, 0).performClick()
        val report = shadowOf(other).nextStartedActivity
        assertEquals(ComplainCategoryActivity::class.java.name, report.component?.className)

        val mine = kit.post(me, "我的")
        val a = open(mine)
        assertEquals(View.INVISIBLE, a.binding.tvConcern.visibility)
        a.binding.ivMore.performClick()
        // On the viewer's own post the menu's row 1 is delete. After confirming it, the screen
        // closes and the post leaves the store.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick()
        confirm()
        settle { a.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(mine.id in kit.store.dynamics)
    }

    @Test
    fun myPostsByYearOpenTheirDetail() {
        val me = kit.signIn(kit.account("小红"))
        kit.post(kit.account("小明"), "别人的")
        val first = kit.post(me, "第一条")
        kit.post(me, "第二条")
        // Only the signed-in account's two posts are listed; the other account's post is left out.
        val a = Robolectric.buildActivity(MyDynamicActivity::class.java).setup().get()
        settle { a.binding.rv.adapter?.itemCount == 2 }
        // The year is the first four characters of publishTime.
        val year = first.publishTime.substring(0, 4)
        // Row 0 shows the year header, and row 1 hides it because it falls in the same year. Row 1
        // holds 第一条, so the newer post comes first.
        assertEquals(year, row(a.binding.rv, 0).findViewById<android.widget.TextView>(R.id.tv_year).text.toString())
        assertEquals(View.GONE, row(a.binding.rv, 1).findViewById<View>(R.id.tv_year).visibility)
        assertEquals("第一条", row(a.binding.rv, 1).findViewById<android.widget.TextView>(R.id.tv_content).text.toString())

        row(a.binding.rv, 1).performClick()
        // Tapping a row starts the detail screen with the post's id as the "id" extra.
        assertEquals(first.id, shadowOf(a).nextStartedActivity.getStringExtra("id"))
    }
}
