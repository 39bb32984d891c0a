/*
 * Classifies a path or URL as video or image by its lower-cased file extension, and makes a scaled
 * JPEG picture copy through BitmapUtil and StringUtil.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import java.io.File

object FileUtil {
    private val VIDEO_EXT = setOf("mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "m4v", "webm", "mpeg", "mpg", "ts")
    private val IMAGE_EXT = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")

    @JvmStatic
    fun isVideoFile(path: String?): Boolean = VIDEO_EXT.contains(extension(path))

    @JvmStatic
    fun isImageFile(path: String?): Boolean = IMAGE_EXT.contains(extension(path))

    /**
     * A scaled-down JPEG copy of the picture in the cache; its path.
     */
    @JvmStatic
    fun compressPicture(context: Context, file: File): String =
        BitmapUtil.scaleBitmap(context, file.absolutePath, StringUtil.getPictureFileName(file.name))

    /**
     * Drops any query, keeps the last path segment, then the text after its last dot:
     * "a/B.JPG?x=1" gives "jpg"; a name with no dot gives "", which neither set holds.
     */
    private fun extension(path: String?): String =
        (path ?: "").substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase()
}
