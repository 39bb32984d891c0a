// Stand-in for PictureSelector's com.luck.picture.lib.tools.MediaUtils (the app's fork is not served).
package com.luck.picture.lib.tools

import android.graphics.BitmapFactory

object MediaUtils {
    /** [width, height] of the image file at path (a local path), read from its header; [0, 0] when unreadable. */
    @JvmStatic
    fun getImageSizeForUrl(path: String?): IntArray {
        if (path.isNullOrEmpty()) return intArrayOf(0, 0)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }
}
