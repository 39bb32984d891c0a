package com.pelvilin.app.uiframework.util.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ScreenCaptureUtil {
    /**
     * What the view shows, as a bitmap of its size.
     */
    @JvmStatic
    fun getViewBp(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
