/*
 * Declares typed handles to the business search layout's six views and the ways to obtain them.
 * Each inflate overload inflates R.layout.activity_business_search and returns the binding object
 * created for it; bind wraps a view that is already inflated from that layout. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the ones that
 * take it. Fields are final and set once by the constructor, so the views stay fixed for the
 * binding's life.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public abstract class ActivityBusinessSearchBinding extends ViewDataBinding {

    /**
     * Six public view fields follow; their constructor arguments come in this same order, and
     * ActivityBusinessSearchBindingImpl passes its casts in that order.
     */
    @NonNull
    public final android.widget.LinearLayout llClearHistory;

    @NonNull
    public final android.widget.LinearLayout llHistory;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.pelvilin.scriptkilluser.view.SearchTipsGroupView searchHistoryTips;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sm;

    @NonNull
    public final com.pelvilin.app.uiframework.toolbar.CommonTitleBar title;

    /**
     * _localFieldCount tells the base class how many observable fields to track;
     * ActivityBusinessSearchBindingImpl passes 0.
     */
    protected ActivityBusinessSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llClearHistory
        , android.widget.LinearLayout llHistory
        , androidx.recyclerview.widget.RecyclerView rv
        , com.pelvilin.scriptkilluser.view.SearchTipsGroupView searchHistoryTips
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sm
        , com.pelvilin.app.uiframework.toolbar.CommonTitleBar title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClearHistory = llClearHistory;
        this.llHistory = llHistory;
        this.rv = rv;
        this.searchHistoryTips = searchHistoryTips;
        this.sm = sm;
        this.title = title;
    }

    @NonNull
    public static ActivityBusinessSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added under root, yet the returned binding still
        // wraps the layout's own top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityBusinessSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityBusinessSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBusinessSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the XML root's layout_ attributes are ignored until the caller
        // attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityBusinessSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityBusinessSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_search, null, false, component);
    }

    @NonNull
    public static ActivityBusinessSearchBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_business_search; the cast to this type
        // relies on it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityBusinessSearchBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityBusinessSearchBinding)bind(component, view, R.layout.activity_business_search);
    }
}
