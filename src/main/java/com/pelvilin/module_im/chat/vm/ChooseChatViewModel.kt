/*
 * Forwards a batch of chat content and fetches a forwarded batch's details by handing each request
 * straight to a UserRepository built around this ViewModel. Results reach the caller only through
 * the RequestCallback it supplies, and nothing is cached here.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel

class ChooseChatViewModel(application: Application) : BaseViewModel(application) {
    val userRepository = UserRepository(this)
    /**
     * Bindable search text; neither method below reads it.
     */
    var keywords = androidx.databinding.ObservableField<String>()

    fun batchForward(
        batchForwardBody: BatchForwardBody,
        callback: RequestCallback<BatchForwardBean>
    ) {
        userRepository.batchForward(batchForwardBody, callback)
    }

    fun batchForwardDetail(id: String, callback: RequestCallback<List<BatchForwardModel>>) {
        userRepository.batchForwardDetail(id, callback)
    }
}
