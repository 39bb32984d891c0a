/*
 * Turns a video path into a thumbnail bitmap. It picks the extraction method by whether the path
 * starts with http, so https paths take the frame-at-time branch.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.Bitmap
import com.pelvilin.app.uiframework.util.image.ImageUtils
import io.reactivex.functions.Function

internal object VideoThumbMapper : Function<String, Bitmap> {
    override fun apply(path: String): Bitmap {
        return if (!path.startsWith("http")) {
            ImageUtils.getVideoThumbnail(path)
        } else {
            ImageUtils.getVideoFrameAtTime(path)
        }
    }
}
