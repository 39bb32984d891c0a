/*
 * Loads complaint reasons and a complaint notice, and submits a complaint, turning each
 * FriendRepository callback into a LiveData update that the screen observes. Each request
 * overrides only onSuccess, so a failed call leaves its LiveData untouched. The three LiveData
 * fields are independent, and submitting does not need the reason list to have loaded.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.repository.FriendRepository

class ComplainViewModel(application: Application) : BaseViewModel(application) {

    val friendRepository = FriendRepository(this)

    val reasonList = MutableLiveData<PageList<ComplainReasonBean>>()
    val reasonNotice = MutableLiveData<String>()
    val complaintSuccess = MutableLiveData<Boolean>()

    fun complaintReasonList(pageNum: Int, pageSize: Int, type: String) {
        friendRepository.complaintReasonList(
            pageNum,
            pageSize,
            type,
            object : RequestCallback<PageList<ComplainReasonBean>> {
                override fun onSuccess(data: PageList<ComplainReasonBean>?, msg: String) {
                    // Assigning value rather than calling postValue requires the main thread. A
                    // null page from the server is passed on as null.
                    reasonList.value = data
                }
            })
    }

    fun complaintNotice() {
        friendRepository.complaintNotice(object : RequestCallback<String> {
            override fun onSuccess(data: String?, msg: String) {
                reasonNotice.value = data
            }
        })
    }

    fun complaint(
        complaintType: String,
        complaintReasonId: String,
        complaintContent: String,
        beComplaintId: String,
        pics: String
    ) {
        friendRepository.complaint(
            complaintType,
            complaintReasonId,
            complaintContent,
            beComplaintId,
            pics,
            object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    // Set to true on each success and never reset to false here, so observers only
                    // ever see success.
                    complaintSuccess.value = true
                }
            })
    }
}
