/*
 * Holds the contacts screen's fixed rows, a header list and a footer list of ContactHeaderBean
 * entries plus share icons, and relays member and friend queries to the friend and group
 * repositories. Most query methods pass the caller's callback straight through. phoneList is
 * different: it keeps the result itself and publishes it through contactsList for observers. The
 * two init blocks and the property initializers run top to bottom, so everything declared above an
 * init block is ready when that block runs.
 */
package com.pelvilin.module_im.contacts.vm

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.ContactHeaderBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.GroupChatRepository

class ContactsViewModel(
    application: Application
) : BaseViewModel(application) {

    val friendRepository = FriendRepository(this)

    val groupChatRepository = GroupChatRepository(this)

    val headerList = ObservableArrayList<MutableList<ContactHeaderBean>>()

    val footerList = ObservableArrayList<MutableList<ContactHeaderBean>>()

    val contactsList = MutableLiveData<MutableList<Contacts>>()

    val newApplyCount = MutableLiveData<Int>()

    /**
     * The header rows are built once, at construction. newApplyCount has no value yet, so the
     * new-friend msgCount starts at 0 through the ?: 0 fallback, and later changes to
     * newApplyCount do not reach this bean. headerList holds a single element, and that element is
     * the whole row list.
     */
    init {
        headerList.add(
            mutableListOf(
                ContactHeaderBean("0", R.drawable.ic_list_new, ResUtils.getString(R.string.contact_head_new_friend),newApplyCount.value ?: 0),
                ContactHeaderBean("2", R.drawable.ic_list_groupim, ResUtils.getString(R.string.contact_head_group_chat),0),
                ContactHeaderBean("3", R.drawable.ic_list_phone, ResUtils.getString(R.string.contact_head_new_phone),0)
            )
        )

        // The footer repeats only the new-friend row, and its count also starts at 0.
        footerList.add(
            mutableListOf(
                ContactHeaderBean("0", R.drawable.ic_list_new, ResUtils.getString(R.string.contact_head_new_friend),newApplyCount.value ?: 0),
            )
        )
    }

    /**
     * 查询好友列表
     */
    fun buddyList(callback: RequestCallback<PageList<MemberInfo>>) {
        friendRepository.buddyList(callback)
    }
    /**
     * 群成员==全部成员
     */
    fun getMemberList(pageNum: Int,pageSize: Int,groupId:String,key:String,callback: RequestCallback<List<MemberInfo>>)
    {
        // This is the only member query whose callback gets a plain List instead of a PageList.
        groupChatRepository.memberList(pageNum,pageSize,groupId,key,callback)
    }
    /**
     * 群管理员成员列表
     */
    fun manageMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        groupChatRepository.manageMemberList(pageNum, pageSize, groupId, key, callback)
    }

    /**
     * 成员列表
     */
    fun noActiveMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        days: Int,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        // This takes the same paging and key arguments as the other member queries, plus a days
        // value passed through untouched.
        groupChatRepository.noActiveMemberList(pageNum, pageSize, groupId, key, days, callback)
    }

    /**
     * 群成员禁言列表
     */
    fun prohibitMemberList(pageNum: Int,pageSize: Int,groupId:String,key:String,callback: RequestCallback<PageList<MemberInfo>>)
    {
        groupChatRepository.prohibitMemberList(pageNum,pageSize,groupId,key,callback)
    }

    /**
     * 通信录
     */
    fun phoneList(phones: String) {
        friendRepository.phoneList(phones, object : RequestCallback<List<Contacts>> {
            override fun onSuccess(data: List<Contacts>?, msg: String) {
                // Only success is handled here. Null data sets contactsList to null, and otherwise
                // the list is copied into a new mutable list. Because this is a LiveData value
                // assignment, it relies on the callback arriving on the main thread.
                contactsList.value = data?.toMutableList()
            }
        })
    }

    //邀请人列表
    fun backList(pageNum: Int,pageSize: Int,key:String,callback: RequestCallback<PageList<MemberInfo>>)
    {
        friendRepository.backList(pageNum,pageSize,key,callback)
    }

    //分享图标
    val shareIcons =  mutableListOf<BottomChoiceHorizontalDialog.IconItemBean>()

    /**
     * This block must stay below the shareIcons declaration. Kotlin runs initializers in order, so
     * moving it above would touch the list before it exists. The icon ids are "1" and "2", and
     * their labels are hard-coded rather than read through ResUtils.
     */
    init {
        var list1 = mutableListOf<BottomChoiceHorizontalDialog.IconItemBean>()
        list1.add(BottomChoiceHorizontalDialog.IconItemBean("1", R.drawable.actionsheet_wechat, "微信好友"))
        list1.add(BottomChoiceHorizontalDialog.IconItemBean("2", R.drawable.actionsheet_circle, "朋友圈"))
        shareIcons.addAll(list1)
    }
}
