/*
 * Shows a paged list of collected BusinessBean items, lets the user open one, and lets them remove
 * it through a request. initView builds the adapter and wires paging through createPage. Each page
 * request writes the page number and size into the shared request map and calls
 * MeViewModel.getCollectList. initViewObservable hands every colloctionList emission to
 * onPageSuccess. Item clicks open BusinessDetailActivity, and cancel sends viewModel.collect for
 * the item.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.BusinessDetailActivity
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.databinding.ActivityColloctionBinding
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.adapter.ColloctionAdapter

class ColloctionActivity : BaseRecyclerActivity<BusinessBean, MeViewModel, ActivityColloctionBinding>() {

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_colloction

    override fun initVariableId() = 0

    override fun getToolbarTitle() = "商品收藏"
    /**
     * One map is reused for every page request, so each call overwrites pageNum and pageSize
     * rather than adding entries.
     */
    private val request = HashMap<String, String>()
    /**
     * Null until initView assigns it, so the later non-null assertion depends on that assignment
     * coming first.
     */
    var adapter: ColloctionAdapter? = null
    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this)[MeViewModel::class.java]
    }

    override fun initView() {
        super.initView()
        adapter = ColloctionAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // The empty view is set only when loadHelper is present and returns a view; otherwise the
        // adapter keeps no empty view.
        loadHelper?.emptyView("")?.let { adapter?.setEmptyView(it) }
        createPage(adapter!!, binding.sm, object : PageListener {
            override fun onPage(mPageNum: Int, mPageSize: Int) {
                // Converts the page number to a decimal string, so page 2 is sent as "2".
                request["pageNum"] = mPageNum.toString() + ""
                request["pageSize"] = mPageSize.toString() + ""
                viewModel?.getCollectList(request)
            }
        }, true)
        // The divider is inset by dp_15 on the start side only, because the second inset argument
        // is 0.
        val divider = RecyclerViewDivider
            .with(this)
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0) //设置分割线离左右两侧的间距
            .color(ResUtils.getColor(R.color.color_divider_line)) //设置分割线的颜色
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05)) //设置分割线的大小
            .build()
        divider.addTo(binding.rv)
        // The divider is attached before the adapter is set, and both target the same binding.rv.
        binding.rv?.adapter = adapter
        adapter?.setOnItemClickListener(object : ColloctionAdapter.OnItemClickListener {
            override fun itemClick(position: Int, item: BusinessBean) {
                // Only the item id is passed on, so the detail screen must load everything else by
                // that id.
                BusinessDetailActivity.start(this@ColloctionActivity, item.id)
            }

            // The row is removed only in onSuccess, at the item's current position in the list; a
            // request that never succeeds leaves the list as it is.
            override fun cancel(position: Int, item: BusinessBean) {
                // The callback removes the row by item identity, not by position, so earlier
                // removals cannot shift it onto the wrong row.
                viewModel?.collect(item.id, object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?, msg: String) {
                        adapter?.remove(item)
                    }
                })
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observation is tied to this activity's lifecycle, so pages that arrive after it is
        // destroyed are not delivered.
        viewModel.colloctionList.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    companion object {
        fun start(c: Activity) {
            c.startActivity(Intent(c, ColloctionActivity::class.java))
        }
    }
}
