/*
 * Opens a full-screen preview of album media through PictureSelector. goPicturePreview turns each
 * album entry into a LocalMedia tagged as video or image by its URL, then pre configures the
 * viewer and opens it at the given index. Null or empty input returns before anything is opened.
 */
package com.pelvilin.scriptkilluser.utils

import android.app.Activity

import com.pelvilin.android.bean.UserAlbumBean
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.FileUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle

import java.util.ArrayList

class PreHelper {
    companion object {
        const val IMAGE_THUB = "?x-oss-process=image/resize,m_fill,h_300,w_300"//图片缩略图  
        /**
         * Inside PreHelper this name hides the top-level VIDEO_THUB of the same package, so
         * references here get this value.
         */
        const val VIDEO_THUB = "?x-image-process=image/resize,w_300,limit_0"

        fun goPicturePreview(
            activity: Activity,
            currentIndex: Int,
            medias: List<UserAlbumBean>?
        ) {
            if (medias == null || medias.isEmpty()) return
            val selectList = ArrayList<LocalMedia>()
            for (media in medias) {
                // The video check runs first and continue skips the image check, so each entry is
                // added at most once; entries that are neither type are dropped.
                if (FileUtil.isVideoFile(media?.url)) {
                    val img = LocalMedia()
                    img.path = media.url
                    img.coverImage = media.url
                    img.mimeType = "video/mp4"
                    selectList.add(img)
                    continue
                }
                if (FileUtil.isImageFile(media?.url)) {
                    val img = LocalMedia()
                    img.path = media.url
                    img.mimeType = "image/jpeg"
                    selectList.add(img)
                }
            }
            pre(activity, currentIndex, selectList)
        }

        private fun pre(activity: Activity, index: Int, imgList: ArrayList<LocalMedia>) {
            val mParameterStyle = PictureParameterStyle() //样式
            mParameterStyle.isShowTitle = false
            PictureSelector.create(activity)
                .setPictureStyle(mParameterStyle)
                .isNotPreviewDownload(true)
                .isPreviewVideo(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(index, imgList)
        }
    }


}
