/*
 * Opens the image URL and decodes only the image header, then emits a single [width, height] list
 * that PictureSizeObserver applies to the model.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.BitmapFactory
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.IOException
import java.net.URL

/**
 * Decodes only the bounds of the remote image and emits [width, height].
 */
internal class PictureSizeSubscriber(private val picUrl: String) : ObservableOnSubscribe<ArrayList<Int>> {
    @Throws(IOException::class)
    override fun subscribe(e: ObservableEmitter<ArrayList<Int>>) {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, no bitmap memory is allocated; only outWidth and outHeight
        // are filled.
        options.inJustDecodeBounds = true
        // use closes the stream even if decoding throws.
        URL(picUrl).openStream().use { BitmapFactory.decodeStream(it, null, options) }
        // These stay -1 when the data cannot be decoded.
        val width: Int = options.outWidth
        val height: Int = options.outHeight

        val result = ArrayList<Int>()
        result.add(width)
        result.add(height)

        e.onNext(result)
    }

}
