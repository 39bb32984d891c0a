/*
 * Declares the typed handle for the item_my_dynamic layout. The layout has a LinearLayout, a
 * RecyclerView and three TextViews, and this class also has the static factories that produce the
 * handle. In the concrete class llRoot is the layout's root view itself, rather than a child.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_my_dynamic.
 * Both bind overloads end in ViewDataBinding.bind with that id. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemMyDynamicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llRoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvYear;

    /**
     * The subclass supplies all five views; the fields are final and set only here, so each
     * reference is fixed once construction finishes.
     */
    protected ItemMyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llRoot
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvContent
        , android.widget.TextView tvDate
        , android.widget.TextView tvYear
        ) {
        // The superclass records the component, the root and the observable count before the
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.rv = rv;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvYear = tvYear;
    }

    @NonNull
    public static ItemMyDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component; a non-null root with attachToRoot false only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the new tree is also added to root.
        return (ItemMyDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // parameters yet.
        return (ItemMyDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_dynamic, null, false, component);
    }

    @NonNull
    public static ItemMyDynamicBinding bind(@NonNull View view) {
        // This binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemMyDynamicBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from item_my_dynamic, so that the lookup for that
        // id returns this binding type.
        return (ItemMyDynamicBinding)bind(component, view, R.layout.item_my_dynamic);
    }
}
