/*
 * Abstract binding for the header_contact_item layout that exposes its icon image and its title
 * and count texts as final fields. Every static factory ends in ViewDataBinding.inflateInternal or
 * bind with that layout id and casts the result to this type. The overloads without a component
 * argument only supply DataBindingUtil's default component. The data binding library chooses, from
 * the layout, the concrete subclass that fills the fields.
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

public abstract class HeaderContactItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Subclasses pass the views already looked up and cast; _localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected HeaderContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvCount
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HeaderContactItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the parent only supplies layout parameters and the inflated
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static HeaderContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (HeaderContactItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_contact_item, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderContactItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static HeaderContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and false mean the new root gets no parent layout parameters and stays
        // detached.
        return (HeaderContactItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_contact_item, null, false, component);
    }

    @NonNull
    public static HeaderContactItemBinding bind(@NonNull View view) {
        // For a view tree already inflated from header_contact_item without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static HeaderContactItemBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (HeaderContactItemBinding)bind(component, view, R.layout.header_contact_item);
    }
}
