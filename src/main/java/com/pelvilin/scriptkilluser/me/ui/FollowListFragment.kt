/*
 * Shows the current user's paged follow list and lets them unfollow people from it. initView sets
 * up the adapter, divider and paging wrapper, then asks MeViewModel for the first page; every page
 * request reuses the shared request map. Results come back through the followList observer
 * registered in initViewObservable and go to onPageSuccess. Tapping a row opens that user's home
 * page. Tapping R.id.stv asks for confirmation, then calls UserViewModel.attention; on success it
 * removes the row, marks the user as not followed in both chat caches and posts refresh events.
 */
package com.pelvilin.scriptkilluser.me.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentFollowListBinding
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.adapter.FollowListAdapter
import com.pelvilin.scriptkilluser.me.bean.FollowBean

class FollowListFragment : BaseRecyclerFragment<FollowBean, MeViewModel, FragmentFollowListBinding>() {
    /**
     * Read-only from outside and null until initView assigns it, so the non-null assertions below
     * rely on initView running first.
     */
    var adapter: FollowListAdapter? = null
        private set
    private var createPage: PageWrapper<FollowBean>? = null
    /**
     * One mutable map is reused for every list request: the sort keys are set once, while pageNum
     * and pageSize are overwritten before each call.
     */
    private val request: HashMap<String, String> = hashMapOf()

    /**
     * Scoped to this fragment and only built the first time an unfollow is confirmed.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    companion object {
        fun newInstance(): FollowListFragment {
            return FollowListFragment()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both the first load and every later page arrive here.
        viewModel?.followList?.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    override fun initView() {
        super.initView()
        request["orderBy"] = "f.create_time"
        request["orderType"] = "2"
        adapter = FollowListAdapter()
        binding?.rv?.layoutManager = LinearLayoutManager(activity)
        // The empty view is attached only when loadHelper supplies one.
        loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
            adapter!!.setEmptyView(it)
        }

        createPage = createPage(
            adapter!!,
            binding!!.sm,
            object : PageListener {
                override fun onPage(num: Int, size: Int) {
                    // For example, num 2 and size 20 are stored as the strings "2" and "20".
                    request["pageNum"] = "" + num
                    request["pageSize"] = "" + size
                    // Only a first-page request posts the count event; later pages do not.
                    if (num == 1) {
                        //通知更新关注数
                        EventUtils.postMessage(R.id.notify_follow_count, 0)
                    }
                    viewModel?.myAttentionList(request)
                }
            },
            false
        )
        RecyclerViewDivider.with(activity!!).color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
            .build().addTo(binding.rv)

        binding?.rv?.adapter = adapter
        // Throws if the clicked item or its userId is null.
        adapter?.setOnItemClickListener { a, v, p ->
            val item = adapter?.getItem(p)
            HomePageActivity.start(activity!!, 2, item?.userId!!)
        }

        adapter?.addChildClickViewIds(R.id.stv)
        adapter?.setOnItemChildClickListener { a, v, i ->
            val item = adapter?.getItem(i)
            ConfirmDialog(activity!!)
                .setTitle("提示")
                .setMessage("确定不再关注TA吗？")
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        // Uses the item captured when the button was tapped, so a later list
                        // change does not change which user is unfollowed.
                        userViewModel.attention(item?.userId!!, object :RequestCallback<Any>{
                            override fun onSuccess(data: Any?, msg: String) {
                                loadHelper.showSuccessToast("取消关注成功")
                                // The row is removed only after the server confirms, using the
                                // item's current position in the list.
                                item?.let { adapter?.remove(it) }
                                // Both chat caches get false for this userId, so chat data also
                                // shows the user as not followed.
                                LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(activity, item?.userId!!, false)
                                LCChatLastConversationHelp.getInstance(activity).updateSelfAndFriendFollow(item?.userId!!, false)
                                EventUtils.postMessage(R.id.notifyFriendBlack)
                                //通知更新关注数
                                EventUtils.postMessage(R.id.notify_follow_count, 0)
                            }
                        })
                    }
                }).show()
        }

        // This first page is requested directly rather than through onPage, so no follow-count
        // event is posted for it.
        request["pageNum"] = "1"
        request["pageSize"] = "20"
        viewModel?.myAttentionList(request)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_list
    }

    /**
     * MeViewModel is scoped to this fragment, like userViewModel.
     */
    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }
}
