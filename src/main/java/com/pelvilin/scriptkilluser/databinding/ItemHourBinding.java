/*
 * Declares the typed handle for the item_hour layout, which exposes one TextView, hour, and the
 * static ways to obtain it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_hour. The bind overloads end in ViewDataBinding.bind with that id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemHourBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView hour;

    /**
     * A subclass supplies the located text view; the field is final and assigned only here.
     */
    protected ItemHourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView hour
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hour = hour;
    }

    @NonNull
    public static ItemHourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component; root is a layout-parameter source, or the
        // parent when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false the inflated view is returned without being added to root.
        return (ItemHourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hour, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHourBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with attachToRoot false gives a detached view that the caller must place
        // in a container.
        return (ItemHourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hour, null, false, component);
    }

    @NonNull
    public static ItemHourBinding bind(@NonNull View view) {
        // This binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemHourBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from item_hour, so that the lookup for that
        // layout id yields this binding type.
        return (ItemHourBinding)bind(component, view, R.layout.item_hour);
    }
}
