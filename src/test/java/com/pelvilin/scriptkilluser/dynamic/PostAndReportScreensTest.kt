/*
 * Robolectric tests that drive the post-creation screen and the two report screens, with a
 * FeedTestKit whose store records what the screens send. Each test signs an account in through the
 * kit and builds the activity with setup(). It then fills the photo strip by opening the picker
 * dialog and handing files over with kit.pick, and submits through the title bar's right view.
 * settle then polls until the screen finishes, and the test checks the latest toast and the single
 * record in kit.store. A fresh kit is made and located before every test and stopped after it. The
 * VideoFrames shadow is applied only to the video test.
 */
package com.pelvilin.scriptkilluser.dynamic

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.dynamic.ui.ComplainCategoryActivity
import com.pelvilin.scriptkilluser.dynamic.ui.ComplaintActivity
import com.pelvilin.scriptkilluser.dynamic.ui.CreateDynamicActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PostAndReportScreensTest {
    /**
     * Rebuilt in start() before every test, so no store contents carry over between tests.
     */
    private lateinit var kit: FeedTestKit

    @Before
    fun start() {
        kit = FeedTestKit()
        kit.locate()
    }

    @After
    fun stop() = kit.stop()

    /**
     * setup() runs the activity through create, start and resume and returns it ready for clicks.
     */
    private fun create() = Robolectric.buildActivity(CreateDynamicActivity::class.java).setup().get()

    /**
     * The photo strip's first child holds one cell per picked item plus a trailing add cell while
     * room remains: two pictures give 3 cells, while five pictures or one video give no add cell.
     */
    private fun cells(a: CreateDynamicActivity) = a.binding.lvPhoto.getChildAt(0) as LinearLayout

    /** Taps the strip's add cell and picks "图片" (0) or "视频" (1) in the dialog. */
    private fun openPicker(a: CreateDynamicActivity, kind: Int) {
        // The last cell is the add cell only while the strip has room; once the strip is full,
        // openPicker2 opens the picker from the first cell instead.
        cells(a).getChildAt(cells(a).childCount - 1).performClick()
        // row resolves the view at the given adapter position of the dialog's list; position 0 and
        // position 1 are the two media kinds.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), kind).performClick()
    }

    @Test
    fun postTwoPicturesWithTheLocatedCity() {
        val me = kit.signIn(kit.account("小红", "1"))
        val a = create()
        openPicker(a, 0)
        kit.pick(a, kit.media("a.png"), kit.media("b.png"))
        // Two pictures plus the add cell: 2 + 1 = 3.
        assertEquals(3, cells(a).childCount)
        a.binding.etTitle.setText("周末组局")
        a.binding.etContent.setText("一起玩雾隐山庄")

        // The title bar's right custom view is the publish action, and the upload behind it
        // completes asynchronously.
        a.binding.title.rightCustomView.performClick()
        // Without waiting for the finish, the toast and store checks below would run before the
        // post is saved.
        settle { a.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // single() fails on zero or on several posts, so it also proves that exactly one post was
        // created.
        val post = kit.store.dynamics.values.single()
        assertEquals(listOf(me.id, "pic", "周末组局", "一起玩雾隐山庄", "杭州市", "330100"),
            listOf(post.userId, post.type, post.title, post.content, post.city, post.cityCode))
        // One file entry per picked picture; the add cell is not uploaded.
        assertEquals(2, post.files.size())
        // The relative path resolves against the test run's working directory. Every uploaded
        // picture must serve exactly these bytes.
        val picture = java.io.File("src/main/res/mipmap/pic_def.png").readBytes().toList()
        post.files.forEach { assertEquals(picture, URL(it.asJsonObject["url"].asString).readBytes().toList()) }
    }

    /** The phone decodes a video's first frame; here every video's is a tall 300x1000 picture. */
    @Implements(MediaMetadataRetriever::class)
    class VideoFrames : ShadowMediaMetadataRetriever() {
        /**
         * Every frame request returns a 300x1000 bitmap, so the cover the screen derives starts
         * from a frame whose height is more than three times its width.
         */
        @Implementation
        override fun getFrameAtTime(): Bitmap = Bitmap.createBitmap(300, 1000, Bitmap.Config.ARGB_8888)
    }

    @Test
    @Config(shadows = [VideoFrames::class])
    fun postAVideoWithItsFirstFrameAsCover() {
        // Write access to external storage is granted before the screen handles the video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = kit.signIn(kit.account("小红"))
        val a = create()
        openPicker(a, 1)
        kit.pick(a, kit.media("v.mp4"))
        a.binding.etTitle.setText("开箱")
        a.binding.etContent.setText("新剧本到了")
        a.binding.title.rightCustomView.performClick()
        settle { a.isFinishing }
        val post = kit.store.dynamics.values.single()
        assertEquals(listOf(me.id, "mp4", "开箱", "12"), listOf(post.userId, post.type, post.title, post.videoLength))
        val video = post.files.single().asJsonObject
        assertEquals("2", video["type"].asString)
        // The uploaded video must match, byte for byte, the file sitting at cacheDir/v.mp4.
        assertEquals(File(a.cacheDir, "v.mp4").readBytes().toList(), URL(video["url"].asString).readBytes().toList())
        // the cover: the frame fitted to the 200 dp box (a tall frame gets half the width), uploaded
        val cover = BitmapFactory.decodeStream(URL(post.cover).openStream())
        // The check uses integer division, so any height-to-width ratio from 2.0 to just under 3
        // passes. The raw 300x1000 frame gives 1000/300 = 3 and would fail, so the cover must have
        // been refitted.
        assertEquals(2, cover.height / cover.width)
    }

    @Test
    fun fivePicturesOrOneVideo() {
        kit.signIn(kit.account("小红"))
        val a = create()
        openPicker(a, 0)
        // Array(5) builds p0.png through p4.png, the most the strip takes.
        kit.pick(a, *Array(5) { kit.media("p$it.png") })
        assertEquals("five pictures leave no add cell", 5, cells(a).childCount)

        // With no add cell left, the picker has to be opened from the first cell.
        openPicker2(a)
        kit.pick(a, kit.media("v.mp4"))
        // The single video replaces the five pictures, and the strip then shows one cell with no
        // add cell.
        assertEquals("one video leaves no add cell", 1, cells(a).childCount)

        a.binding.etTitle.setText("标题")
        a.binding.etContent.setText("正文")
        // The strip is opened again and the picture choice (row 0) is taken, but a video and a
        // picture are handed back together.
        cells(a).getChildAt(0).performClick()
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick()
        kit.pick(a, kit.media("v.mp4"), kit.media("p0.png"))
        a.binding.title.rightCustomView.performClick()
        assertEquals("请上传单个视频", ShadowToast.getTextOfLatestToast())
        // The mixed selection is refused before anything is sent, so the store holds no post.
        assertTrue(kit.store.dynamics.isEmpty())
    }

    /** The video choice from the first cell (the strip is full). */
    private fun openPicker2(a: CreateDynamicActivity) {
        cells(a).getChildAt(0).performClick()
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick()
    }

    @Test
    fun reportAPostWithAPhoto() {
        val me = kit.signIn(kit.account("小红"))
        val post = kit.post(kit.account("小明"), "剧本杀招人")
        val app = RuntimeEnvironment.getApplication()
        // The report flow starts from the category list, which needs the post's id as the
        // dynamicId extra.
        val categories = Robolectric.buildActivity(ComplainCategoryActivity::class.java,
            Intent(app, ComplainCategoryActivity::class.java).putExtra("dynamicId", post.id)).setup().get()
        // The categories load asynchronously, and the test waits until all four are listed.
        settle { categories.binding.rv.adapter?.itemCount == 4 }
        // Row 2 is expected to lead to complaintCategoryNo "3" and to the title 投诉_广告骚扰 on the
        // form.
        row(categories.binding.rv, 2).performClick()
        // The form is built from the intent that the category screen started, so it receives
        // whatever extras that screen passed on.
        val form = Robolectric.buildActivity(ComplaintActivity::class.java, shadowOf(categories).nextStartedActivity).setup().get()
        assertEquals("投诉_广告骚扰", form.binding.title.centerTextView.text.toString())

        // Row 0 of the form's list is the add-photo cell. After one pick the list holds the photo
        // plus that cell, which gives 2.
        row(form.binding.rv, 0).performClick()
        kit.pick(form, kit.media("proof.png"))
        assertEquals(2, form.binding.rv.adapter?.itemCount)
        form.binding.etContent.setText("发广告")
        // The counter shows the typed length against the 300 limit: 发广告 is 3 characters, so it
        // reads "3/300".
        assertEquals("3/300", form.binding.tvNum.text.toString())

        form.binding.title.rightCustomView.performClick()
        settle { form.isFinishing }
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast())
        // A successful report also closes the category screen behind the form.
        assertTrue(categories.isFinishing)
        val sent = kit.store.complaints.single()
        assertEquals(listOf(me.id, post.id, "3", "发广告"), listOf(sent["userId"], sent["dynamicId"], sent["complaintCategoryNo"], sent["complaintReason"]))
        // files is stored as a single string, so the test only checks that the picked file's name
        // appears in it.
        assertTrue((sent["files"] as String).contains("proof.png"))
    }
}
