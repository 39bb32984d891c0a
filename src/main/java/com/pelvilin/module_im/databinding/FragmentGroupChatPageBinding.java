/*
 * Declares the binding for the fragment_group_chat_page layout, exposing two views: a RecyclerView
 * and a SmartRefreshLayout. Its static factories all funnel into ViewDataBinding with
 * R.layout.fragment_group_chat_page. The non-deprecated ones supply DataBindingUtil's default
 * component and forward to a deprecated overload that takes the component explicitly. The subclass
 * finds the two views and passes them in through the protected constructor, which stores them in
 * the public final fields.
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

public abstract class FragmentGroupChatPageBinding extends ViewDataBinding {

    /**
     * Set from the subclass's mapped view array; the subclass takes it from slot 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The subclass passes the view at slot 0 of the mapped array here, which is the layout's top
     * view.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Parameter order is what the subclass must follow: recyclerView before smartRefreshLayout.
     */
    protected FragmentGroupChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentGroupChatPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Attaching to root is controlled by attachToRoot; in both cases the binding is returned
        // and its root view is reachable through getRoot().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentGroupChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragmentGroupChatPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_chat_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupChatPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentGroupChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the returned root view is not attached anywhere and no parent's
        // layout params apply to it.
        return (FragmentGroupChatPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_chat_page, null, false, component);
    }

    @NonNull
    public static FragmentGroupChatPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentGroupChatPageBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must be the root of an inflated fragment_group_chat_page layout for the cast to
        // this type to hold.
        return (FragmentGroupChatPageBinding)bind(component, view, R.layout.fragment_group_chat_page);
    }
}
