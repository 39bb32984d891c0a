package com.pelvilin.app.uiframework.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeHelper {
    interface OnCreateQRCodeCallback {
        fun onQRCodeResult(bitmap: Bitmap?)
    }

    /**
     * Draws content as a size x size QR code in the two colours, with logo (if any) in the middle
     * at a fifth of the size, and hands it to callback at once (null when it can't be encoded).
     */
    @JvmStatic
    fun syncEncodeQRCode(
        content: String,
        size: Int,
        foregroundColor: Int,
        backgroundColor: Int,
        logo: Bitmap?,
        callback: OnCreateQRCodeCallback?
    ) {
        callback?.onQRCodeResult(encode(content, size, foregroundColor, backgroundColor, logo))
    }

    private fun encode(content: String, size: Int, foreground: Int, background: Int, logo: Bitmap?): Bitmap? {
        if (content.isEmpty() || size <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) for (x in 0 until size) {
                pixels[y * size + x] = if (matrix.get(x, y)) foreground else background
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            if (logo != null) {
                val logoSize = size / 5
                val left = (size - logoSize) / 2
                Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }
}
