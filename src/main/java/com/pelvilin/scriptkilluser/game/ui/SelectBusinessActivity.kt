/*
 * Shows a paged, searchable list of merchants and returns the chosen one to the caller. Paging and
 * search both write into one shared request map and ask GameViewModel to fetch the list. Results
 * come back through the businessList LiveData and go to onPageSuccess. Tapping an item sets
 * RESULT_OK with that item's id and name as extras and closes the screen.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.databinding.ActivitySelectBusinessBinding
import com.pelvilin.scriptkilluser.game.GameViewModel
import com.pelvilin.scriptkilluser.game.adapter.SelectBusinessListAdapter
import com.pelvilin.scriptkilluser.utils.CodeHelper

class SelectBusinessActivity : BaseRecyclerActivity<BusinessBean, GameViewModel, ActivitySelectBusinessBinding>() {

    companion object {

        /**
         * The screen is opened for a result with request code 10, and the caller reads the "id"
         * and "name" extras from the returned intent.
         */
        fun start(c: Activity) {
            c.startActivityForResult(Intent(c, SelectBusinessActivity::class.java), 10)
        }
    }

    private var createPage: PageWrapper<BusinessBean>? = null
    private var adapter: SelectBusinessListAdapter? = null
    /**
     * These are the shared query parameters. The sort and city keys are set once in initView,
     * while the page keys are overwritten by each page or search call. A search's "name" key is
     * never removed, so later page loads keep the filter.
     */
    private val request = HashMap<String, String>()

    override fun initViewModel(): GameViewModel = ViewModelProviders.of(this).get(GameViewModel::class.java)

    override fun getSearchIsInput(): Boolean = true

    override fun getSearchStype(): CustomToolbar.SearchStype = CustomToolbar.SearchStype.DEF_HINT_LEFT

    override fun initView() {
        super.initView()
        request["orderBy"] = "u.create_time"
        request["orderType"] = "2"
        // This throws if CodeHelper.cCode is null, so the screen cannot start without a city code.
        request["cityCode"] = CodeHelper.cCode ?: throw NullPointerException()

        adapter = SelectBusinessListAdapter().apply {
            setHasStableIds(true)
        }
        val manager = LinearLayoutManager(this)
        binding.rv?.setHasFixedSize(true)
        binding.rv?.layoutManager = manager

        loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
            adapter?.setEmptyView(it)
        }

        // Each page callback writes the paging helper's numbers into the map. For example, page 2
        // with size 20 becomes pageNum "2" and pageSize "20".
        createPage = createPage(adapter as BaseQuickAdapter<BusinessBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(pageNum: Int, pageSize: Int) {
                request["pageNum"] = "$pageNum"
                request["pageSize"] = "$pageSize"
                viewModel?.getBusinessList(request)
            }
        }, true)
        binding.rv?.adapter = adapter

        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.also {
                val intent = Intent().apply {
                    putExtra("id", it.id)
                    putExtra("name", it.merchantName)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun search(keyword: String?) {
        super.search(keyword)
        // A search starts again from page 1 with size 20. A null keyword is stored as the text
        // "null" by the string template.
        request["pageNum"] = "1"
        request["pageSize"] = "20"
        request["name"] = "$keyword"
        viewModel?.getBusinessList(request)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every list result, whether from paging or from search, is passed to onPageSuccess.
        viewModel?.businessList?.observe(this, Observer { onPageSuccess(it) })
    }

    override fun getToolbarSearchHint(): String? {
        return "搜索商家"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_business
    }

    override fun initVariableId(): Int {
        return 0
    }

}
