/*
 * Exposes the name and address text views of the item_select_business layout and the factories
 * that yield them. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_select_business and cast the
 * result.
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

public abstract class ItemSelectBusinessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.TextView name;

    /**
     * The subclass passes bindings[2] as address and bindings[1] as name, matching the slots
     * R.id.address and R.id.name receive in its id table.
     */
    protected ItemSelectBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView address
        , android.widget.TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.name = name;
    }

    @NonNull
    public static ItemSelectBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemSelectBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemSelectBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_business, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemSelectBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemSelectBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_business, null, false, component);
    }

    @NonNull
    public static ItemSelectBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemSelectBusinessBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ItemSelectBusinessBinding)bind(component, view, R.layout.item_select_business);
    }
}
