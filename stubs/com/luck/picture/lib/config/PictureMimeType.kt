// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (the app's fork is not served):
// the kinds of media openGallery/openCamera are asked for.
package com.luck.picture.lib.config

object PictureMimeType {
    @JvmStatic
    fun ofImage() = 1

    @JvmStatic
    fun ofVideo() = 2
}
