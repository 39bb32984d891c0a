package com.pelvilin.android.util

import com.pelvilin.scriptkilluser.utils.MyCallBack
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil

/**
 * Uploads one local file to the app's object store (ObsUploadUtil). The listener runs on the upload
 * thread; onSuccess gets the file's URL keyed by the local path.
 */
object OSSHelper {
    interface UploadListener {
        fun onProgress(progress: Double)
        fun onSuccess(urls: MutableMap<String, String>)
        fun onFailure()
    }

    fun uploadAsync(path: String?, listener: UploadListener) {
        ObsUploadUtil.getInatance().upLoadSingle(path, object : MyCallBack<String> {
            override fun callback(t: String?) {
                listener.onProgress(1.0)
                listener.onSuccess(mutableMapOf((path ?: "") to (t ?: "")))
            }

            override fun failed(t: String?) {
                listener.onFailure()
            }
        })
    }
}
