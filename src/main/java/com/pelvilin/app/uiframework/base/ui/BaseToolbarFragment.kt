/*
 * Builds an optional toolbar for a fragment when it attaches, and hands it to ToolbarUtils only
 * when the host activity is a BaseToolbarActivity. Subclasses shape the result by overriding
 * hooks. getToolBar builds a title toolbar if a title is set, otherwise a search toolbar if a
 * search hint is set, otherwise nothing. isOpen decides whether setup runs by calling getToolBar
 * itself, so a toolbar is built once for that test and again in initToolbar. Search taps and typed
 * searches are routed back to searchJump and search.
 */
package com.pelvilin.app.uiframework.base.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.toolbar.ToolbarUtils

/**
 * @Description BaseToolbarFragment
 * <p>
 */
abstract class BaseToolbarFragment : LazyFragment() {

    open var customToolbar: CustomToolbar? = null

    /**
     * Runs at attach time, before the fragment's view exists, so the only views available for
     * lookup are the activity's.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //初始化头部
        if (isOpen()) initToolbar()
    }

    /**
     * 顶部占位View的id，返回0时不查找占位View
     */
    protected open fun getTopPaddingViewId(): Int {
        return 0
    }

    open fun initToolbar() {
        customToolbar = getToolBar()
        // A zero id skips the lookup. Any other id is searched for in the activity's view
        // hierarchy, not the fragment's, and the result may still be null.
        val topView = when (getTopPaddingViewId()) {
            0 -> null
            else -> activity?.findViewById<View>(getTopPaddingViewId())
        }
        // The toolbar is passed to ToolbarUtils only under a BaseToolbarActivity; in any other
        // activity it stays in customToolbar without being set up here.
        if (activity is BaseToolbarActivity)
            ToolbarUtils.initFragment(
                activity as Activity, customToolbar,
                isNeedTopPadding(), isLightColor(), topView
            )
    }

    /**
     * 返回头部
     */
    open fun getToolBar(): CustomToolbar? {
        val title = getToolbarTitle()
        val searchHint = getToolbarSearchHint()
        // A title takes priority over a search hint: with title "A" and hint "B" only a plain
        // title toolbar is built. Null and empty strings both count as absent.
        return when {
            !TextUtils.isEmpty(title) ->
                CustomToolbar.Builder(context)
                    .title(title)
                    .build()

            !TextUtils.isEmpty(searchHint) ->
                CustomToolbar.Builder(context)
                    .searchHint(searchHint)
                    .searchStype(getSearchStype())
                    .searchIsInput(getSearchIsInput())
                    .searchJumpOnClickListener { searchJump() }
                    .auctionSearchListener(object : CustomToolbar.Builder.OnAuctionSearchListener {
                        override fun auctionSearch(content: String) {
                            search(content)
                        }
                    })
                    .build()

            else -> null
        }
    }

    /**
     * 搜索框样式
     */
    open fun getSearchStype(): CustomToolbar.SearchStype {
        return CustomToolbar.SearchStype.FULL_HINT_CENTER
    }

    /**
     * 搜索框是否可编辑
     */
    open fun getSearchIsInput(): Boolean? = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 搜索提醒语
     */
    open fun getToolbarSearchHint(): String? {
        return null
    }

    /**
     * 标题
     */
    open fun getToolbarTitle(): String? {
        return null
    }

    /**
     * 是否需要留白
     */
    open fun isNeedTopPadding(): Boolean {
        return true
    }

    /**
     * 是否为亮色模式
     */
    open fun isLightColor(): Boolean {
        return true
    }

    /**
     * 是否初始化头部
     */
    open fun isOpen(): Boolean = getToolBar() != null

    /**
     * 跳转搜索
     */
    open fun searchJump() {}

    /**
     * 搜索
     */
    open fun search(searchValue: String?) {}
}
