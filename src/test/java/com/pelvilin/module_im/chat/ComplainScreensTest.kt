/*
 * Walks the complaint flow against a StubBackend that also takes photo uploads, covering the
 * reason list, the notice page and the complaint form. start signs a user in and clears
 * ObsUploadUtil's cached client, so its first use in the test picks up this backend's upload
 * address. row() waits for a list position to be bound before handing back its view. The form test
 * drives a real PictureSelectorActivity to pick a photo, then checks the stored complaint and its
 * uploaded picture.
 */
package com.pelvilin.module_im.chat

import android.content.Intent
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorActivity
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ComplainActivity
import com.pelvilin.module_im.friend.signIn
import com.pelvilin.module_im.chat.activity.ComplainNoticeActivity
import com.pelvilin.module_im.chat.activity.ComplainReasonListActivity
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.torvavex.stub.backend.StubBackend
import com.torvavex.stub.leancloud.LeanCloudStub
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ComplainScreensTest {
    private lateinit var backend: StubBackend
    private lateinit var me: String

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        System.setProperty("torvavex.obs.address", backend.url)
        me = signIn(backend)
        // ObsUploadUtil keeps the client of its first use: give it one for this backend
        ObsUploadUtil::class.java.getDeclaredField("obsUploadClient").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
        System.clearProperty("torvavex.obs.address")
    }

    /**
     * The position must be laid out and bound first; the idle loop waits for that, then returns
     * the row's view.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aPickedReasonOpensTheFormAndTheNoticeIsShown() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComplainReasonListActivity::class.java)
            .putExtra("complaintType", "0").putExtra("beComplaintId", "u7")
        val list = Robolectric.buildActivity(ComplainReasonListActivity::class.java, intent).setup().get()
        // The reasons load asynchronously; the list is ready once it holds six of them.
        idleUntil { list.binding.rv.adapter?.itemCount == 6 }

        // Row 1 carries reason id "2", and the complaint type and target are passed on to the
        // form.
        row(list.binding.rv, 1).performClick()
        val form = shadowOf(list).nextStartedActivity
        assertEquals(ComplainActivity::class.java.name, form.component?.className)
        assertEquals("2", form.getStringExtra("complaintReasonId"))
        assertEquals("0", form.getStringExtra("complaintType"))
        assertEquals("u7", form.getStringExtra("beComplaintId"))

        list.binding.notice.performClick()
        // The notice screen is built from the intent the list has just started.
        val notice = Robolectric.buildActivity(ComplainNoticeActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val web = notice.findViewById<WebView>(R.id.webView)
        // The notice HTML arrives through loadDataWithBaseURL; the test waits for that call before
        // checking the text.
        idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>请如实填写举报内容"))
    }

    @Test
    fun theFormIsSentWithItsTextAndUploadedPhotos() {
        val app = RuntimeEnvironment.getApplication()
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        // Read relative to the working directory, so the test must run from the module folder; the
        // copy written to the pictures folder is what the picker lists.
        val photo = File("src/main/res/mipmap/pic_def.png").readBytes()
        File(pictures, "a.png").writeBytes(photo)
        val intent = Intent(app, ComplainActivity::class.java)
            .putExtra("complaintType", "0").putExtra("complaintReasonId", "2").putExtra("beComplaintId", "u7")
        val form = Robolectric.buildActivity(ComplainActivity::class.java, intent).setup().get()
        form.binding.etContent.setText("发广告")
        // The counter shows the 3 characters typed against a limit of 200.
        assertEquals("3/200", form.binding.tvNums.text.toString())

        // Clicks the first row to start the picker for a result, runs the picker with that intent,
        // picks grid item 0 and presses the button whose text begins with "完成". It then feeds the
        // picker's result back to the form; afterwards one photo is counted and the list holds two
        // rows.
        fun pickThePhoto() {
            row(form.binding.rv, 0).performClick()
            val pick = shadowOf(form).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick.intent).setup().get()
            val grid = picker.findViewById<View>(android.R.id.content).let { findGrid(it) }!!
            grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
            picker.findViewById<View>(android.R.id.content).let { findDone(it) }!!.performClick()
            shadowOf(form).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            assertEquals("1 张", form.binding.tvPicNums.text.toString())
            assertEquals(2, form.binding.rv.adapter?.itemCount)
        }
        pickThePhoto()
        // a picked photo shows its delete badge, and tapping it takes the photo out again
        val delete = row(form.binding.rv, 0).findViewById<View>(R.id.iv_del)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        assertEquals("0 张", form.binding.tvPicNums.text.toString())
        assertEquals(1, form.binding.rv.adapter?.itemCount)
        pickThePhoto()

        // After submitting, the test waits for the form to finish, then expects the success toast
        // and exactly one stored complaint.
        form.binding.tvSubmit.performClick()
        idleUntil { form.isFinishing }
        assertTrue(ShadowToast.showedToast("提交成功"))
        val sent = backend.store.complaints.single()
        assertEquals(listOf(me, "0", "2", "发广告", "u7"), listOf(sent["userId"], sent["type"], sent["reasonId"], sent["content"], sent["target"]))
        // The stored pics value is a url; downloading it must yield the photo bytes.
        assertEquals(photo.toList(), URL(sent["pics"] as String).readBytes().toList())
    }

    /**
     * Depth-first search for the first GridView in the view tree.
     */
    private fun findGrid(v: View): GridView? = v as? GridView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findGrid(g.getChildAt(it)) } }

    /**
     * Depth-first search for the first Button whose text starts with "完成".
     */
    private fun findDone(v: View): View? = if (v is android.widget.Button && v.text.startsWith("完成")) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findDone(g.getChildAt(it)) } }
}
