package com.pelvilin.app.uiframework.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

object FileUtils {
    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /**
     * A stream on a local file or, for an http(s) address, on its download; null when neither opens.
     */
    @JvmStatic
    fun getInputStream(path: String?): InputStream? {
        if (path.isNullOrEmpty()) return null
        return try {
            if (path.startsWith("http")) URL(path).openStream()
            else if (fileExists(path)) FileInputStream(path) else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The picture's size read from its header (the stream is closed); null when it isn't a picture.
     */
    @JvmStatic
    fun getImageWidthHeight(input: InputStream?): Size? {
        if (input == null) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        input.use { BitmapFactory.decodeStream(it, null, options) }
        return if (options.outWidth > 0 && options.outHeight > 0) Size(options.outWidth, options.outHeight) else null
    }

    /**
     * Writes the bitmap as JPEG to path, making its folder; false when there is nothing to write
     * or writing fails.
     */
    @JvmStatic
    fun saveBitmap(path: String, bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
    }
}
