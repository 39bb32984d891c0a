/*
 * Provides the date text view and nested RecyclerView of the item_time layout as final fields,
 * plus static factories that inflate or bind that layout. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those go through
 * ViewDataBinding and cast the result to ItemTimeBinding.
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

public abstract class ItemTimeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView date;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * The subclass passes bindings[1] as date and bindings[2] as rv, the slots its id table
     * assigns to R.id.date and R.id.rv.
     */
    protected ItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView date
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.rv = rv;
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time, null, false, component);
    }

    @NonNull
    public static ItemTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemTimeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ItemTimeBinding)bind(component, view, R.layout.item_time);
    }
}
