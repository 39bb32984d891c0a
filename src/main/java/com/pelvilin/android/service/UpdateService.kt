/*
 * Retrofit upload of one file as a multipart POST to common/upload. The caller builds the
 * MultipartBody.Part, including its form name and file name, and receives an UploadBean back.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.app.uiframework.base.BaseResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UpdateService {

    /**
     * 文件上传
     */
    @Multipart
    @POST("common/upload")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
}
