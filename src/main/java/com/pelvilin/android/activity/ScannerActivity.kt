/*
 * Screen that first asks for the camera permission, then takes one preview frame and tries to read
 * a QR code from it with ZXing. Callers open it through either start() overload so the reply
 * carries REQUEST_CODE. A decoded code sets RESULT_OK with the text and finishes the screen. A
 * miss only changes the hint and waits for tv_scan_again to try a fresh frame. If the permission
 * is refused, the screen closes without calling setResult, so the caller receives the default
 * canceled result.
 */
package com.pelvilin.android.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.utils.PermissionRequestUtils
import com.torvavex.stub.camera.StubCamera

/**
 * 扫一扫: decodes a QR code from the camera's preview frame and returns its text under "result" to
 * the caller's onActivityResult (request code 1000).
 */
class ScannerActivity : AppCompatActivity() {

    companion object {
        /**
         * The caller's onActivityResult compares its request code with this value to pick out the
         * scan reply.
         */
        const val REQUEST_CODE = 1000

        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ScannerActivity::class.java), REQUEST_CODE)
        }

        fun start(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.context, ScannerActivity::class.java), REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        findViewById<TextView>(R.id.tv_scan_again).setOnClickListener { scan() }
        // scan() runs only after CAMERA is granted, so no frame is read before the permission
        // answer arrives.
        PermissionRequestUtils.requestPermission(this, object : PermissionRequestUtils.PermissionCallback {
            override fun onSuccessful(permissions: MutableList<String>?) {
                scan()
            }

            override fun onFailure(permissions: MutableList<String>?) {
                finish()
            }
        }, Manifest.permission.CAMERA)
    }

    /** Reads one preview frame; a found code ends the screen with its text, none leaves it open. */
    private fun scan() {
        val frame = StubCamera.takePreviewFrame()
        val text = frame?.let {
            try {
                // The frame's data is read as a luminance plane from (0,0) over its full width and
                // height, without mirroring. For a 640x480 frame, the first 640*480 bytes are
                // binarized whole.
                val source = PlanarYUVLuminanceSource(it.data, it.width, it.height, 0, 0, it.width, it.height, false)
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            }
        }
        if (text == null) {
            findViewById<TextView>(R.id.tv_scan_hint).text = "未发现二维码"
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("result", text))
        finish()
    }
}
