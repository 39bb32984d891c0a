/*
 * Typed handle to the single ImageView of layout_custom_header, plus the ways to get one. The
 * inflate methods build the view tree through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a tree that is already inflated. Each shorter overload fills in DataBindingUtil's
 * default component and forwards to a longer one, so every path ends in a lookup keyed by
 * R.layout.layout_custom_header.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.R;

/**
 * Binding of layout_custom_header: one avatar cell of the group avatar grid.
 */
public abstract class LayoutCustomHeaderBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. The concrete binding casts the view registered under iv_header
     * to ImageView, so a different view type there fails at construction.
     */
    @NonNull
    public final android.widget.ImageView ivHeader;

    /**
     * Subclasses pass in the ImageView they have already located. _localFieldCount is the number
     * of observable fields the subclass tracks, which is 0 in the shown implementation.
     */
    protected LayoutCustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
    }

    @NonNull
    public static LayoutCustomHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (LayoutCustomHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is passed, so the caller must add the returned root to a container itself.
        return (LayoutCustomHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_header, null, false, component);
    }

    /**
     * The view must be the root of an inflated layout_custom_header.
     */
    @NonNull
    public static LayoutCustomHeaderBinding bind(@NonNull View view) {
        // The view must carry the layout_custom_header tag, or the mapper lookup behind the
        // two-argument bind yields no binding of this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static LayoutCustomHeaderBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (LayoutCustomHeaderBinding)bind(component, view, R.layout.layout_custom_header);
    }
}
