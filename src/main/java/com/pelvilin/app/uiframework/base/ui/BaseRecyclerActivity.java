package com.pelvilin.app.uiframework.base.ui;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvilin.app.uiframework.base.BaseViewModel;
import com.pelvilin.app.uiframework.base.PageList;
import com.pelvilin.app.uiframework.base.adapter.page.PageListener;
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description 分页列表Activity基类
 * <p>
 * createPage ties a list adapter and its refresh layout to a PageWrapper; the page's ViewModel
 * answers the listener's onPage and the page hands each result to onPageSuccess.
 */
public abstract class BaseRecyclerActivity<T, VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity<VM, DB> {

    private PageWrapper<T> pageWrapper;

    /**
     * @param autoLoad true: page 1 is asked for at once
     */
    public PageWrapper<T> createPage(BaseQuickAdapter<T, ?> adapter, SmartRefreshLayout refreshLayout,
                                     PageListener listener, boolean autoLoad) {
        pageWrapper = new PageWrapper<>(adapter, refreshLayout, listener);
        if (autoLoad) pageWrapper.loadPage(true);
        return pageWrapper;
    }

    /**
     * 一页数据到达: fills the list made by createPage.
     */
    public void onPageSuccess(PageList<T> pageList) {
        if (pageWrapper != null) pageWrapper.onPageSuccess(pageList);
    }
}
