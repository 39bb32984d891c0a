/*
 * Turns screen actions on the feed, post detail, comment and personal post views into
 * DynamicRepository calls and publishes the results through MutableLiveData fields that the
 * screens observe. Those fields are written only from onSuccess, so a failed request leaves the
 * previous value in place. The complaint, follow, like and delete calls pass the caller's callback
 * straight through instead. A stored login token decides which detail endpoint is used and whether
 * comments load at all. Creating a post calls finishActivity on success, and adding a comment
 * reloads the first comment page.
 */
package com.pelvilin.scriptkilluser.dynamic

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.scriptkilluser.dynamic.bean.CommentItemBean
import com.pelvilin.scriptkilluser.dynamic.bean.ComplaintCategoryBean
import com.pelvilin.scriptkilluser.dynamic.bean.CreateDynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicDetail
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicItemMedia
import com.pelvilin.scriptkilluser.dynamic.bean.MyDynamicBean
import com.pelvilin.scriptkilluser.dynamic.bean.SaveComplaintBean
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.pelvilin.scriptkilluser.utils.UserInfoUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class DynamicViewModel(application: Application) : BaseViewModel(application) {

    var dynamicRepository = DynamicRepository(this)
    /**
     * Shared by myDynamicList and myDynamicListIgnoretoken. Observers cannot tell which call
     * produced a page, and when both are in flight the later response wins.
     */
    var dynamicList = MutableLiveData<PageList<DynamicBean>>()
    var complaintCategoryList = MutableLiveData<MutableList<ComplaintCategoryBean>>()
    var dynamicDetail = MutableLiveData<DynamicDetail>()
    var commentList = MutableLiveData<PageList<CommentItemBean>>()
    var myDynamicList = MutableLiveData<PageList<MyDynamicBean>>()


    fun myDynamicList(requstBean: HashMap<String, Any>) {
        dynamicRepository.myDynamicList(requstBean, object : RequestCallback<PageList<DynamicBean>> {
            override fun onSuccess(data: PageList<DynamicBean>?, msg: String) {
                // data is nullable and is stored as it arrives, so observers of these LiveData
                // fields must handle a null page.
                dynamicList.value = data
            }
        })
    }

    fun myDynamicListIgnoretoken(requstBean: HashMap<String, Any>) {
        dynamicRepository.myDynamicListIgnoretoken(requstBean, object : RequestCallback<PageList<DynamicBean>> {
            override fun onSuccess(data: PageList<DynamicBean>?, msg: String) {
                dynamicList.value = data
            }
        })
    }

    fun getDynamicComplaintCategorys() {
        dynamicRepository.getDynamicComplaintCategorys(object : RequestCallback<MutableList<ComplaintCategoryBean>> {
            override fun onSuccess(data: MutableList<ComplaintCategoryBean>?, msg: String) {
                complaintCategoryList.value = data
            }
        })
    }

    fun complaint(dynamicId: String, body: SaveComplaintBean, callback: RequestCallback<Any>) {
        dynamicRepository.complaint(dynamicId, body, callback)
    }

    /**
     * Builds a CreateDynamicBean from the form values plus the user's sex and the cached location,
     * posts it, and on success shows a toast and calls finishActivity.
     */
    fun createDynamic(type: String, title: String, content: String, medias: ArrayList<DynamicItemMedia>, cover: String, videoLength: Int) {
        val bean = CreateDynamicBean()
        bean.type = type
        // Optional fields are set only when they carry a value. An empty cover or a videoLength of
        // 0 or less leaves the bean's default, while a length of 15 is sent as the string "15".
        if (!TextUtils.isEmpty(cover)) {
            bean.cover = cover
        }
        if (videoLength > 0) {
            bean.videoLength = "$videoLength"
        }
        bean.sex = UserInfoUtils.userData?.sex
        bean.title = title
        bean.content = content
        bean.files = medias

        // Location fields are copied from CodeHelper's city info, with region stored as area,
        // ccode as cityCode and adcode as areaCode.
        var cityInfoBean = CodeHelper.getLocationCityInfo()
        bean.address = cityInfoBean.address
        bean.province = cityInfoBean.province
        bean.city = cityInfoBean.city
        bean.area = cityInfoBean.region
        bean.cityCode = cityInfoBean.ccode
        bean.areaCode = cityInfoBean.adcode
        bean.latitude = cityInfoBean.latitude
        bean.longitude = cityInfoBean.longitude

        dynamicRepository.createDynamic(bean, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.showToast("发布成功")
                finishActivity()
            }
        })
    }

    fun getDynamicDetail(id: String) {
        // TextUtils.isEmpty is true for a null or empty token, so a logged-out user gets the
        // ignoretoken detail endpoint; both branches write the same LiveData.
        if (TextUtils.isEmpty(SharedpreferenceManager.getInstance().token)) {
            dynamicRepository.dynamicDetailIgnoretoken(id, object : RequestCallback<DynamicDetail> {
                override fun onSuccess(data: DynamicDetail?, msg: String) {
                    dynamicDetail.value = data
                }
            })
        } else {
            dynamicRepository.dynamicDetail(id, object : RequestCallback<DynamicDetail> {
                override fun onSuccess(data: DynamicDetail?, msg: String) {
                    dynamicDetail.value = data
                }
            })
        }
    }

    fun attention(userId: String, callback: RequestCallback<Any>) {
        dynamicRepository.dynamicConcern(userId, callback)
    }

    fun dynamicLike(dynamicId: String, callback: RequestCallback<Any>) {
        dynamicRepository.dynamicLike(dynamicId, callback)
    }

    fun deleteDynamic(id: String, callback: RequestCallback<Any>) {
        dynamicRepository.deleteDynamic(id, callback)
    }

    fun deleteComment(id: String, callback: RequestCallback<Any>) {
        dynamicRepository.deleteComment(id, callback)
    }

    fun getCommentList(id: String, pageNum: Int, pageSize: Int) {
        // Without a token no request is made and commentList keeps its previous value, so comment
        // lists load only for logged-in users.
        if (TextUtils.isEmpty(SharedpreferenceManager.getInstance().token)) return
        val map = HashMap<String, String>()
        // Page values are sent as strings, so page 1 of 20 becomes pageNum=1 and pageSize=20. They
        // go out together with a fixed order type and the create_time order field.
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["orderType"] = "2"//排序方式
        map["orderBy"] = "c.create_time"//排序字段
        dynamicRepository.getCommentList(id, map, object : RequestCallback<PageList<CommentItemBean>> {
            override fun onSuccess(data: PageList<CommentItemBean>?, msg: String) {
                commentList.value = data
            }
        })
    }

    fun addComment(dynamicId: String, content: String, replyBean: CommentItemBean?, replyType: String?) {
        // A null replyBean posts a top-level comment on the post. Otherwise the text is sent as a
        // reply to replyBean's comment, keyed by its id, with commentType set to reply.
        if (replyBean == null) {
            val commentBean = JsonObject()
            commentBean.addProperty("dynamicId", dynamicId)
            commentBean.addProperty("content", content)
            dynamicRepository.commentDynamic(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), commentBean.toString()), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.showToast("评论成功")
                    // Reloads page 1 with 20 items, replacing commentList with the first page so
                    // the new comment appears; this reload sends nothing when no token is stored.
                    getCommentList(dynamicId, 1, 20)
                }
            })
        } else {
            val replyJson = JsonObject()
            replyJson.addProperty("dynamicCommentId", replyBean.id)
            replyJson.addProperty("commentType", "reply")
            replyJson.addProperty("content", content)
            dynamicRepository.replyComment(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), replyJson.toString()), object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    ToastHelper.showToast("回复成功")
                    getCommentList(dynamicId, 1, 20)
                }
            })
        }
    }

    //个人中心，动态列表
    fun myDynamicList2(param:HashMap<String,Any>) {
        dynamicRepository.myDynamicList2(param, object : RequestCallback<PageList<MyDynamicBean>> {
            override fun onSuccess(data: PageList<MyDynamicBean>?, msg: String) {
                myDynamicList.value = data
            }
        })
    }

}
