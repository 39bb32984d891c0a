/*
 * Gives DynamicViewModel one method per DynamicService call. Each method builds the service call
 * from its arguments and hands the resulting Observable, with the caller's callback, to the
 * inherited execute. That means the base repository, not this class, runs the request and reports
 * its outcome to the callback. The service proxy is created once per repository and reused for
 * every call. Six methods (both detail calls, follow, like and the two deletes) pass false as a
 * third argument to execute, and the rest use its default.
 */
package com.pelvilin.scriptkilluser.dynamic

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.dynamic.bean.CommentItemBean
import com.pelvilin.scriptkilluser.dynamic.bean.ComplaintCategoryBean
import com.pelvilin.scriptkilluser.dynamic.bean.CreateDynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicDetail
import com.pelvilin.scriptkilluser.dynamic.bean.MyDynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.SaveComplaintBean

import okhttp3.RequestBody

class DynamicRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * Overrides the base-class hook so this repository reports ApiManager's client API address as
     * its base URL.
     */
    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }

    /**
     * Built when the repository is constructed, so one proxy serves every method below for the
     * lifetime of the view model that created this repository.
     */
    private val mApi = getService(DynamicService::class.java)

    //动态列表
    fun myDynamicList(requstGoodBean: HashMap<String, Any>, callback: RequestCallback<PageList<DynamicBean>>) {
        execute(mApi.myDynamicList(requstGoodBean), callback)
    }

    /**
     * Takes the same query map and returns the same result type as myDynamicList but calls the
     * ignoretoken page-list path; the caller decides which of the two to use.
     */
    fun myDynamicListIgnoretoken(requstGoodBean: HashMap<String, Any>, callback: RequestCallback<PageList<DynamicBean>>) {
        execute(mApi.myDynamicListIgnoretoken(requstGoodBean), callback)
    }

    fun getDynamicComplaintCategorys(callback: RequestCallback<MutableList<ComplaintCategoryBean>>) {
        execute(mApi.getDynamicComplaintCategorys(), callback)
    }

    fun complaint(dynamicId: String, body: SaveComplaintBean, callback: RequestCallback<Any>) {
        execute(mApi.complaint(dynamicId, body), callback)
    }

    fun createDynamic(body: CreateDynamicBean, callback: RequestCallback<Any>) {
        execute(mApi.createDynamic(body), callback)
    }

    fun dynamicDetailIgnoretoken(id: String, callback: RequestCallback<DynamicDetail>) {
        execute(mApi.dynamicDetailIgnoretoken(id), callback, false)
    }

    fun dynamicDetail(id: String, callback: RequestCallback<DynamicDetail>) {
        execute(mApi.dynamicDetail(id), callback, false)
    }

    fun getCommentList(id: String, params: HashMap<String, String>, callback: RequestCallback<PageList<CommentItemBean>>) {
        execute(mApi.getCommentList(id, params), callback)
    }

    fun commentDynamic(body: RequestBody, callback: RequestCallback<Any>) {
        execute(mApi.commentDynamic(body), callback)
    }

    fun replyComment(body: RequestBody, callback: RequestCallback<Any>) {
        execute(mApi.replyComment(body), callback)
    }

    fun dynamicConcern(id: String, callback: RequestCallback<Any>) {
        execute(mApi.dynamicConcern(id), callback, false)
    }

    fun dynamicLike(id: String, callback: RequestCallback<Any>) {
        execute(mApi.dynamicLike(id), callback, false)
    }

    fun deleteDynamic(id: String, callback: RequestCallback<Any>) {
        execute(mApi.deleteDynamic(id), callback, false)
    }

    fun deleteComment(id: String, callback: RequestCallback<Any>) {
        execute(mApi.deleteComment(id), callback, false)
    }

    fun myDynamicList2(requstGoodBean: HashMap<String, Any>, callback: RequestCallback<PageList<MyDynamicBean>>) {
        execute(mApi.myDynamicList2(requstGoodBean), callback)
    }

}
