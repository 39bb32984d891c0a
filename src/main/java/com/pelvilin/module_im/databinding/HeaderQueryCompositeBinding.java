/*
 * Abstract binding for the header_query_composite layout, exposing a contacts RecyclerView, a
 * group RecyclerView and a chat title TextView together with one bindable variable, a
 * QueryCompositeViewModel. Callers get an instance from the static inflate or bind methods, which
 * all resolve to ViewDataBinding.inflateInternal or bind with that layout id. They then hand it
 * the model through setViewModel. The subclass implements the setter and turns the model's state
 * into view updates; this class only holds the views and the last model set.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class HeaderQueryCompositeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContacts;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerGroup;

    @NonNull
    public final android.widget.TextView tvChatTitle;

    // variables
    @Bindable
    protected com.pelvilin.module_im.chat.vm.QueryCompositeViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass, which also passes the number of observable
     * slots it will register.
     */
    protected HeaderQueryCompositeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerContacts
        , androidx.recyclerview.widget.RecyclerView recyclerGroup
        , android.widget.TextView tvChatTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContacts = recyclerContacts;
        this.recyclerGroup = recyclerGroup;
        this.tvChatTitle = tvChatTitle;
    }

    /**
     * The subclass implements this by storing the model in mViewModel, setting a dirty bit and
     * requesting the rebind that reads it.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.QueryCompositeViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.chat.vm.QueryCompositeViewModel getViewModel() {
        // Null until a model has been set, or after null was set.
        return mViewModel;
    }

    @NonNull
    public static HeaderQueryCompositeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static HeaderQueryCompositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated view is added to root; with false root only lends
        // its layout parameters.
        return (HeaderQueryCompositeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_query_composite, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderQueryCompositeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static HeaderQueryCompositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (HeaderQueryCompositeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_query_composite, null, false, component);
    }

    @NonNull
    public static HeaderQueryCompositeBinding bind(@NonNull View view) {
        // For a view already inflated from header_query_composite; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static HeaderQueryCompositeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (HeaderQueryCompositeBinding)bind(component, view, R.layout.header_query_composite);
    }
}
