/*
 * Shows a paged list of group chats for one group type and opens a chat screen when a row is
 * tapped. initView reads the type argument and sets up the adapter, the empty view and a paging
 * wrapper whose page callback asks the view model for a page of groups. initViewObservable watches
 * the loaded list, passes each result to the paging base class and rebuilds a footer showing the
 * total count. Create the fragment through newInstance so that the "type" argument is set; without
 * it the type falls back to 0.
 */
package com.pelvilin.module_im.contacts

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.adapter.GroupChatPageAdapter
import com.pelvilin.module_im.contacts.vm.GroupChatPageViewModel
import com.pelvilin.module_im.databinding.FooterGroupChatPageBinding
import com.pelvilin.module_im.databinding.FragmentGroupChatPageBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GroupChatPageFragment :
    BaseRecyclerFragment<GroupInfoBean, GroupChatPageViewModel, FragmentGroupChatPageBinding>() {

    private var mAdapter: GroupChatPageAdapter? = null
    /**
     * Group type sent to queryGroupList as a string. It is read from the "type" argument in
     * initView and defaults to 0.
     */
    private var mType = 0

    override fun getLayoutId(): Int = R.layout.fragment_group_chat_page

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): GroupChatPageViewModel {
        return ViewModelProviders.of(this).get(GroupChatPageViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        mType = arguments?.getInt("type", 0) ?: 0
        mAdapter = GroupChatPageAdapter()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter
        loadHelper?.emptyView(
            getString(R.string.str_empty_chat_group),
            R.drawable.def_empty, "", 0, null
        )?.let {
            mAdapter?.setEmptyView(it)
        }

        // Each page request from the refresh layout calls queryGroupList with the page, the page
        // size and the current type. Results come back through groupList, which initViewObservable
        // observes.
        pageWrapper = createPage(mAdapter!!,
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),
            object : PageListener {
                override fun onPage(page: Int, pageSize: Int) {
                    viewModel?.queryGroupList(page, pageSize, mType.toString())
                }
            }, true)

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.data?.get(position)
            var icon: String = ""
            if (item?.groupAvatar.isNullOrEmpty()) {
                // Without a group avatar, join up to four member avatars instead
                val avatarStringList = arrayListOf<String>()
                // The end index is the smaller of memberCount and 4. For example, memberCount 7
                // takes indices 0 to 3 and memberCount 2 takes indices 0 and 1. A null avatar adds
                // an empty string, so later avatars keep their positions in the joined text.
                item?.members?.subList(
                    0,
                    if (item.memberCount < 4) item.memberCount else 4
                )
                    ?.map {
                        avatarStringList.add(it.avatar ?: "")
                    }
                icon = avatarStringList.joinToString("，")
            } else {
                item?.groupAvatar?.let {
                    icon = it
                }
            }

            // Starts the chat only while the fragment is attached to an activity. Item fields are
            // passed on as they are and may be null.
            activity?.let { mContext ->
                ChatActivity.action(
                    mContext,
                    item?.id,
                    item?.groupChatId,
                    item?.groupName,
                    icon,
                    1
                )
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.groupList?.observe(this, Observer {
            // Removes the old footer first so that a new count footer does not stack up on every
            // page load. The footer is added again afterwards from the adapter's full data size,
            // so after two pages of 10 it reads 20.
            mAdapter?.removeAllFooterView()
            mAdapter?.notifyDataSetChanged()
            onPageSuccess(it)
            addFooterView(mAdapter?.data?.size ?: 0)
        })
    }

    /**
     * When the list is empty no footer is added, which leaves only the adapter's empty view
     * showing.
     */
    fun addFooterView(listSize: Int) {
        if (listSize > 0) {
            val footerGroupChatPageBinding = DataBindingUtil.inflate<FooterGroupChatPageBinding>(
                LayoutInflater.from(activity), R.layout.footer_group_chat_page, null, false
            )
            footerGroupChatPageBinding.tvFooter.text = String.format("%d个群聊", listSize)
            mAdapter?.addFooterView(footerGroupChatPageBinding.root)
        }
    }

    companion object {
        /**
         * Stores the type in the arguments bundle, and initView reads it back from there.
         */
        fun newInstance(type: Int): GroupChatPageFragment {
            val fragment = GroupChatPageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Handles no message types of its own, so every message falls through to the base class
     * handling.
     */
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
        }
    }

    /**
     * Holds the wrapper returned by createPage in initView.
     */
    private var pageWrapper: PageWrapper<GroupInfoBean>? = null
}
