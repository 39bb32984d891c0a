package com.pelvilin.android.task

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves a picture into the Pictures folder on a background thread. The callback runs on the main thread
 * with msg.obj the saved file's path (null when nothing was saved).
 */
object SaveImageTask {
    @JvmStatic
    fun save(callback: LogicCallback, bitmap: Bitmap?) {
        Thread {
            val path = try {
                bitmap?.let {
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    dir.mkdirs()
                    val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
                    FileOutputStream(file).use { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }
                    file.absolutePath
                }
            } catch (e: IOException) {
                null
            }
            val msg = Message.obtain()
            msg.obj = path
            Handler(Looper.getMainLooper()).post { callback.call(msg) }
        }.start()
    }
}
