/*
 * Shows a paged list of MyDynamicBean entries with an empty-state view and load-more paging. When
 * a page is needed, the paging listener fills a shared request map and asks DynamicViewModel for
 * that page. The result does not come back from that call. It arrives through the myDynamicList
 * LiveData, observed in initViewObservable, which passes each PageList to onPageSuccess. Tapping
 * an item opens DynamicDetailActivity with that item's id.
 */
package com.pelvilin.scriptkilluser.dynamic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityMyDynamicBinding
import com.pelvilin.scriptkilluser.dynamic.DynamicViewModel
import com.pelvilin.scriptkilluser.dynamic.adapter.DynamicAdapter
import com.pelvilin.scriptkilluser.dynamic.bean.MyDynamicBean

class MyDynamicActivity :BaseRecyclerActivity<MyDynamicBean,DynamicViewModel,ActivityMyDynamicBinding>(){

    private var adapter: DynamicAdapter? = null
    private var createPage: PageWrapper<MyDynamicBean>? = null
    /**
     * Reused for every page request. onPage overwrites the same four keys each time, so a request
     * carries nothing from an earlier page beyond those keys.
     */
    private val request: HashMap<String, Any> = HashMap()
    /**
     * Handed to the adapter in initView, before any page has been requested.
     */
    private var list: ArrayList<MyDynamicBean> = ArrayList()

    override fun initViewModel(): DynamicViewModel {
        return ViewModelProviders.of(this).get(
            DynamicViewModel::class.java
        )
    }

    override fun initView() {
        super.initView()

        //创建adapter
        adapter = DynamicAdapter()
        adapter?.setList(list)
        binding.rv?.layoutManager = LinearLayoutManager(this)

        //处理空数据显示的布局
        loadHelper?.emptyView("")?.let {
            adapter?.setEmptyView(it)
        }

        //分页加载更多的部分
        createPage = createPage(
            adapter as BaseQuickAdapter<MyDynamicBean, BaseViewHolder>,
            binding.sm,
            object : PageListener {
                // Page and size are stored as strings, so page 3 with size 20 becomes "3" and
                // "20". The two sort entries are fixed, so every page is requested with the same
                // ordering.
                override fun onPage(page: Int, pageSize: Int) {
                    request["pageNum"] = "" + page
                    request["pageSize"] = "" + pageSize
                    request["orderBy"] = "publish_time"
                    request["orderType"] = "2"
                    // Only starts the load. The rows reach the list later, through the
                    // myDynamicList observer registered in initViewObservable.
                    viewModel?.myDynamicList2(request)
                }
            },
            true
        )

        //设置 adapter
        binding.rv?.adapter = adapter

        adapter?.setOnItemClickListener(object : DynamicAdapter.OnItemClickListener {
            override fun itemClick(position: Int, item: MyDynamicBean) {
                DynamicDetailActivity.start(this@MyDynamicActivity,item.id)
            }
        })
    }

    /**
     * 设置 viewModel 相关观察者模式部分
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Bound to this activity's lifecycle. Each PageList the view model posts is passed
        // unchanged to onPageSuccess.
        viewModel.myDynamicList.observe(this, object : Observer<PageList<MyDynamicBean>> {
            override fun onChanged(list: PageList<MyDynamicBean>) {
                onPageSuccess(list);
            }
        })

    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_my_dynamic

    override fun getToolbarTitle(): String ="我的动态"

    override fun initVariableId(): Int = 0

    companion object {
        /**
         * Starts the screen with no extras, so the list depends only on the paging requests made
         * after it opens.
         */
        fun start(c: Activity) {
            val starter = Intent(c, MyDynamicActivity::class.java)
            c.startActivity(starter)
        }
    }
}
