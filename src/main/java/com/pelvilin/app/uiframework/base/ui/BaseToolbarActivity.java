package com.pelvilin.app.uiframework.base.ui;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvilin.app.uiframework.toolbar.CustomToolbar;
import com.pelvilin.app.uiframework.toolbar.ToolbarUtils;

/**
 * @Description 带头部的Activity基类
 * <p>
 * initToolbar (called by BaseActivity once the content view is set) builds the toolbar from
 * getToolBar and puts it above the content. A page without a title, a search hint or its own
 * getToolBar gets no toolbar.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    protected CustomToolbar customToolbar;

    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }

    protected void initToolbar() {
        customToolbar = getToolBar();
        ToolbarUtils.initActivity(this, customToolbar, isNeedTopPadding(), isLightColor());
    }

    /**
     * 返回头部: a title takes precedence over a search hint; null when both are empty.
     */
    public CustomToolbar getToolBar() {
        String title = getToolbarTitle();
        String searchHint = getToolbarSearchHint();
        if (!TextUtils.isEmpty(title)) {
            return new CustomToolbar.Builder(this)
                    .title(title)
                    .build();
        }
        if (!TextUtils.isEmpty(searchHint)) {
            return new CustomToolbar.Builder(this)
                    .searchHint(searchHint)
                    .searchStype(getSearchStype())
                    .searchIsInput(getSearchIsInput())
                    .searchJumpOnClickListener(v -> searchJump())
                    .auctionSearchListener(this::search)
                    .build();
        }
        return null;
    }

    /**
     * 标题
     */
    public String getToolbarTitle() {
        return null;
    }

    /**
     * 搜索提醒语
     */
    public String getToolbarSearchHint() {
        return null;
    }

    /**
     * 搜索框样式
     */
    public CustomToolbar.SearchStype getSearchStype() {
        return CustomToolbar.SearchStype.FULL_HINT_CENTER;
    }

    /**
     * 搜索框是否可编辑
     */
    public Boolean getSearchIsInput() {
        return true;
    }

    /**
     * 是否需要留白 (the toolbar is padded by the status bar height)
     */
    public boolean isNeedTopPadding() {
        return true;
    }

    /**
     * 是否为亮色模式 (dark status bar text)
     */
    public boolean isLightColor() {
        return true;
    }

    /**
     * 跳转搜索
     */
    public void searchJump() {
    }

    /**
     * 搜索
     */
    public void search(String searchValue) {
    }
}
