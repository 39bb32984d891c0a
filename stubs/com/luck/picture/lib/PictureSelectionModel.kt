// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (the app uses a fork no served version
// matches): the options of one picker, camera or preview request. The stand-in neither crops nor compresses: the
// crop/compress/animation/sound options are accepted and the files are returned as they are.
package com.luck.picture.lib

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnPreviewDownloadListener
import com.luck.picture.lib.style.PictureParameterStyle

class PictureSelectionModel internal constructor(
    private var activity: Activity?,
    internal val chooseMode: Int,
    internal val camera: Boolean
) {
    internal var themeId = 0
    internal var maxSelectNum = 9
    internal var showCamera = true
    internal var videoMaxSecond = 0
    internal var selected: List<LocalMedia> = emptyList()
    internal var engine: ImageEngine? = null
    internal var style: PictureParameterStyle? = null
    internal var previewDownload = false
    internal var previewVideo = false
    internal var downloadListener: OnPreviewDownloadListener? = null
    internal var previewList: List<LocalMedia> = emptyList()

    fun theme(themeId: Int) = apply { this.themeId = themeId }
    fun selectionMode(mode: Int) = apply { if (mode == PictureConfig.SINGLE) maxSelectNum = 1 }
    fun maxSelectNum(num: Int) = apply { maxSelectNum = num }
    fun isCamera(show: Boolean) = apply { showCamera = show }
    /** Longest video offered, in seconds (0: any). */
    fun videoMaxSecond(seconds: Int) = apply { videoMaxSecond = seconds }
    /** Items shown as already chosen. */
    fun selectionData(list: List<LocalMedia>?) = apply { selected = list.orEmpty() }
    fun selectionMedia(list: List<LocalMedia>?) = selectionData(list)
    fun imageEngine(engine: ImageEngine) = apply { this.engine = engine }
    fun loadImageEngine(engine: ImageEngine) = imageEngine(engine)
    /** Long-pressing a previewed image offers to save it through the download listener. */
    fun isNotPreviewDownload(enable: Boolean) = apply { previewDownload = enable }
    /** Tapping a previewed video plays it. */
    fun isPreviewVideo(enable: Boolean) = apply { previewVideo = enable }
    fun onPreviewDownloadListener(listener: OnPreviewDownloadListener) = apply { downloadListener = listener }

    fun isPreviewImage(enable: Boolean) = this
    fun isZoomAnim(enable: Boolean) = this
    fun isEnableCrop(enable: Boolean) = this
    fun freeStyleCropEnabled(enable: Boolean) = this
    fun circleDimmedLayer(enable: Boolean) = this
    fun showCropFrame(show: Boolean) = this
    fun showCropGrid(show: Boolean) = this
    fun isCompress(enable: Boolean) = this
    fun synOrAsy(sync: Boolean) = this
    fun minimumCompressSize(kb: Int) = this
    fun isOpenClickSound(enable: Boolean) = this
    fun isWeChatStyle(enable: Boolean) = this

    /** Opens the picker (or the camera); the chosen items come back to onActivityResult(requestCode). */
    fun forResult(requestCode: Int) {
        val from = activity ?: return
        current = this
        activity = null
        from.startActivityForResult(Intent(from, PictureSelectorActivity::class.java), requestCode)
    }

    /** Shows list full screen, starting at position. */
    fun openExternalPreview(position: Int, list: List<LocalMedia>) {
        val from = activity ?: return
        previewList = ArrayList(list)
        current = this
        activity = null
        from.startActivity(
            Intent(from, PicturePreviewActivity::class.java).putExtra(PicturePreviewActivity.EXTRA_POSITION, position)
        )
    }

    internal companion object {
        /** The request the picker or preview now open serve. */
        var current: PictureSelectionModel? = null
    }
}
