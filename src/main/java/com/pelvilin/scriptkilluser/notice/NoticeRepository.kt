/*
 * Builds notice requests against the client API address. Each method takes a call from the
 * NoticeService proxy and hands it, with the caller's callback, to the inherited execute. The
 * ViewModel given at construction is passed on to BaseRepository.
 */
package com.pelvilin.scriptkilluser.notice

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.notice.bean.NoticeBean

/**
 * @ClassName: NoticeRepository
 */
class NoticeRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * The service proxy is built once per repository through the inherited getService and reused
     * for every request.
     */
    private val mApi = getService(NoticeService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }

    fun noticeList(params: HashMap<String, String>, callback: RequestCallback<PageList<NoticeBean>>) {
        return execute(mApi.noticeList(params), callback)
    }

    fun updateSingleToRead(id: String, callback: RequestCallback<Any>) {
        execute(mApi.updateSingleToRead(id), callback, true)
    }

}
