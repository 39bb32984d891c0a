package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import permissions.dispatcher.ktx.constructPermissionsRequest

open class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {
    private var mAdapter: ChatMultiMsgAdapter? = null
    lateinit var mConversationId: String


    /**
     * Fits the bitmap into a maxSize box. Shapes more extreme than 2:1 are clamped to maxSize by
     * maxSize/2.
     */
    private fun saveBitmap(resource: Bitmap, url: String, model: ChatMsgItemViewModel, type: String) {
        val maxSize = DisplayUtil.dpToPixel(this, 200f)
        val scaleWidth: Int
        val scaleHeight: Int
        // Integer division, so this branch needs a height at least three times the width: 600x200
        // gives 3, but 500x200 gives 2 and falls through.
        if (resource.height / resource.width > 2) {
            scaleWidth = maxSize / 2
            scaleHeight = maxSize
        } else if (resource.width / resource.height > 2) {
            scaleWidth = maxSize
            scaleHeight = maxSize / 2
        } else if (resource.height > resource.width) {
            // Multiplying before dividing keeps the aspect ratio in whole pixels. With maxSize 400
            // and a 300x600 bitmap, this gives 200x400.
            scaleWidth = maxSize * resource.width / resource.height
            scaleHeight = maxSize
        } else {
            scaleWidth = maxSize
            scaleHeight = maxSize * resource.height / resource.width
        }
        val path = BitmapUtil.scaleBitmap(this, resource, scaleWidth, scaleHeight,
                StringUtil.getPictureFileName(url))
        if ("VIDEO" == type) {
            model.videoThumbFilePath.set(path)
            LCChatFilePathCacheHelp.getInstance(this)
                    .cacheVideoInfo(mConversationId, model.messageId,
                            path, model.videoFilePath.get(),
                            model.videoFilePath.get(), model.videoDuration,
                            type, model.id.get(), model.nickName.get(),
                            model.avatar.get())
        } else {
            model.picUrl.set(path)
            LCChatFilePathCacheHelp.getInstance(this)
                    .cacheImageInfo(mConversationId, model.messageId,
                            path, url,
                            model.picWidth, model.picHeight,
                            type, model.id.get(), model.nickName.get(),
                            model.avatar.get())
        }
        LogUtil.e("缓存缩略图路径====$path")
    }

    private fun saveVideoThumbImg(picUrl: String, model: ChatMsgItemViewModel) {
        constructPermissionsRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = { request -> request.proceed() },
                onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
                onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) },
                requiresPermission = {
                    // 取视频第一帧作为缩略图
                    Thread(Runnable {
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(picUrl, HashMap())
                            // A null frame leaves nothing cached and nothing set on the model.
                            retriever.frameAtTime?.let { bm ->
                                saveBitmap(bm, picUrl, model, "VIDEO")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Releasing in finally frees the retriever even when setDataSource or
                            // frame extraction throws.
                            retriever.release()
                        }
                    }).start()
                }).launch()
    }

    /**
     * 保存图片
     * @param model ChatMsgItemViewModel
     * @param isAddItem Boolean
     */
    private fun saveImageAndAddItem(model: ChatMsgItemViewModel, isAddItem: Boolean) {
        // The thumbnail URL is preferred, and picUrl is used only when it is null or empty.
        val urlAddress = if (model.thumbImageUrl.get().isNullOrEmpty())
            model.picUrl.get() else model.thumbImageUrl.get()
        if (!urlAddress.isNullOrEmpty()) {
            val file = File(PictureFileUtils.getDiskCacheDir(this))
            // mkdirs() returns false when the directory already exists, so isDirectory covers that
            // case.
            val fileSuccess = file.mkdirs() || file.isDirectory
            if (fileSuccess) {
                // The cache file name comes from the URL, so the same URL always maps to the same
                // local file.
                val picFile = File(file, StringUtil.getPictureFileName(urlAddress))
                val path = picFile.absolutePath
                if (FileUtils.fileExists(path)) {
                    val imgSize = MediaUtils.getImageSizeForUrl(path)
                    model.picWidth = imgSize[0]
                    model.picHeight = imgSize[1]
                    model.thumbImagePath.set(path)
                    if (isAddItem) {
                        //先检查是否需要插入时间
                        checkAddTimeModel(model.releaseTime)
                        mAdapter?.addData(model)
                        smoothToBottom()
                        saveTimeClearStartTime(model)
                    }
                } else {
                    val picUrl = StringUtil.getPictureFileName(urlAddress)
                    val picFile = File(PictureFileUtils.getDiskCacheDir(this), picUrl)
                    val savedFileInfo = AVFile(picUrl, urlAddress, null)
                    savedFileInfo.saveInBackground(true, object : ProgressCallback() {
                        override fun done(percentDone: Int?) {
                            // Only a report of 100 adds the item, and other progress values are
                            // ignored. Unlike the cached branch, this path leaves picWidth and
                            // picHeight unset.
                            if (percentDone == 100) {
                                model.thumbImagePath.set(picFile.absolutePath)
                                if (isAddItem) {
                                    checkAddTimeModel(model.releaseTime)
                                    mAdapter?.addData(model)
                                    smoothToBottom()
                                    saveTimeClearStartTime(model)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
