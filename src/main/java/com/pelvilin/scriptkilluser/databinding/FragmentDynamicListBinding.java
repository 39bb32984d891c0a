/*
 * Exposes the views of the fragment_dynamic_list layout, a RecyclerView and a SmartRefreshLayout,
 * as final fields. It supplies static factories that inflate that layout or wrap an already
 * inflated tree. Each factory without a component argument adds the default component and calls
 * its overload that takes one. That overload passes R.layout.fragment_dynamic_list to the library
 * and casts the returned binding to this type.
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

public abstract class FragmentDynamicListBinding extends ViewDataBinding {

    /**
     * Both fields are final and non-null once constructed. rv holds the list, and sm is the
     * pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sm;

    /**
     * rv comes before sm both in the parameters and in the assignments, after the observed-field
     * count for the superclass.
     */
    protected FragmentDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.sm = sm;
    }

    /**
     * With attachToRoot false, the parent is used only for layout parameters, and the caller adds
     * the root view, for example by returning it from a fragment.
     */
    @NonNull
    public static FragmentDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id decides which binding class the library builds, so this cast holds.
        return (FragmentDynamicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout parameters yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (FragmentDynamicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_list, null, false, component);
    }

    @NonNull
    public static FragmentDynamicListBinding bind(@NonNull View view) {
        // The view must be the top of a fragment_dynamic_list tree that was already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentDynamicListBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds by layout id, so the library builds the fragment_dynamic_list binding for this
        // view.
        return (FragmentDynamicListBinding)bind(component, view, R.layout.fragment_dynamic_list);
    }
}
