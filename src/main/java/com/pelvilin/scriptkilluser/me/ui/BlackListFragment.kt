/*
 * Shows the blacklist as a paged list of FollowBean rows, sorted by b.create_time. Paging works
 * the same way as in the bill list. Each onPage puts pageNum and pageSize into the shared request
 * map and calls MeViewModel.blackList, and the observed blackList LiveData feeds onPageSuccess.
 * Two ViewModels are used, both scoped to this fragment. MeViewModel loads pages, while the lazily
 * created UserViewModel handles unblocking through optBlack. Tapping a row opens HomePageActivity
 * for that user, and the adapter's cancel callback unblocks the user and drops the row.
 */
package com.pelvilin.scriptkilluser.me.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentFollowListBinding
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.adapter.BlackListAdapter
import com.pelvilin.scriptkilluser.me.bean.FollowBean

/**
 * 黑名单
 */
class BlackListFragment : BaseRecyclerFragment<FollowBean,MeViewModel, FragmentFollowListBinding>() {
    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun getLayoutId(): Int =R.layout.fragment_follow_list

    override fun initVariableId(): Int =0
    /**
     * Reused for every page request. The sort keys stay fixed, and the page fields are replaced on
     * each onPage.
     */
    private val request=HashMap<String,String>()
    internal var adapter: BlackListAdapter?=null
    private var createPage: PageWrapper<FollowBean>?=null
    /**
     * Created on first access, so only once a cancel callback runs. It comes from the same
     * ViewModelProviders.of(this) store as viewModel.
     */
    internal val userViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        request["orderBy"] = "b.create_time"
        request["orderType"] = "2"
        // The apply block sets the RecyclerView's layout manager. It attaches the empty view only
        // when loadHelper provides one.
        adapter = BlackListAdapter().apply {
            binding.rv?.layoutManager=LinearLayoutManager(activity)
            loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
                setEmptyView(it)
            }
        }
        createPage=createPage(adapter as BaseQuickAdapter<FollowBean, BaseViewHolder>,binding.sm,object :PageListener{
            override fun onPage(pageNum: Int, pageSize: Int) {
                request["pageNum"] = pageNum.toString()
                request["pageSize"] = pageSize.toString()
               viewModel?.blackList(request)
            }
        },true)
        // Needs the fragment to be attached when initView runs, since activity!! throws otherwise.
        // The line is dp_05 thick and inset dp_15 on the start side.
        val divider = RecyclerViewDivider.with(activity!!)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
            .build()
        divider.addTo(binding.rv)
        binding.rv?.adapter=adapter
        // BlackListAdapter reports two separate actions: a tap on the row and a cancel on the
        // unblock control.
        adapter?.setOnItemClickListener(object : BlackListAdapter.OnItemClickListener {
            override fun itemClick(position: Int, item: FollowBean) {
                // Passes the fixed value 2 and the row's userId. The userId must be non-null, or
                // the !! throws.
                HomePageActivity.start(activity!!,2,item.userId!!)
            }

            override fun cancel(position: Int, item: FollowBean) {
                // The row is removed only in onSuccess, after the server confirms. Otherwise
                // nothing here changes the list. Removal looks up the item's current position
                // when the server confirms.
                userViewModel?.optBlack(item.userId!!,object : RequestCallback<Any>{
                    override fun onSuccess(data: Any?, msg: String) {
                        // The toast is shown before the row is removed. A failed optBlack leaves
                        // the row and shows nothing, because only onSuccess is overridden.
                        loadHelper.showSuccessToast("移除成功")
                        adapter?.remove(item)
                    }
                })
            }
        })
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // Each PageList emitted by MeViewModel.blackList goes to onPageSuccess. This includes
        // pages requested by any onPage call.
        viewModel?.blackList?.observe(this, Observer<PageList<FollowBean>> {
            onPageSuccess(it)
        })
    }
    companion object{
        fun newInstance() = BlackListFragment()
    }
}
