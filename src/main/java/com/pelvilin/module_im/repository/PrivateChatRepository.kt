/*
 * Wraps PrivateChatService calls for one-to-one chat: profile lookup, per-buddy chat settings,
 * collecting, sticker paging and opening a private chat. Each method builds its request and passes
 * it with the caller's callback to the inherited execute or executeQuietly, so results arrive only
 * through the callback. All methods share one service proxy, created when the repository is
 * constructed.
 */
package com.pelvilin.module_im.repository

import com.google.gson.JsonObject
import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.module_im.chat.entity.RequetColloctionManyBean
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.service.PrivateChatService

class PrivateChatRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(PrivateChatService::class.java)

    /**
     * Uses the same client API address as GroupChatRepository.
     */
    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }


    fun getPersonalInfo(userId: String, callback: RequestCallback<HomePageUserBean>) {
        execute(mApi.getPersonalInfo(userId), callback)
    }

    fun getPrivateConfig(buddyAccountId: String, callback: RequestCallback<ChatConfigBean>) {
        executeQuietly(mApi.getPrivateConfig(buddyAccountId), callback)
    }

    fun setPrivateConfig(
        buddyAccountId: String, topStatus: Int,
        disturbStatus: Int, screenshotStatus: Int, callback: RequestCallback<Any>
    ) {
        // Flags are forwarded in top, disturb, screenshot order, as in GroupChatRepository's
        // setConfig; all three are Ints, so a misordering would not be caught at compile time.
        executeQuietly(
            mApi.setPrivateConfig(buddyAccountId, topStatus, disturbStatus, screenshotStatus),
            callback
        )
    }

    fun collect(
        requestCollocationBean: RequestCollocationBean,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.collect(requestCollocationBean), callback)
    }

    fun collectMany(
        requestCollocationBean: RequetColloctionManyBean,
        callback: RequestCallback<Any>
    ) {
        // Uses a separate bean type and endpoint from collect.
        execute(mApi.collectMany(requestCollocationBean), callback)
    }


    fun getPhizList(pageNum: Int, pageSize: Int, callback: RequestCallback<PageList<EmotionGifBean>>) {
        // Paging goes out as a hand-built JSON body with numeric pageNum and pageSize, unlike the
        // string values GroupChatRepository sends for its page arguments.
        val body = JsonObject()
        body.addProperty("pageNum", pageNum)
        body.addProperty("pageSize", pageSize)
        executeQuietly(mApi.getPhizList(body.getRequestBody()), callback)
    }

    fun privateChat(userId: String, callback: RequestCallback<HomePageChatBean>) {
        // Yields a HomePageChatBean for the given user id.
        executeQuietly(mApi.privateChat(userId), callback)
    }

}
