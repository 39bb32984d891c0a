// Stand-in for PictureSelector's image engine interface (the app's fork is not served): how the picker and the
// preview draw a picture; the app supplies com.pelvilin.app.uiframework.glide.GlideEngine.
package com.luck.picture.lib.engine

import android.content.Context
import android.widget.ImageView

interface ImageEngine {
    /** Shows url (a file path or a URL; a video gives a frame) in imageView, scaled by its scaleType. */
    fun loadImage(context: Context, url: String, imageView: ImageView)
}
