/*
 * Sends local image files to an upload repository in two ways: one request per picked media item,
 * reported to the caller's callback, or a single file whose result is published through LiveData.
 */
package com.pelvilin.android.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.android.service.UploadRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

class UploadViewModel(application: Application) : BaseViewModel(application) {
    var uploadRepository = UploadRepository(this)

    var updateFileLiveData = MutableLiveData<List<UploadBean>>()

    var updateSingleFileLiveData = MutableLiveData<UploadBean>()

    fun uploadImage(
        localMedias: List<LocalMedia>,
        callback: RequestCallback<UploadBean>
    ) {
        // Each media item starts its own upload, so the callback can fire once per item; three
        // items give up to three onSuccess calls.
        for (localMedia in localMedias) {
            // Prefers the compressed path and falls back to the original path; an item with
            // neither is skipped and sends no request.
            val imagePath: String?
            if (!TextUtils.isEmpty(localMedia.compressPath)) {
                imagePath = localMedia.compressPath;
            } else {
                imagePath = localMedia.path;
            }
            if (!TextUtils.isEmpty(imagePath)) {
                val multipart = File(imagePath)
                uploadRepository.imageUpload(multipart, callback)
            }
        }
    }


    fun uploadImage(file: File) {
        uploadRepository.imageUpload(
            file,
            object : RequestCallback<UploadBean> {
                override fun onSuccess(data: UploadBean?, msg: String) {
                    // Only success is overridden, so this LiveData changes only when an upload
                    // succeeds; assigning value directly is allowed only on the main thread.
                    updateSingleFileLiveData.value = data
                }

            })
    }
}
