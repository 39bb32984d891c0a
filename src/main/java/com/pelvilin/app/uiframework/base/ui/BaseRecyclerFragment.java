/*
 * Keeps one PageWrapper per fragment: each createPage call replaces the earlier wrapper, and
 * onPageSuccess passes every loaded page to the current one.
 */
package com.pelvilin.app.uiframework.base.ui;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvilin.app.uiframework.base.BaseViewModel;
import com.pelvilin.app.uiframework.base.PageList;
import com.pelvilin.app.uiframework.base.adapter.page.PageListener;
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description 分页列表Fragment基类: createPage / onPageSuccess as in BaseRecyclerActivity
 */
public abstract class BaseRecyclerFragment<T, VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> {

    private PageWrapper<T> pageWrapper;

    /**
     * @param autoLoad true: page 1 is asked for at once
     */
    public PageWrapper<T> createPage(BaseQuickAdapter<T, ?> adapter, SmartRefreshLayout refreshLayout,
                                     PageListener listener, boolean autoLoad) {
        pageWrapper = new PageWrapper<>(adapter, refreshLayout, listener);
        // loadPage(true) resets to page 1 and calls the listener at once; without autoLoad the
        // first request waits for a pull to refresh.
        if (autoLoad) pageWrapper.loadPage(true);
        return pageWrapper;
    }

    /**
     * A page that arrives before createPage has no wrapper and is dropped.
     */
    public void onPageSuccess(PageList<T> pageList) {
        if (pageWrapper != null) pageWrapper.onPageSuccess(pageList);
    }
}
