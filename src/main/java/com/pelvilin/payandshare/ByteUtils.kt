/*
 * Shrinks a bitmap to a square JPEG byte array of at most 32 KB where possible. The extension
 * function retries at lower quality. Each pass calls the private helper, which redraws the
 * top-left square into a new RGB_565 bitmap, compresses it and recycles that copy.
 */
package com.pelvilin.payandshare

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import java.io.ByteArrayOutputStream

fun Bitmap.bmpToByteArray(needRecycle: Boolean): ByteArray {
    var quality = 100
    var byteArray: ByteArray
    byteArray = bmpToByteArray(this, quality)
    // The limit is 32 * 1024 = 32768 bytes.
    while (byteArray.size > 32 * 1024) {
        // Quality drops by 10 down to 10, then by 1: 100, 90, … 10, 9, … 1.
        quality = if (quality > 10) {
            quality - 10
        } else {
            quality - 1
        }
        // After the quality-1 pass the loop ends and returns that array even if it is still over
        // the limit.
        if (quality <= 0) break
        byteArray = bmpToByteArray(this, quality)
    }

    // The source is recycled only here, since every pass redraws from it.
    if (needRecycle) this.recycle()
    return byteArray
}

private fun bmpToByteArray(bmp: Bitmap, quality: Int): ByteArray {
    var result = bmp
    var croppedWidth: Int
    var croppedHeight: Int
    // The square's side is the shorter dimension, so a 400x300 bitmap gives a 300x300 crop from
    // the top-left corner.
    if (bmp.height > bmp.width) {
        croppedWidth = bmp.width
        croppedHeight = bmp.width
    } else {
        croppedWidth = bmp.height
        croppedHeight = bmp.height
    }

    val w = Bitmap.createBitmap(croppedWidth, croppedHeight, Bitmap.Config.RGB_565)
    val canvas = Canvas(w)
    canvas.drawBitmap(
        bmp, Rect(0, 0, croppedWidth, croppedHeight),
        Rect(0, 0, croppedWidth, croppedHeight), null
    )
    result = w

    val output = ByteArrayOutputStream()
    result.compress(Bitmap.CompressFormat.JPEG, quality, output)
    // Only the temporary square is recycled here; the caller's bitmap stays usable for the next
    // pass.
    result.recycle()
    val byteArray = output.toByteArray()
    try {
        output.close() //释放资源
    } catch (e: Exception) {
        // closing an in-memory stream does not fail in practice
    }

    return byteArray
}
