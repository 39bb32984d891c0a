package com.pelvilin.app.uiframework.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Scaled copies of pictures, saved as JPEG under the cache folder "compress".
 */
object BitmapUtil {
    /** The longest side a scaled copy of a picked picture keeps. */
    private const val MAX_SIDE = 1280

    /**
     * A copy of the picture at filePath whose longest side is at most 1280 px, saved as fileName;
     * the copy's path (a path with no file when the picture can't be read).
     */
    @JvmStatic
    fun scaleBitmap(context: Context, filePath: String?, fileName: String?): String {
        val out = outFile(context, fileName)
        if (!FileUtils.fileExists(filePath)) return out.absolutePath
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return out.absolutePath
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        ) else bitmap
        FileUtils.saveBitmap(out.absolutePath, scaled)
        return out.absolutePath
    }

    /**
     * The bitmap scaled to width x height and saved as fileName; the copy's path.
     */
    @JvmStatic
    fun scaleBitmap(context: Context, bitmap: Bitmap, width: Int, height: Int, fileName: String?): String {
        val out = outFile(context, fileName)
        val scaled = Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
        FileUtils.saveBitmap(out.absolutePath, scaled)
        return out.absolutePath
    }

    private fun outFile(context: Context, fileName: String?): File {
        val dir = File(context.cacheDir, "compress")
        dir.mkdirs()
        val name = if (fileName.isNullOrEmpty()) "${System.currentTimeMillis()}.jpg" else fileName
        return File(dir, name)
    }
}
