/*
 * Forwards third-party authorization requests from the UI to a repository created with this
 * ViewModel, passing every argument and the caller's callback unchanged. The ViewModel holds no
 * result state, so each response reaches only the callback given to that call.
 */
package com.pelvilin.android.viewmodel

import android.app.Application

import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.android.service.ThirdAuthRepository
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.BaseViewModel

class ThirdAuthViewModel(application: Application) : BaseViewModel(application) {

    var thirdAuthRepository = ThirdAuthRepository(this)

    fun getAppInfo(client_id: String, callback: RequestMultiplyCallback<AppInfoBean?>) {
        thirdAuthRepository.getAppInfo(client_id, callback)
    }

    /**
     * Same lookup as the one-argument overload, but webUrl is also passed to the repository.
     */
    fun getAppInfo(client_id: String, webUrl: String, callback: RequestMultiplyCallback<AppInfoBean?>) {
        thirdAuthRepository.getAppInfo(client_id, webUrl, callback)
    }

    fun getCode(client_id: String, accountId: String, callback: RequestMultiplyCallback<String?>) {
        thirdAuthRepository.getCode(client_id, accountId, callback)
    }

    /**
     * The repository receives client_id, secret and code in this order; swapping two of them at a
     * call site still compiles because all three are String.
     */
    fun getToken(
        client_id: String,
        secret: String,
        code: String,
        callback: RequestMultiplyCallback<AccessTokenBean?>
    ) {
        thirdAuthRepository.getToken(client_id, secret, code, callback)
    }

    fun getUserInfo(
        client_id: String,
        access_token: String,
        callback: RequestMultiplyCallback<ThirdInfoBean?>
    ) {
        thirdAuthRepository.getUserInfo(client_id, access_token, callback)
    }


    /**
     * accountId comes first here, unlike getUserInfo where client_id leads, so argument order
     * needs checking at call sites.
     */
    fun getWebUserInfo(
        accountId: String,
        client_id: String,
        webUrl: String,
        callback: RequestMultiplyCallback<ThirdInfoBean?>
    ) {
        thirdAuthRepository.getWebUserInfo(accountId, client_id, webUrl, callback)
    }
}
