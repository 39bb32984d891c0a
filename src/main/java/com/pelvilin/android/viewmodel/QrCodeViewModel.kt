/*
 * Exposes one QR-code lookup to the UI, passing a group id and the caller's callback straight to a
 * repository built with this ViewModel.
 */
package com.pelvilin.android.viewmodel

import android.app.Application

import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.service.QrCodeRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel

class QrCodeViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = QrCodeRepository(this)


    fun detailTwoCode(groupId: String, callback: RequestCallback<QrResultGroupBean>) {
        groupChatRepository.detailTwoCode(groupId, callback)
    }

}
