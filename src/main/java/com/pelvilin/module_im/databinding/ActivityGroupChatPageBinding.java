/*
 * Holds typed references to the three named views of activity_group_chat_page: a SlidingTabLayout,
 * a SearchFullTitleBarView and a ViewPager. It provides static factories that inflate that layout
 * or bind a view tree that already exists. No variables are declared, so screen code drives these
 * views directly through the fields. Each short factory supplies DataBindingUtil's default
 * component and defers to the deprecated overload that passes the layout id to the data binding
 * library.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ActivityGroupChatPageBinding extends ViewDataBinding {

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.SearchFullTitleBarView titleBar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Receives the views in alphabetical field order, so the subclass must cast and pass them in
     * exactly this sequence.
     */
    protected ActivityGroupChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.SlidingTabLayout tabLayout
        , com.pelvilin.app.uiframework.widget.SearchFullTitleBarView titleBar
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGroupChatPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater's attachToRoot rule: when it is true, the tree is added to root
        // immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The returned object is the concrete subclass the library maps to
        // activity_group_chat_page, exposed through this abstract type.
        return (ActivityGroupChatPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_chat_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupChatPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityGroupChatPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_chat_page, null, false, component);
    }

    @NonNull
    public static ActivityGroupChatPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupChatPageBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Indexes the given tree rather than inflating one, so the views already in it are the
        // ones the fields will reference.
        return (ActivityGroupChatPageBinding)bind(component, view, R.layout.activity_group_chat_page);
    }
}
