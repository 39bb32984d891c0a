/*
 * Wraps the third-party authorization endpoints on the client API address; each method builds one
 * service call and passes it with its callback to the inherited execute. The fixed response_type
 * "code" and grant_type "authorization_code" follow the OAuth 2.0 authorization code flow. getCode
 * obtains a code for an account, getToken exchanges that code and the client secret for an access
 * token, and getUserInfo then uses the token.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

import java.util.HashMap

class ThirdAuthRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(ThirdAuthService::class.java)
    override fun getBaseUrl(): String = ApiManager.getClientApiAddress()

    fun getAppInfo(client_id: String, callback: RequestMultiplyCallback<AppInfoBean>) {
        execute(
            mApi.getAppInfo(client_id = client_id),
            callback
        )
    }

    /**
     * Same lookup as the one-argument overload, but also sends the web page URL.
     */
    fun getAppInfo(client_id: String, webUrl: String, callback: RequestMultiplyCallback<AppInfoBean>) {
        execute(
            mApi.getAppInfo(client_id = client_id, webUrl = webUrl),
            callback
        )
    }

    fun getCode(client_id: String, accountId: String, callback: RequestMultiplyCallback<String>) {
        execute(
            mApi.getCode(client_id = client_id, response_type = "code", accountId = accountId),
            callback
        )
    }

    fun getToken(client_id: String, secret: String, code: String, callback: RequestMultiplyCallback<AccessTokenBean>) {
        execute(
            mApi.getToken(client_id = client_id, client_secret = secret, grant_type = "authorization_code", code = code),
            callback
        )
    }

    fun getUserInfo(client_id: String, access_token: String, callback: RequestMultiplyCallback<ThirdInfoBean>) {
        // Both values travel in one map keyed by their wire names, access_token and client_id.
        val map = HashMap<String, String>()
        map.put("access_token", access_token)
        map.put("client_id", client_id)
        execute(mApi.getUserInfo(map), callback)
    }

    fun getWebUserInfo(accountId: String, client_id: String, webUrl: String, callback: RequestMultiplyCallback<ThirdInfoBean>) {
        // This web variant identifies the user by account id and page URL instead of by an access
        // token.
        val map = HashMap<String, String>()
        map.put("accountId", accountId)
        map.put("client_id", client_id)
        map.put("webUrl", webUrl)
        execute(mApi.getWebUserInfo(map), callback)
    }
}
