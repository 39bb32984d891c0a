// Stand-in for com.luck.picture.lib.listener.OnPreviewDownloadListener of the app's PictureSelector fork (not
// served): the preview hands the image the user asks to save to the app, which downloads it.
package com.luck.picture.lib.listener

fun interface OnPreviewDownloadListener {
    /** url: the original of the previewed image (its originalPath, else its path). */
    fun onDownload(url: String?)
}
