/*
 * Uploads files to the separate upload API address rather than the client one, and both entry
 * points go through the inherited executeQuietly. A caller either passes a File, which is wrapped
 * as a multipart part here, or passes a part it has already built.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(UpdateService::class.java)
    override fun getBaseUrl(): String = ApiManager.getUploadClientApiAddress()
    /**
     * 图片上传
     */
    fun imageUpload(file: File, callback: RequestCallback<UploadBean>) {
        // The content is sent as application/octet-stream whatever the file's real type, under the
        // form field "file" with the file's own name.
        val requestBody: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        executeQuietly(mApi.uploadFile(file = body), callback)
    }

    fun imageUpload(file: MultipartBody.Part, callback: RequestCallback<UploadBean>) {
        executeQuietly(mApi.uploadFile(file = file), callback)
    }
}
