/*
 * Blurs a Glide image by shrinking it, running a separable box blur over its packed ARGB pixels
 * and returning the small bitmap; cache key and equality make every instance interchangeable to
 * Glide.
 */
package com.pelvilin.app.uiframework.util.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation that blurs the picture: shrunk to a quarter, box-blurred three times with
 * radius 8, and drawn back at full size by the view.
 */
class GlideBlurformation(private val context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division by SCALE, at least 1 pixel: 1000x750 becomes 250x187, and 3x3 becomes
        // 1x1.
        val w = (toTransform.width / SCALE).coerceAtLeast(1)
        val h = (toTransform.height / SCALE).coerceAtLeast(1)
        // createScaledBitmap may give an immutable bitmap; the copy is mutable ARGB_8888, which
        // setPixels below needs.
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // Each round blurs rows then columns in place; three box passes come close to a Gaussian
        // blur.
        repeat(3) {
            boxBlur(pixels, w, h, true)
            boxBlur(pixels, w, h, false)
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    /** One pass of a running-sum box blur along rows (horizontal) or columns. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, horizontal: Boolean) {
        val len = if (horizontal) w else h
        val lines = if (horizontal) h else w
        val line = IntArray(len)
        for (l in 0 until lines) {
            // The line is copied first, so window sums read unblurred values while px is
            // overwritten.
            for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
            var a = 0; var r = 0; var g = 0; var b = 0
            // Primes the window for pixel 0 with its 17 neighbours, repeating the edge pixel past
            // either end.
            for (i in -RADIUS..RADIUS) {
                val c = line[i.coerceIn(0, len - 1)]
                a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
            }
            val div = RADIUS * 2 + 1
            for (i in 0 until len) {
                px[if (horizontal) l * w + i else i * w + l] =
                    (a / div shl 24) or (r / div shl 16) or (g / div shl 8) or (b / div)
                // Slides the window one step, dropping the pixel that leaves and adding the one
                // that enters, both clamped to the line.
                val out = line[(i - RADIUS).coerceIn(0, len - 1)]
                val inn = line[(i + RADIUS + 1).coerceIn(0, len - 1)]
                a += (inn ushr 24) - (out ushr 24)
                r += (inn shr 16 and 0xff) - (out shr 16 and 0xff)
                g += (inn shr 8 and 0xff) - (out shr 8 and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds only ID, since the blur takes no parameters.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideBlurformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.pelvilin.app.uiframework.util.image.GlideBlurformation"
        private const val SCALE = 4
        private const val RADIUS = 8
    }
}
