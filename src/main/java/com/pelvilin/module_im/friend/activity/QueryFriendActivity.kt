/*
 * Search screen for accounts. Submitting the toolbar search calls queryAccountList on the view
 * model, and the queryFriendList observer replaces the adapter's data with the results. Tapping a
 * row opens FriendInfoActivity for that row's id. The adapter is created in initView, and the
 * observer and click listener both reach it through the nullable field.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBinding
import com.pelvilin.module_im.friend.adapter.QueryFriendAdapter
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel

/**
 * 查询好友
 */
class QueryFriendActivity : BaseActivity<FriendInfoViewModel, ActivityQueryCompositeBinding>() {

    /**
     * Null until initView runs. Every use goes through a safe call.
     */
    private var adapter : QueryFriendAdapter ? =  null
    companion object {
        fun start(c: Context?) {
            val intent = Intent(c, QueryFriendActivity::class.java)
            c?.startActivity(intent)
        }
    }

    override fun initVariableId() = BR.viewModel

    override fun initViewModel() = ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_query_composite

    override fun getToolbarSearchHint() = getString(R.string.search)

    override fun getSearchStype(): CustomToolbar.SearchStype? {
        return CustomToolbar.SearchStype.DEF_HINT_LEFT
    }

    override fun initView() {
        super.initView()

        adapter =  QueryFriendAdapter()

        binding.recycler.visibility = View.VISIBLE
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // The empty view is attached only when loadHelper is non-null.
        loadHelper?.emptyView("")?.let { adapter?.setEmptyView(it) }
        binding.recycler.adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The qualified reference picks the activity's field rather than the listener's
                // adapter parameter. A null item id is passed on as is.
                FriendInfoActivity.start(this@QueryFriendActivity, this@QueryFriendActivity.adapter?.getItem(position)?.id)
            }
        })
    }

    override fun search(keyword: String?) {
        super.search(keyword)
        // A null or empty keyword shows a toast and skips the query. Blank input made only of
        // spaces is still sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.show("请输入搜索关键字")
            return
        }

        viewModel.queryAccountList(keyword?:"")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.queryFriendList.observe(this, Observer {
            // Replaces the whole list, with no merging of earlier results.
            adapter?.setNewData(it as MutableList<QueryFriendBean>?)
        })
    }






}
