// Stand-in for the external preview screen of the app's PictureSelector fork (not served): the given images and
// videos full screen, swiped through. A tapped video plays in the device's player (isPreviewVideo); a long-pressed
// image offers "保存图片" (through the download listener, when isNotPreviewDownload is on) and "识别二维码",
// which reads a QR code from the picture and posts a DiscernQrCodeEvent.
package com.luck.picture.lib

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.event.DiscernQrCodeEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

class PicturePreviewActivity : Activity() {
    private lateinit var model: PictureSelectionModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = PictureSelectionModel.current
        if (request == null || request.previewList.isEmpty()) {
            finish()
            return
        }
        model = request
        val items = request.previewList
        val title = TextView(this).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) }
        val pager = ViewPager(this)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size
            override fun isViewFromObject(view: View, any: Any) = view === any
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = pageView(items[position])
                container.addView(image, -1, -1)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, any: Any) = container.removeView(any as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                title.text = "${position + 1}/${items.size}"
            }
        })
        val start = intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, items.size - 1)
        pager.currentItem = start
        title.text = "${start + 1}/${items.size}"
        title.visibility = if (request.style?.isShowTitle == false) View.GONE else View.VISIBLE
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(pager, -1, -1)
            addView(title, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        })
    }

    private fun pageView(item: LocalMedia): ImageView {
        // A plain ImageView, so pages here cannot be pinch-zoomed as in PictureSelector's preview.
        val image = ImageView(this)
        val video = item.mimeType?.startsWith("video/") == true
        val shown = (if (video) item.coverImage else null) ?: item.path
        val engine = model.engine
        if (shown != null) {
            if (engine != null) engine.loadImage(this, shown, image)
            else image.setImageURI(if (File(shown).exists()) Uri.fromFile(File(shown)) else Uri.parse(shown))
        }
        if (video) {
            image.setOnClickListener { if (model.previewVideo) playVideo(item.path) }
        } else {
            image.setOnClickListener { finish() }
            image.setOnLongClickListener { offerActions(item, image); true }
        }
        return image
    }

    private fun playVideo(path: String?) {
        if (path == null) return
        val uri = if (File(path).exists()) Uri.fromFile(File(path)) else Uri.parse(path)
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "没有可以播放视频的应用", Toast.LENGTH_SHORT).show()
        } catch (e: RuntimeException) {
            // file:// of a local video is refused by newer systems
            Toast.makeText(this, "无法播放该视频", Toast.LENGTH_SHORT).show()
        }
    }

    private fun offerActions(item: LocalMedia, image: ImageView) {
        val listener = model.downloadListener
        val save = model.previewDownload && listener != null
        val actions = if (save) arrayOf("保存图片", "识别二维码") else arrayOf("识别二维码")
        AlertDialog.Builder(this).setItems(actions) { _, which ->
            if (save && which == 0) listener!!.onDownload(item.originalPath ?: item.path) else discernQrCode(image)
        }.show()
    }

    /** Reads a QR code from the picture as shown; on success posts its text and closes the preview. */
    private fun discernQrCode(image: ImageView) {
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap
        val text = bitmap?.let {
            val pixels = IntArray(it.width * it.height)
            it.getPixels(pixels, 0, it.width, 0, 0, it.width, it.height)
            try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(it.width, it.height, pixels)))).text
            } catch (e: Exception) {
                null
            }
        }
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show()
            return
        }
        EventBus.getDefault().post(DiscernQrCodeEvent(text))
        finish()
    }

    internal companion object {
        const val EXTRA_POSITION = "com.luck.picture.lib.position"
    }
}
