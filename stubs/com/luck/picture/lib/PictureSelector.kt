// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (the app uses a fork no served version
// matches): opens the picker, the camera or the preview for an Activity and reads the picker's result.
package com.luck.picture.lib

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle

class PictureSelector private constructor(private val activity: Activity) {

    /** The picker over the app's pictures of the given kind (PictureMimeType.ofImage()/ofVideo()). */
    fun openGallery(chooseMode: Int) = PictureSelectionModel(activity, chooseMode, false)

    /** A camera shot, returned as a one-item result. */
    fun openCamera(chooseMode: Int) = PictureSelectionModel(activity, chooseMode, true)

    /** Starts a preview chain (ended by openExternalPreview) with this style. */
    fun setPictureStyle(style: PictureParameterStyle) =
        PictureSelectionModel(activity, PictureMimeType.ofImage(), false).also { it.style = style }

    companion object {
        internal const val EXTRA_RESULT = "com.luck.picture.lib.result"

        @JvmStatic
        fun create(activity: Activity) = PictureSelector(activity)

        /** The items the picker returned in data; empty when there are none. */
        @JvmStatic
        fun obtainMultipleResult(data: Intent?): List<LocalMedia> {
            @Suppress("UNCHECKED_CAST")
            val list = data?.getSerializableExtra(EXTRA_RESULT) as? ArrayList<LocalMedia>
            return list ?: ArrayList()
        }
    }
}
