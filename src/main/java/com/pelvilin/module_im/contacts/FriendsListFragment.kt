/*
 * Lists people in one recycler. The list is loaded once in initView by a single request chosen by
 * the page type, and choices go to the hosting ChooseFriendsListActivity through setChooseUser.
 * Ticks live on the Contacts rows themselves, so row taps, restoreData and onChooseAllClick all
 * edit the same adapter data. The full ticked set is sent again after each tap and after
 * select-all.
 */
package com.pelvilin.module_im.contacts

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.enums.ChooseUserPageType.*
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.FragmentFriendsListBinding
import com.pelvilin.module_im.leancloud.entity.MemberInfo

/**
 * The people ChooseFriendsListActivity chooses from (friends, group members, managers, the blacklist …, by
 * page type). Single-choice pages hand over the tapped person; the others tick people and hand over the
 * ticked ones after each tap.
 */
class FriendsListFragment : BaseFragment<ContactsViewModel, FragmentFriendsListBinding>() {
    companion object {
        /**
         * This is the only shown way to set the "type" argument. pageType casts that argument
         * without a null check, so a fragment created any other way fails when the type is first
         * read.
         */
        fun newInstance(type: ChooseUserPageType) = FriendsListFragment().apply {
            arguments = Bundle().apply { putSerializable("type", type) }
        }
    }

    private val pageType by lazy { arguments?.getSerializable("type") as ChooseUserPageType }
    private var showCheckBox = false

    private val adapter = object : BaseQuickAdapter<Contacts, BaseViewHolder>(R.layout.item_list_contact) {
        override fun convert(holder: BaseViewHolder, item: Contacts) {
            holder.setText(R.id.tv_name, item.userNickname)
            // The checked state is set on every bind, because a recycled row would otherwise keep
            // the previous person's tick.
            holder.setGone(R.id.cb_check, !showCheckBox)
            holder.getView<CheckBox>(R.id.cb_check).isChecked = item.checked
            ImageLoadUtil.loadCircleImg(context, item.avatar, holder.getView<ImageView>(R.id.iv_header), R.drawable.head_def)
        }
    }

    override fun getLayoutId() = R.layout.fragment_friends_list

    override fun initVariableId() = 0

    override fun initView() {
        // Single-choice pages and the blacklist show no boxes; every other page type ticks people.
        showCheckBox = pageType !in setOf(PAGE_FRIEND_CHOOSE, PAGE_NEW_LEADER, PAGE_CHOOSE_AT_USER, PAGE_QUERY_CHAT_BY_MEMBER, PAGE_BLACK_LIST)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (showCheckBox) {
                item.checked = !item.checked
                adapter.notifyItemChanged(position)
                chosen()
            } else if (pageType != PAGE_BLACK_LIST) {
                host()?.setChooseUser(arrayListOf(item))
            }
        }
        load()
    }

    private fun host() = activity as? ChooseFriendsListActivity

    private fun load() {
        val groupId = host()?.getGroupId() ?: ""
        val page = object : RequestCallback<PageList<MemberInfo>> {
            override fun onSuccess(data: PageList<MemberInfo>?, msg: String) = show(data?.records)
        }
        val list = object : RequestCallback<List<MemberInfo>> {
            override fun onSuccess(data: List<MemberInfo>?, msg: String) = show(data)
        }
        when (pageType) {
            // Friend-based pages use the paged buddy list, and the group pages below pass the
            // host's group id. Only the default branch gets a plain list instead of a page.
            PAGE_FRIEND_CHOOSE, PAGE_CREATE_GROUP_CHAT, PAGE_CREATE_GROUP_CHAT_AND_FORWARD, PAGE_INVATE_FRIEND -> viewModel.buddyList(page)
            PAGE_BLACK_LIST -> viewModel.backList(1, 500, "", page)
            PAGE_INACTION_LIST -> viewModel.noActiveMemberList(1, 500, groupId, "", host()?.getNoActiveDays() ?: 0, page)
            PAGE_DELETE_MANAGER -> viewModel.manageMemberList(1, 500, groupId, "", page)
            PAGE_DELETE_FORBID_RECEIVE_RED_P -> viewModel.prohibitMemberList(1, 500, groupId, "", page)
            else -> viewModel.getMemberList(1, 500, groupId, "", list)
        }
    }

    private fun show(members: List<MemberInfo>?) {
        // Each MemberInfo becomes a fresh Contacts row. Missing nickName, avatar, chatId and
        // groupNickName become empty strings, while ren and p are copied as they are.
        adapter.setList(members?.map {
            Contacts().apply {
                id = it.userId; nickName = it.nickName ?: ""; avatar = it.avatar ?: ""; chatId = it.chatId ?: ""
                ren = it.remarkName; p = it.phone; groupNickName = it.groupNickName ?: ""
            }
        })
    }

    private fun chosen() {
        // Sends a new list of every ticked row in list order; with nothing ticked the list is
        // empty.
        host()?.setChooseUser(ArrayList(adapter.data.filter { it.checked }))
    }

    fun setShowCheckBox(show: Boolean) {
        showCheckBox = show
        // Rebinds every row so the boxes show or hide at once; existing ticks are kept.
        adapter.notifyDataSetChanged()
    }

    /** Unticks everyone. */
    fun restoreData() {
        adapter.data.forEach { it.checked = false }
        adapter.notifyDataSetChanged()
    }

    fun onChooseAllClick() {
        // Ticks every loaded row and then hands the full list to the host.
        adapter.data.forEach { it.checked = true }
        adapter.notifyDataSetChanged()
        chosen()
    }
}
