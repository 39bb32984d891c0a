/*
 * Shows the current user's fans as a paged list with a follow or unfollow button on each row.
 * Every page request reuses one shared request map: the sort keys are set once, and only pageNum
 * and pageSize change per call. Results come back through the observed fansList and go to
 * onPageSuccess. A button tap calls UserViewModel.attention. On success it updates both chat
 * caches and posts notifyFriendBlack and notify_follow_count events.
 */
package com.pelvilin.scriptkilluser.me.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import com.pelvilin.scriptkilluser.me.adapter.FansListAdapter
import com.pelvilin.scriptkilluser.me.bean.FollowBean

class FansListFragment :
    BaseRecyclerFragment<FollowBean, MeViewModel, FragmentFollowListBinding>() {

    companion object {
        fun newInstance(): FansListFragment {
            return FansListFragment()
        }
    }

    /**
     * Created in initView, so it is null before that runs.
     */
    var adapter: FansListAdapter? = null

    private val userViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    /**
     * Shared by the first load and every paging call. Keys written earlier stay in it, so orderBy
     * and orderType reach every request.
     */
    private val request = HashMap<String, String>()

    private var createPage: PageWrapper<FollowBean>? = null

    override fun initVariableId(): Int {
        return 0
    }
    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        request["orderBy"] = "f.create_time"
        request["orderType"] = "2"
        adapter = FansListAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(activity)
        loadHelper?.emptyView("抱歉！暂无相关结果")?.also {
            adapter?.setEmptyView(it)
        }
        // Each onPage call overwrites the paging keys in the shared map and asks MeViewModel for
        // that page. The adapter is cast to the generic base type that createPage expects.
        createPage = createPage(adapter as BaseQuickAdapter<FollowBean, BaseViewHolder>,  binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                request["pageNum"] = "$page"
                request["pageSize"] = "$pageSize"
                // Only a reload from the first page posts notify_follow_count. The 1 matches the
                // fans tab index in FollowActivity, whose onResponse treats obj as the tab to
                // reselect after recounting.
                if (page == 1) {
                    EventUtils.postMessage(R.id.notify_follow_count, 1)
                }
                viewModel?.myFansList(request)
            }

        }, false)
        RecyclerViewDivider.with(activity!!)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
            .build().addTo(binding.rv)

        binding.rv?.adapter = adapter

        // The userId is force-unwrapped, so a row without a userId throws here.
        adapter?.setOnItemClickListener { _, _, position ->
            HomePageActivity.start(activity!!, 2, adapter?.getItem(position)?.userId!!)
        }
        // Only R.id.stv is registered, so the child listener below fires just for that view.
        adapter?.addChildClickViewIds(R.id.stv)
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            adapter?.getItem(position)?.also { item ->
                if ("follow" == item.state) {
                    userViewModel.attention(item.userId!!, object : RequestCallback<Any> {
                        override fun onSuccess(data: Any?, msg: String) {
                            loadHelper.showSuccessToast("关注成功")
                            LCChatProfileCacheHelp.getInstance()
                                .updateSelfAndFriendFollow(activity, item.userId!!, true)
                            LCChatLastConversationHelp.getInstance(activity)
                                .updateSelfAndFriendFollow(item.userId!!, true)
                            EventUtils.postMessage(R.id.notifyFriendBlack)
                            EventUtils.postMessage(R.id.notify_follow_count, 1)
                        }
                    })
                } else if ("matualFllow" == item.state) {
                    ConfirmDialog(activity!!).setTitle("提示").setMessage("确定不再关注TA吗？")
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            // The dialog is dismissed before the request, so a slow or failed call
                            // leaves no dialog open. No failure handling is given, so a failed
                            // call just shows no toast.
                            override fun onConfirm(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                                userViewModel.attention(item.userId!!, object : RequestCallback<Any> {
                                    override fun onSuccess(data: Any?, msg: String) {
                                        loadHelper.showSuccessToast("取消关注成功")
                                        // 更新聊天对方的关注状态
                                        LCChatProfileCacheHelp.getInstance()
                                            .updateSelfAndFriendFollow(activity, item.userId!!, false)
                                        LCChatLastConversationHelp.getInstance(activity)
                                            .updateSelfAndFriendFollow(item.userId!!, false)
                                        EventUtils.postMessage(R.id.notifyFriendBlack)
                                        EventUtils.postMessage(R.id.notify_follow_count, 1)
                                    }
                                })
                            }

                        }).show()
                }
            }

        }

        // The first page is requested directly with a page size of 20. Unlike onPage, this path
        // posts no count event.
        request["pageNum"] = "1"
        request["pageSize"] = "20"
        viewModel?.myFansList(request)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Observed with the fragment as lifecycle owner. Each emitted page is handed to
        // onPageSuccess.
        viewModel?.fansList?.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_list
    }
}
