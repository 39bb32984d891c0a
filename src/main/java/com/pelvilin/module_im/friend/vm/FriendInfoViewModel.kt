/*
 * Passes friend and user requests from the screens to UserRepository and FriendRepository. Fetch
 * methods pass their own callbacks, which override only onSuccess, and write the result into a
 * LiveData or ObservableBoolean for the view to observe. Action methods such as addBuddy, delete
 * and setRemark pass the caller's callback straight through, so the caller handles both outcomes.
 * getUserInfo and getFriendInfo both write userInfo, so whichever response arrives last sets the
 * value observers see.
 */
package com.pelvilin.module_im.friend.vm

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.repository.FriendRepository

class FriendInfoViewModel(application: Application) : BaseViewModel(application) {
    var userRepository: UserRepository = UserRepository(this)
    val friendRepository: FriendRepository = FriendRepository(this)

    var userInfo: MutableLiveData<UserInfo> = MutableLiveData()
    var friendInfo: MutableLiveData<NewFriendBean> = MutableLiveData()
    var newFriendList: MutableLiveData<PageList<NewFriendBean>> = MutableLiveData()
    var isApplySuccess: MutableLiveData<String> = MutableLiveData()
    var queryFriendList: MutableLiveData<List<QueryFriendBean>> = MutableLiveData()

    /**
     * Bound to the view and updated only by getFriendInfo.
     */
    var isBlackStatus: ObservableBoolean = ObservableBoolean()

    /**
     * 获取用户信息
     */
    fun getUserInfo(accountId: String) {
        userRepository.getUserInfo(accountId, object : RequestCallback<UserInfo?> {
            override fun onSuccess(data: UserInfo?, msg: String) {
                // A null response is posted as-is, so observers must handle a null UserInfo.
                userInfo.value = data
            }
        })
    }

    /**
     * 获取好友信息
     */
    fun getFriendInfo(accountId: String) {
        friendRepository.getFriendInfo(accountId, object : RequestCallback<UserInfo?> {
            override fun onSuccess(data: UserInfo?, msg: String) {
                // Only status 2 marks the account as blacklisted; a null response or any other
                // status clears the flag, e.g. status 1 gives false.
                isBlackStatus.set(data?.status == 2)
                userInfo.value = data
            }
        })
    }

    /**
     * 添加好友
     */
    fun addBuddy(
        accountId: String?,
        regards: String?,
        applyType: String?,
        callback: RequestCallback<Any?>
    ) {
        userRepository.addBuddy(accountId, regards, applyType, callback)
    }

    /**
     *好友申请列表
     */
    fun applyList(pageNum: Int, pageSize: Int, key: String) {
        friendRepository.applyList(pageNum, pageSize, key, object : RequestCallback<PageList<NewFriendBean>?> {
            override fun onSuccess(data: PageList<NewFriendBean>?, msg: String) {
                // Replaces the whole page value each time; appending earlier pages is left to the
                // observer.
                newFriendList.value = data
            }
        })
    }

    /**
     *好友申请
     */
    fun applyOpt(id: String, accountId: String) {
        friendRepository.applyOpt(id, object : RequestCallback<Any?> {
            override fun onSuccess(data: Any?, msg: String) {
                // Posts the accountId passed in rather than the response, so observers learn which
                // applicant was accepted; repeating the same id still sets the value again.
                isApplySuccess.value = accountId
            }
        })
    }

    /**
     *群组准入申请
     */
    fun groupApprove(
        groupId: String,
        accountId: String,
        approveStatus: Int,
        callback: RequestCallback<Any?>
    ) {
        friendRepository.groupApprove(groupId, accountId, approveStatus, callback)
    }

    /** 设置联系人备注*/
    fun setRemark(jsonObject: JsonObject, callback: RequestCallback<Any?>) {
        friendRepository.setRemark(jsonObject, callback)
    }

    /**
     * 删除好友
     */
    fun delete(id: String, callback: RequestCallback<Any?>) {
        friendRepository.delete(id, callback)
    }

    /**
     * 拉黑
     */
    fun addBack(id: String, callback: RequestCallback<Any?>) {
        friendRepository.addBack(id, callback)
    }

    /* 移除黑名单 */
    fun moveOutBlack(id: String, callback: RequestCallback<Any?>) {
        // Wraps the single id in a one-element list because the request body takes a list of
        // accounts.
        friendRepository.moveOutBack(
            GroupAccountsBody(
                arrayListOf(
                    id
                )
            ), callback
        )
    }

    /* 查询是否在好友列表中 */
    fun queryAccountList(key: String) {
        friendRepository.queryAccountList(key, object : RequestCallback<Any?> {
            override fun onSuccess(data: Any?, msg: String) {
                // Casts the untyped response to a list without checking its element types; a null
                // response posts null.
                queryFriendList.value = data as List<QueryFriendBean>?
            }
        })
    }
}
