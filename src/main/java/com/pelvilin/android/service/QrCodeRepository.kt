/*
 * Fetches the QR result group for a group id: the base class builds the service proxy against the
 * client API address, and the call goes with the caller's callback through the inherited execute.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

class QrCodeRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val qrCodeService = getService(QrCodeService::class.java)

    override fun getBaseUrl(): String = ApiManager.getClientApiAddress()

    fun detailTwoCode(groupId: String, callback: RequestCallback<QrResultGroupBean>) {
        execute(qrCodeService.detailTwoCode(groupId), callback)
    }
}
