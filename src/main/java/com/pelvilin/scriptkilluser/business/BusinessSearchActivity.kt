/*
 * Searches merchants by keyword and keeps a search history. A keyword submitted from the title bar
 * or tapped in the history tips becomes key, the history panel is hidden, and an auto-refresh runs
 * the paging loader built in initView, which calls viewModel.getMerchantList with the current key.
 * Results come back through businessSearchList into onPageSuccess. History is stored in MMKV as
 * Gson JSON of BusinessSearchBean and mirrored in list for the tips view, and clearing the search
 * box swaps the results back for the history panel.
 */
package com.pelvilin.scriptkilluser.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.Gson
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.adapter.BusinessAdapter
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.business.bean.BusinessSearchBean
import com.pelvilin.scriptkilluser.databinding.ActivityBusinessSearchBinding
import com.pelvilin.scriptkilluser.view.SearchTipsGroupView
import com.tencent.mmkv.MMKV

class BusinessSearchActivity :
    BaseRecyclerActivity<BusinessBean, BusinessViewModel, ActivityBusinessSearchBinding>(),
    SearchTipsGroupView.OnTipItemClick {
    private val adapter = BusinessAdapter()
    companion object {
        fun start(c: Activity) {
            val intent = Intent(c, BusinessSearchActivity::class.java)
            c.startActivity(intent)
        }
    }
    /**
     * MMKV key for the stored history JSON; it is read at startup and on each new search, and
     * reset on clear.
     */
    private var KEY_SEARCH_LIST = "KEY_SEARCH_LIST"
    /**
     * In-memory copy of the stored history keys, the list the tips view is built from.
     */
    private var list = arrayListOf<String>()
    /**
     * Current query, read by the paging lambda on every load; it stays empty until a search is
     * made.
     */
    private var key = ""
    override fun initViewModel(): BusinessViewModel {
        return ViewModelProviders.of(this).get(BusinessViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_business_search
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        binding?.title?.centerSearchEditText?.hint = "搜索商家"
        // Action 2 closes the screen and action 6 submits extra as the search text; other actions
        // do nothing.
        binding?.title?.setListener { v, action, extra ->
            when (action) {
                2 -> {
                    finish()
                }
                3 -> {
                }
                6 -> {
                    // search submitted from the title bar
                    if(TextUtils.isEmpty(extra)){
                        ToastHelper.showToast("请输入关键字")
                        return@setListener
                    }
                    // key must be set before autoRefresh so that the paging loader queries with
                    // the new text.
                    key = extra
                    binding?.llHistory?.visibility = View.GONE
                    binding?.sm?.visibility = View.VISIBLE
                    binding?.sm?.autoRefresh()
                    // The check runs against the in-memory list, so a keyword already shown in the
                    // tips is not stored again; matching is exact string equality.
                    var isHas = false
                    list.forEach {
                        if(it == key){
                            isHas = true
                            return@forEach
                        }
                    }
                    if(!isHas) {
                        // Re-reads the stored JSON rather than relying on list, appends the
                        // keyword, writes it back, then rebuilds list and the tips from the stored
                        // keys. For example, stored keys [a] and a search for b give stored keys
                        // [a, b].
                        val bean = Gson().fromJson(
                            MMKV.defaultMMKV().getString(KEY_SEARCH_LIST, "{}"),
                            BusinessSearchBean::class.java
                        )
                        if (bean.keys.size == 0) {
                            bean.keys = arrayListOf()
                        }
                        bean.keys.add(key)
                        MMKV.defaultMMKV().putString(KEY_SEARCH_LIST, Gson().toJson(bean))
                        list.clear()
                        list.addAll(bean.keys)
                        binding?.searchHistoryTips?.initViews(list, this@BusinessSearchActivity)
                    }
                }
            }
        }
        binding?.title?.centerSearchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an empty box changes visibility; typing text leaves the current panel in
                // place until a search is submitted.
                if(TextUtils.isEmpty(binding?.title?.centerSearchEditText?.text.toString())){
                    binding?.llHistory?.visibility = View.VISIBLE
                    binding?.sm?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding?.llClearHistory?.click {
            //清空搜索历史
            MMKV.defaultMMKV().putString(KEY_SEARCH_LIST, "{}")
            list.clear()
            binding?.searchHistoryTips?.initViews(list, this@BusinessSearchActivity)
        }
        val bean = Gson().fromJson(
            MMKV.defaultMMKV().getString(KEY_SEARCH_LIST, "{}"),
            BusinessSearchBean::class.java
        )
        // Loads the history at startup; a null bean or missing or empty keys leaves list empty,
        // and the tips view is built either way.
        if (bean == null || bean.keys == null || bean.keys.size == 0) {

        } else {
            list.clear()
            list.addAll(bean.keys)
        }
        binding?.searchHistoryTips?.initViews(list, this)
        binding.rv?.layoutManager = LinearLayoutManager(this)
        loadHelper?.emptyView("")?.let { adapter.setEmptyView(it) }
        // The lambda reads key at call time, so every refresh and load-more of binding.sm uses
        // whichever keyword was set last.
        createPage(adapter, binding.sm, { pageNumber, pageSize ->
            viewModel.getMerchantList(true, 2, pageNumber, pageSize, key, true, "") }, true)
        val divider = RecyclerViewDivider
            .with(this)
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .build()
        divider.addTo(binding.rv)
        binding.rv?.adapter = adapter
        adapter.setOnItemClickListener(object : BusinessAdapter.OnItemClickListener {
            override fun itemClick(position: Int, good: BusinessBean) {
                BusinessDetailActivity.start(this@BusinessSearchActivity, good.id)
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.businessSearchList.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    /**
     * Called when a history tip is tapped. setText fires the TextWatcher, but the keyword is
     * non-empty, so visibility is left alone there. The search then runs without adding to the
     * history, since the tip already comes from it.
     */
    override fun onClick(position: Int, keyword: String) {
        //搜索词点击了
        binding?.title?.centerSearchEditText?.setText(keyword)
        key = keyword
        binding?.llHistory?.visibility = View.GONE
        binding?.sm?.visibility = View.VISIBLE
        binding?.sm?.autoRefresh()
    }
}
