/*
 * Shows the user's bills as a paged list, newest-sorted by trade_time. createPage connects the
 * adapter and binding.sm to a PageListener. Each onPage writes the page number and size into the
 * shared request map and calls MeViewModel.billList. Results do not come back through that call:
 * they arrive on the viewModel.billList LiveData observed in initViewObservable, which hands each
 * PageList to onPageSuccess. Tapping a row opens BillDetailsActivity with that bill's id. This
 * relies on initView having set up the adapter and pager before results are delivered.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityMessageListBinding
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.adapter.BillAdapter
import com.pelvilin.scriptkilluser.me.bean.BillBean

/**
 * 账单
 */
class BillListActivity : BaseRecyclerActivity<BillBean,MeViewModel, ActivityMessageListBinding>(){
    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int =R.layout.activity_message_list

    override fun initVariableId(): Int =0

    override fun getToolbarTitle(): String {
        return "我的账单"
    }

    /**
     * One map is reused for every page request. The sort keys set in initView stay in it, and only
     * pageNum and pageSize are overwritten on each onPage.
     */
    private val request=HashMap<String,String>()
    private var adapter: BillAdapter?=null
    private var createPage: PageWrapper<BillBean>?=null
    override fun initView() {
        super.initView()
        request["orderBy"]="trade_time"
        request["orderType"]="2"
        // The apply block runs on the new adapter. It sets the RecyclerView's layout manager and
        // attaches the "no results" empty view only when loadHelper returns one.
        adapter = BillAdapter().apply {
            binding.rv?.layoutManager= LinearLayoutManager(this@BillListActivity)
            loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
                setEmptyView(it)
            }
        }
        // onPage only fires the request. The page is shown later, when billList emits and
        // onPageSuccess receives it.
        createPage=createPage(adapter as BaseQuickAdapter<BillBean, BaseViewHolder>,binding.sm,object :PageListener{
            override fun onPage(pageNum: Int, pageSize: Int) {
                request["pageNum"] = pageNum.toString()
                request["pageSize"] = pageSize.toString()
                viewModel?.billList(request)
            }
        },true)
        // The divider is inset by dp_15 on the start side and 0 on the end side, with a dp_1 line
        // in the base background color.
        val divider = RecyclerViewDivider.with(this)
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
            .color(ResUtils.getColor(R.color.color_base_bg))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_1))
            .build()
        divider.addTo(binding.rv)
        binding.rv?.adapter=adapter
        // The item is looked up by its current position. Rows with a null item or a null id do
        // nothing when tapped.
        adapter?.setOnItemClickListener { _, _, position ->
            val item: BillBean? = adapter?.getItem(position)
            if (item != null) {
                item.id?.let { BillDetailsActivity.start(this, it) }
            }

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every PageList emitted while this activity is at least started is passed to
        // onPageSuccess. Pages from any onPage call end up here.
        viewModel.billList.observe(this, Observer<PageList<BillBean>> {
            onPageSuccess(it)
        })

    }
    companion object{
        fun start(c:Activity) = c.startActivity(Intent(c, BillListActivity::class.java))
    }
}
