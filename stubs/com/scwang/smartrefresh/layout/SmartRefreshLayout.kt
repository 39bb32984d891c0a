// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served here): a FrameLayout that
// keeps the refresh / load-more state and calls its listeners; load-more fires when the RecyclerView
// inside it is scrolled to its end.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * There is no pull gesture and no header or footer view, unlike the library. A refresh starts only
 * through autoRefresh, which calls the listener synchronously with no animation, and load-more
 * fires only for a RecyclerView added directly as a child.
 */
open class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableRefresh = true
    private var enableLoadMore = true
    private var noMoreData = false
    var isRefreshing = false
        private set
    var isLoading = false
        private set

    fun setOnRefreshListener(listener: OnRefreshListener?): SmartRefreshLayout {
        refreshListener = listener
        return this
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): SmartRefreshLayout {
        loadMoreListener = listener
        return this
    }

    fun setEnableRefresh(enabled: Boolean): SmartRefreshLayout {
        enableRefresh = enabled
        return this
    }

    fun setEnableLoadMore(enabled: Boolean): SmartRefreshLayout {
        enableLoadMore = enabled
        return this
    }

    /**
     * Starts a refresh as a pull-down would: the refresh listener is called at once.
     */
    fun autoRefresh(): Boolean {
        if (!enableRefresh || isRefreshing) return false
        isRefreshing = true
        noMoreData = false
        refreshListener?.onRefresh(this)
        return true
    }

    fun finishRefresh(): SmartRefreshLayout {
        isRefreshing = false
        return this
    }

    fun finishLoadMore(): SmartRefreshLayout {
        isLoading = false
        return this
    }

    fun finishLoadMoreWithNoMoreData(): SmartRefreshLayout {
        isLoading = false
        noMoreData = true
        return this
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
    }

    private fun loadMore() {
        if (!enableLoadMore || noMoreData || isLoading || isRefreshing) return
        isLoading = true
        loadMoreListener?.onLoadMore(this)
    }
}
