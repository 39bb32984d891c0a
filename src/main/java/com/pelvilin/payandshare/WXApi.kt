package com.pelvilin.payandshare

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * One WeChat API handle per app id, registered with WeChat when it is first asked for. Share and
 * login requests go out through it.
 */
object WXApi {
    private val apis = HashMap<String, IWXAPI>()

    @Synchronized
    fun getInstance(context: Context, appId: String): IWXAPI {
        return apis.getOrPut(appId) {
            val api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
            api.registerApp(appId)
            api
        }
    }
}
