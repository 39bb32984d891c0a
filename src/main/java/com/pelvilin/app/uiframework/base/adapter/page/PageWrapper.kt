package com.pelvilin.app.uiframework.base.adapter.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.PageList
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Pages a list: asks its listener for page 1 on refresh and for the next page on load-more, then
 * fills the adapter with what onPageSuccess hands back.
 */
class PageWrapper<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val refreshLayout: SmartRefreshLayout?,
    private val listener: PageListener
) {
    private val pageSize = 10
    private var pageNum = 1

    init {
        refreshLayout?.setOnRefreshListener { loadPage(true) }
        refreshLayout?.setOnLoadMoreListener { loadPage(false) }
    }

    /**
     * true: start again from page 1; false: the page after the last one loaded.
     */
    fun loadPage(isRefresh: Boolean) {
        if (isRefresh) pageNum = 1
        listener.onPage(pageNum, pageSize)
    }

    fun onPageSuccess(pageList: PageList<T>?) {
        val records = pageList?.records ?: mutableListOf()
        if (pageNum == 1) adapter.setList(records) else adapter.addData(records)
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // A short page is the last page.
        val hasMore = records.size >= pageSize
        refreshLayout?.setEnableLoadMore(hasMore)
        if (hasMore) pageNum++
    }
}
