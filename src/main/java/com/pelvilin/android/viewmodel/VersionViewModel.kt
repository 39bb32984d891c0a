/*
 * Fetches version and agreement data. The two update checks write their outcome into LiveData
 * fields that the UI observes, while the agreement texts go to callbacks supplied by the caller.
 */
package com.pelvilin.android.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.android.service.VersionRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.BaseViewModel

class VersionViewModel(application: Application) : BaseViewModel(application) {
    val versionRepository = VersionRepository(this)
    /**
     * Null both when the server returns no data and when the request fails, so observers cannot
     * tell these two cases apart.
     */
    var versionInfoBean = MutableLiveData<VersionInfoBean?>()
    /**
     * Holds the force-update type from the server, or -1 after a failed request.
     */
    var forceType = MutableLiveData<Int?>()


    /**
     * Each call overwrites the previous value, so observers see only the latest response.
     */
    fun newVersion() =
        versionRepository.newVersion(object : RequestMultiplyCallback<VersionInfoBean?> {
            override fun onSuccess(data: VersionInfoBean?, msg: String) {
                versionInfoBean.value = data
            }

            override fun onFail(exception: BaseException) {
                versionInfoBean.value = null
            }
        })


    fun forceUpdate() =

        versionRepository.forceUpdate(object : RequestMultiplyCallback<Int?> {
            override fun onSuccess(data: Int?, msg: String) {
                forceType.value = data
            }

            override fun onFail(exception: BaseException) {
                forceType.value = -1
            }
        })


    /**
     * The three agreement methods keep no state; each one passes the caller's callback to the
     * repository.
     */
    fun privacyAgreement(
        callback: RequestCallback<String>
    ) {
        versionRepository.privacyAgreement(callback)
    }

    fun userAgreement(
        callback: RequestCallback<String>
    ) {
        versionRepository.userAgreement(callback)
    }

    fun userServiceAgreement(
        callback: RequestCallback<String>
    ) {
        versionRepository.userServiceAgreement(callback)
    }
}
