// Stands in for the file meta accessor of LeanCloud's Android SDK (realtime-android, not served): the size of an
// image and the duration of audio/video that a message made from a local file (AVIMImageMessage(path),
// AVIMAudioMessage(file) …) carries. realtime-core's own accessor answers nothing, and the message then fails.
package com.torvavex.stub.leancloud

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import cn.leancloud.im.FileMetaAccessor
import cn.leancloud.utils.MimeUtils
import java.io.File

object LocalFileMeta : FileMetaAccessor {
    override fun getMimeType(url: String?): String? =
        url?.let { MimeUtils.guessMimeTypeFromExtension(it.substringAfterLast('.').lowercase()) }

    override fun getImageMeta(file: File): MutableMap<String, Any> {
        var width = 0
        var height = 0
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            width = bounds.outWidth; height = bounds.outHeight
        } catch (e: Throwable) {
            // no Android here (a plain JVM): the JDK reads the image
            javax.imageio.ImageIO.read(file)?.let { width = it.width; height = it.height }
        }
        return hashMapOf("width" to width, "height" to height, "format" to file.extension, "size" to file.length())
    }

    override fun mediaInfo(file: File): MutableMap<String, Any> {
        var seconds = 0.0
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(file.path)
            seconds = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull() ?: 0.0) / 1000
            retriever.release()
        } catch (e: Throwable) {
        }
        return hashMapOf("duration" to seconds, "format" to file.extension, "size" to file.length())
    }
}
