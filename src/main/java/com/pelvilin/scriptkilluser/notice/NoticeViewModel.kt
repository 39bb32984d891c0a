/*
 * Holds notice state for a screen. getNoticeList fetches through NoticeRepository and publishes
 * the page into noticeList for observers. updateSingleToRead returns its result through the
 * caller's callback rather than through LiveData.
 */
package com.pelvilin.scriptkilluser.notice

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.notice.bean.NoticeBean

/**
 * @ClassName: NoticeViewModel
 */
class NoticeViewModel(application: Application) : BaseViewModel(application) {

    var noticeRepository = NoticeRepository(this)

    var noticeList = MutableLiveData<PageList<NoticeBean>>()

    fun getNoticeList(params: HashMap<String, String>) {
        noticeRepository.noticeList(params, object : RequestCallback<PageList<NoticeBean>?> {
            override fun onSuccess(data: PageList<NoticeBean>?, msg: String) {
                // Each successful load replaces the previous page, and a null data value is stored
                // as null.
                noticeList.value = data
            }
        })
    }

    fun updateSingleToRead(id: String, callback: RequestCallback<Any>) {
        noticeRepository.updateSingleToRead(id, object : RequestCallback<Any> {
            // Only onSuccess is forwarded; this wrapper invokes none of the caller's other
            // callback methods.
            override fun onSuccess(data: Any?, msg: String) {
                callback.onSuccess(data, msg)
            }
        })
    }


}
