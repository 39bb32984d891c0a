package com.pelvilin.app.uiframework.util

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pelvilin.app.uiframework.glide.GlideEngine

/**
 * Opens the media choosers; the choice comes back to the activity's onActivityResult with
 * requestCode and is read with PictureSelector.obtainMultipleResult.
 */
object PicChoiceHelper {

    /**
     * Up to maxNum images, with the camera offered when isCamera; selectList is shown as already
     * chosen.
     */
    fun choiceImage(
        activity: Activity,
        maxNum: Int,
        isCamera: Boolean,
        selectList: ArrayList<LocalMedia>,
        requestCode: Int
    ) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxNum)
            .isCamera(isCamera)
            .selectionData(selectList)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(requestCode)
    }

    /**
     * Starts the video chooser named by intent, handing it selectList as the current selection
     * (extra "selectList").
     */
    fun choiceVideo(
        activity: Activity,
        selectList: ArrayList<LocalMedia>,
        intent: Intent,
        requestCode: Int
    ) {
        intent.putExtra("selectList", selectList)
        activity.startActivityForResult(intent, requestCode)
    }
}
