/*
 * Tests three QR code screens under Robolectric, using ZXing on both sides. The group and personal
 * code screens must render a bitmap that decodes into a QRCodeBean with the expected type and id.
 * The scanner must return the text of a code it reads from a picture file. Each test runs with a
 * StubBackend, its address property and a signed-in user; stop also clears the
 * torvavex.camera.frame property that cameraSees sets. shownCode decodes what a screen shows,
 * cameraSees writes a code picture for the scanner, and scan runs the scanner and returns its
 * result only on RESULT_OK.
 */
package com.pelvilin.module_im.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.TextView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.pelvilin.android.activity.ScannerActivity
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.module_im.R
import com.pelvilin.module_im.friend.signIn
import com.pelvilin.module_im.qrcode.activity.GroupQRCodeActivity
import com.pelvilin.module_im.qrcode.activity.QRCodeActivity
import com.pelvilin.module_im.qrcode.activity.SettingAmoutActivity
import com.pelvilin.scriptkilluser.app.idleUntil
import com.torvavex.stub.backend.GroupMember
import com.torvavex.stub.backend.ImApi
import com.torvavex.stub.backend.ImGroup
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
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class QrCodeScreensTest {
    private lateinit var backend: StubBackend
    private lateinit var me: String

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        me = signIn(backend)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
        System.clearProperty("torvavex.camera.frame")
    }

    private fun shownCode(bitmap: Bitmap): QRCodeBean {
        // Copies the bitmap's ARGB pixels row by row, with the width as stride, into the luminance
        // source ZXing reads. decode throws if it finds no code, and Gson parses the decoded text
        // as QRCodeBean JSON.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        return Gson().fromJson(text, QRCodeBean::class.java)
    }

    /** Points the camera stand-in at a picture of a QR code holding [text]. */
    private fun cameraSees(text: String) {
        // Encodes the text into a 300x300 bit matrix and paints set modules black (0) and the rest
        // white (0xFFFFFF).
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xFFFFFF)
        // deleteOnExit removes the temporary picture when the JVM exits.
        val file = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        // The picture's path goes into torvavex.camera.frame, which stop clears after every test.
        System.setProperty("torvavex.camera.frame", file.path)
    }

    /** Runs the scanner the way [Activity.startActivityForResult] would; returns its result. */
    private fun scan(request: Intent): Intent? {
        // CAMERA is granted before launch; the test then waits until the scanner finishes itself,
        // and any result code other than RESULT_OK yields null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        idleUntil { scanner.isFinishing }
        return shadowOf(scanner).resultIntent.takeIf { shadowOf(scanner).resultCode == Activity.RESULT_OK }
    }

    @Test
    fun groupCodeShowsTheGroupAndIsSaved() {
        // The group is put straight into the backend state, with me as a member whose position is
        // lord. The screen gets groupId, groupName and groupAvatar inside a bundle extra.
        val group = ImGroup("g1", "chat-g1", me, "2024-01-01 10:00:00").apply { groupName = "剧本群" }
        group.members[me] = GroupMember(me, "2024-01-01 10:00:00").apply { position = "lord" }
        ImApi.state(backend.store).groups[group.id] = group
        val bundle = Bundle().apply { putString("groupId", "g1"); putString("groupName", "剧本群"); putString("groupAvatar", "") }
        val activity = Robolectric.buildActivity(GroupQRCodeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GroupQRCodeActivity::class.java).putExtra("bundle", bundle)).setup().get()
        // The code image is set after setup, so the test waits until the drawable exists.
        idleUntil { activity.binding.ivQrCode.drawable != null }

        assertEquals("剧本群", activity.binding.tvGroupName.text.toString())
        val code = shownCode((activity.binding.ivQrCode.drawable as BitmapDrawable).bitmap)
        // The group code must decode to type 3 and carry the group's id.
        assertEquals(3, code.type)
        assertEquals("g1", code.info.id)

        activity.findViewById<TextView>(R.id.tv_save_image).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("保存成功至") == true }
        // The saved file's path is read from the toast by stripping its prefix, and the file must
        // not be empty.
        assertTrue(File(ShadowToast.getTextOfLatestToast().removePrefix("保存成功至")).length() > 0)
    }

    @Test
    fun myCodeNamesMeAndCarriesTheAmountSet() {
        // My own code decodes to type 0 with my id right after setup, with no wait.
        val activity = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get()
        val code = shownCode((activity.binding.ivQrCode.drawable as BitmapDrawable).bitmap)
        assertEquals(0, code.type)
        assertEquals(me, code.info.id)

        // The amount screen is started for SETTING_AMOUNT_CODE. It first rejects an empty amount
        // with a toast, then finishes once 12.5 is entered, and its result is handed back to the
        // code screen.
        activity.binding.tvSettingAmount.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SettingAmoutActivity.SETTING_AMOUNT_CODE, request.requestCode)
        val setting = Robolectric.buildActivity(SettingAmoutActivity::class.java, request.intent).setup().get()
        setting.binding.tvSure.performClick()
        assertTrue(ShadowToast.showedToast("请输入收款金额"))
        setting.binding.etAmount.setText("12.5")
        setting.binding.tvSure.performClick()
        assertTrue(setting.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)

        assertEquals("¥12.5", activity.binding.tvIncomeAmount.text.toString())
        // The delta is 0.0 because 12.5 is exact in binary, so the decoded money must equal it
        // exactly.
        assertEquals(12.5, shownCode((activity.binding.ivQrCode.drawable as BitmapDrawable).bitmap).info.money, 0.0)
    }

    @Test
    fun scannerReturnsTheCodeItSeesAndStaysWithoutOne() {
        val request = Intent(RuntimeEnvironment.getApplication(), ScannerActivity::class.java)
        // The frame holds type-2 JSON, which must come back unchanged as the result extra.
        cameraSees("{\"type\":2,\"info\":{\"id\":\"u9\"}}")
        assertEquals("{\"type\":2,\"info\":{\"id\":\"u9\"}}", scan(request)?.getStringExtra("result"))

        // With the frame path pointing at a file that does not exist, the scanner has nothing to
        // decode.
        System.setProperty("torvavex.camera.frame", "/no/such/picture.png")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        // Checked right after setup, with no wait: the scanner stays open and shows the 未发现二维码
        // hint.
        assertEquals(false, scanner.isFinishing)
        assertEquals("未发现二维码", scanner.findViewById<TextView>(R.id.tv_scan_hint).text.toString())
    }
}
