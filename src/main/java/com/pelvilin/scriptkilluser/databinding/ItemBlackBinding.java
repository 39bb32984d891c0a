/*
 * Typed handle for the item_black layout: a root LinearLayout clRoot, two ImageViews (ivHeadPic,
 * ivSex) and two TextViews (name, tvCancel). Each is assigned once in the constructor and is never
 * null afterwards. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_black. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemBlackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clRoot;

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.ImageView ivSex;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Takes views a subclass has already located and cast; _localFieldCount is how many observed
     * fields ViewDataBinding tracks.
     */
    protected ItemBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clRoot
        , android.widget.ImageView ivHeadPic
        , android.widget.ImageView ivSex
        , android.widget.TextView name
        , android.widget.TextView tvCancel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivHeadPic = ivHeadPic;
        this.ivSex = ivSex;
        this.name = name;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ItemBlackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root that parent's layout parameters
        // without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemBlackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_black, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBlackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the root's layout parameters are left to whoever attaches it.
        return (ItemBlackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_black, null, false, component);
    }

    @NonNull
    public static ItemBlackBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_black instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemBlackBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view's layout is item_black.
        return (ItemBlackBinding)bind(component, view, R.layout.item_black);
    }
}
