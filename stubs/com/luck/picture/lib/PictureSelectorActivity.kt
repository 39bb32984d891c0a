// Stand-in for the picker screen of PictureSelector (the app uses a fork no served version matches): a grid of the
// images or videos in the app's external files Pictures folder. Tapping picks (single mode: picks and closes),
// "完成" returns the chosen items; the camera button or openCamera takes a shot with the device's camera app.
// Returns RESULT_CANCELED when there is nothing to pick or no camera.
package com.luck.picture.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.MediaUtils
import java.io.File

/**
 * Unlike the library, which queries the device's MediaStore and shows the camera as the first cell
 * of its grid, this screen lists only the files of its own folder. It reads them and their video
 * metadata synchronously in onCreate, and offers the camera as a button in a bar above the grid.
 */
class PictureSelectorActivity : Activity() {
    private lateinit var model: PictureSelectionModel
    private val media = ArrayList<LocalMedia>()
    private val chosen = ArrayList<LocalMedia>()
    private var doneButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val request = PictureSelectionModel.current
        if (request != null && request.themeId != 0) setTheme(request.themeId)
        super.onCreate(savedInstanceState)
        if (request == null) {
            finish()
            return
        }
        model = request
        if (model.camera) {
            openCamera()
            return
        }
        media.addAll(listMedia())
        if (media.isEmpty()) {
            if (model.showCamera) openCamera() else finish()
            return
        }
        model.selected.forEach { old -> media.firstOrNull { it.filePath == old.filePath }?.let { chosen.add(it) } }
        setContentView(buildViews())
        updateDone()
    }

    private fun buildViews(): View {
        val cell = resources.displayMetrics.widthPixels / 3
        val grid = GridView(this)
        grid.numColumns = 3
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = media.size
            override fun getItem(position: Int) = media[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val frame = convertView as? FrameLayout ?: FrameLayout(this@PictureSelectorActivity).apply {
                    layoutParams = AbsListView.LayoutParams(-1, cell)
                    addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                    addView(CheckBox(context).apply { isClickable = false; isFocusable = false },
                        FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
                }
                val item = media[position]
                val image = frame.getChildAt(0) as ImageView
                val engine = model.engine
                if (engine != null) engine.loadImage(this@PictureSelectorActivity, item.path, image)
                else image.setImageURI(Uri.fromFile(File(item.path)))
                (frame.getChildAt(1) as CheckBox).isChecked = chosen.contains(item)
                return frame
            }
        }
        grid.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> onPick(media[position], grid) }

        val bar = LinearLayout(this)
        if (model.showCamera) bar.addView(Button(this).apply { text = "拍照"; setOnClickListener { openCamera() } })
        if (model.maxSelectNum > 1) {
            doneButton = Button(this).apply { setOnClickListener { deliver() } }
            bar.addView(doneButton)
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(grid, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    private fun onPick(item: LocalMedia, grid: GridView) {
        if (model.maxSelectNum <= 1) {
            chosen.clear()
            chosen.add(item)
            deliver()
            return
        }
        when {
            chosen.remove(item) -> Unit
            chosen.size >= model.maxSelectNum -> Toast.makeText(this, "最多选择${model.maxSelectNum}个", Toast.LENGTH_SHORT).show()
            else -> chosen.add(item)
        }
        (grid.adapter as BaseAdapter).notifyDataSetChanged()
        updateDone()
    }

    private fun updateDone() {
        doneButton?.text = "完成(${chosen.size}/${model.maxSelectNum})"
    }

    private fun deliver() {
        setResult(RESULT_OK, Intent().putExtra(PictureSelector.EXTRA_RESULT, ArrayList(chosen)))
        finish()
    }

    private fun picturesDir(): File = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, "Pictures")

    /** The folder's files of the asked kind, newest first. */
    private fun listMedia(): List<LocalMedia> {
        val video = model.chooseMode == PictureMimeType.ofVideo()
        return picturesDir().listFiles().orEmpty()
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }
            .mapNotNull { file ->
                val mime = MIME_TYPES[file.extension.lowercase()] ?: return@mapNotNull null
                if (mime.startsWith("video/") != video) null else toMedia(file, mime)
            }
            .filter { !video || model.videoMaxSecond <= 0 || it.duration <= model.videoMaxSecond * 1000L }
    }

    private fun toMedia(file: File, mime: String) = LocalMedia().apply {
        path = file.absolutePath
        filePath = file.absolutePath
        originalPath = file.absolutePath
        fileName = file.name
        mimeType = mime
        size = file.length()
        if (mime.startsWith("video/")) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(file.absolutePath)
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
                width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            } catch (e: RuntimeException) {
                // unreadable video: its sizes stay 0
            } finally {
                retriever.release()
            }
        } else {
            val imageSize = MediaUtils.getImageSizeForUrl(file.absolutePath)
            width = imageSize[0]
            height = imageSize[1]
        }
    }

    private fun openCamera() {
        try {
            // The intent carries no EXTRA_OUTPUT, so the camera app returns only a small thumbnail
            // Bitmap in the "data" extra, and that thumbnail is what onActivityResult saves as the
            // JPEG. The library instead has the camera write a full-size file.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SHOT)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show()
            if (model.camera || media.isEmpty()) finish()
        }
    }

    /** The camera app's picture is saved in the Pictures folder and returned with what was chosen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SHOT) return
        val shot = data?.extras?.get("data") as? Bitmap
        if (resultCode != RESULT_OK || shot == null) {
            if (model.camera || media.isEmpty()) finish()
            return
        }
        val dir = picturesDir().apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        chosen.add(toMedia(file, "image/jpeg"))
        deliver()
    }

    private companion object {
        const val REQUEST_SHOT = 1
        val MIME_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "webp" to "image/webp", "bmp" to "image/bmp",
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "webm" to "video/webm", "mkv" to "video/x-matroska"
        )
    }
}
