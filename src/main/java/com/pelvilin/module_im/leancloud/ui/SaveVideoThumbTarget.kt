/*
 * Glide target for the url branch of SaveVideoThumbAction. Once the bitmap loads, it is passed to
 * saveBitmap keyed by picUrl with type VIDEO.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class SaveVideoThumbTarget(private val outer: SaveVideoThumbAction) :
    SimpleTarget<Bitmap>() {
    override fun onResourceReady(resources: Bitmap, transition: Transition<in Bitmap>?) {
        outer.activity.saveBitmap(resources, outer.picUrl, outer.model, "VIDEO")
    }
}
