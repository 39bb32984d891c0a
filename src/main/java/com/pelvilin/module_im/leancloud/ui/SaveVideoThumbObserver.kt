/*
 * Receives the bitmap extracted by VideoThumbMapper and asks the activity to save it as a VIDEO
 * thumbnail keyed by the item's video path. Any error is printed and logged.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.Bitmap
import com.orhanobut.logger.Logger
import io.reactivex.observers.DefaultObserver

internal class SaveVideoThumbObserver(private val outer: SaveVideoThumbAction) :
    DefaultObserver<Bitmap>() {
    override fun onNext(resources: Bitmap) {
        outer.activity.saveBitmap(resources, outer.model.videoFilePath.get()!!, outer.model, "VIDEO")
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Logger.e(e.message ?: "")
    }

    override fun onComplete() {

    }

}
