/*
 * Resolves a local thumbnail for a video chat item inside the picture library's disk cache
 * directory. A non-blank picUrl takes priority over the local video path. In both cases an
 * existing cached file is reused. Otherwise Glide loads the url, or VideoThumbMapper reads the
 * video path on the IO scheduler. SaveVideoThumbTarget or SaveVideoThumbObserver then hands the
 * resulting bitmap to the activity's saveBitmap.
 */
package com.pelvilin.module_im.leancloud.ui

import com.bumptech.glide.Glide
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Uses a cached video thumbnail if present, otherwise loads it from the picture url
 * or extracts a frame from the video file.
 */
internal class SaveVideoThumbAction(
    internal val activity: ChatActivity,
    internal val picUrl: String?,
    internal val model: ChatMsgItemViewModel
) : () -> Unit {

    override fun invoke() {
        val file = File(PictureFileUtils.getDiskCacheDir(activity))

        // mkdirs returns false when the directory already exists, so isDirectory covers that case.
        // If neither holds, nothing is done.
        if (file.mkdirs() || file.isDirectory) {

            if (!StringUtil.isNullOrWhiteSpace(picUrl)) {
                // The expected cache file is named from picUrl through getPictureFileName. Whether
                // it exists decides if a network load is needed.
                val file2 = File(file, StringUtil.getPictureFileName(picUrl!!))
                if (FileUtils.fileExists(file2.absolutePath)) {
                    model.videoThumbFilePath.set(file2.absolutePath)
                    LogUtil.e("视频缩略图已存路径====${model.videoThumbFilePath.get()}")
                } else {
                    Glide.with(activity)
                        .asBitmap()
                        .load(picUrl)
                        .into(SaveVideoThumbTarget(this))
                }

            } else if (!StringUtil.isNullOrWhiteSpace(model.videoFilePath.get())) {
                val file2 = File(file, StringUtil.getPictureFileName(model.videoFilePath.get()))
                if (FileUtils.fileExists(file2.absolutePath)) {
                    model.videoThumbFilePath.set(file2.absolutePath)
                    LogUtil.e("视频缩略图已存路径====${model.videoThumbFilePath.get()}")
                } else {
                    // The non-null assertion relies on the blank check above. Mapping runs on IO,
                    // and the bitmap is delivered on the main thread.
                    Observable.just(model.videoFilePath.get()!!)
                        .subscribeOn(Schedulers.io())
                        .map(VideoThumbMapper)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SaveVideoThumbObserver(this))
                }
            }
        }
    }
}
