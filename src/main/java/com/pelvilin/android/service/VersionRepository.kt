/*
 * Groups version and agreement requests on the client API address. The two update checks go
 * through executeQuietly, while the three agreement texts go through execute and arrive as
 * strings.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

class VersionRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(VersionService::class.java)
    override fun getBaseUrl(): String = ApiManager.getClientApiAddress()

    //版本检测
    fun newVersion(callback: RequestMultiplyCallback<VersionInfoBean>) {
        // Only the version check sends "android"; the other four requests pass the fixed string
        // "test".
        executeQuietly(mApi.newVersion("android"), callback)
    }

    //强制用户更新
    fun forceUpdate(callback: RequestMultiplyCallback<Int>) {
        executeQuietly(mApi.forceUpdate("test"), callback)
    }

    /**
     * The three agreement methods differ only in their endpoint, and each returns its text through
     * a RequestCallback.
     */
    fun privacyAgreement(callback: RequestCallback<String>) {
        execute(mApi.privacyAgreement("test"), callback)
    }

    fun userAgreement(callback: RequestCallback<String>) {
        execute(mApi.userAgreement("test"), callback)
    }

    fun userServiceAgreement(callback: RequestCallback<String>) {
        execute(mApi.userServiceAgreement("test"), callback)
    }
}
