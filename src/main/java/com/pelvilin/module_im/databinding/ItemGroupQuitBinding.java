/*
 * Holds the two text views and the Contacts view-model slot for the item_group_quit row, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each plain factory passes DataBindingUtil's default component to its deprecated twin.
 * The twin casts what ViewDataBinding returns for item_group_quit to this type. A subclass
 * supplies setViewModel and the refresh logic.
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

/**
 * Callers reach the row's name and time views through the public final fields, without looking up
 * ids.
 */
public abstract class ItemGroupQuitBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTime;

    // variables
    @Bindable
    protected com.pelvilin.module_im.contacts.entity.Contacts mViewModel;

    /**
     * The subclass hands in the views it found. _localFieldCount is the number of observable
     * fields the binding watches, and it is passed up unchanged.
     */
    protected ItemGroupQuitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * Implementations store the value and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.contacts.entity.Contacts viewModel);

    @Nullable
    public com.pelvilin.module_im.contacts.entity.Contacts getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemGroupQuitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemGroupQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // attachToRoot decides whether the inflated row is added to root. When root is given, it
        // still supplies layout parameters even if the row is not attached.
        return (ItemGroupQuitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_quit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupQuitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemGroupQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and no attachment, so the row gets layout parameters only once
        // it is added somewhere.
        return (ItemGroupQuitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_quit, null, false, component);
    }

    @NonNull
    public static ItemGroupQuitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemGroupQuitBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast holds only if the view was inflated from item_group_quit.
        return (ItemGroupQuitBinding)bind(component, view, R.layout.item_group_quit);
    }
}
