/*
 * Holds the four LinearLayouts of activity_add_friends as final fields and offers static inflate
 * and bind entry points. Each entry point without a component argument passes DataBindingUtil's
 * default component to its counterpart. That counterpart asks ViewDataBinding for a binding of
 * R.layout.activity_add_friends and casts it to this abstract type, so the object returned is a
 * subclass such as ActivityAddFriendsBindingImpl.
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

public abstract class ActivityAddFriendsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llHint;

    @NonNull
    public final android.widget.LinearLayout llPhone;

    @NonNull
    public final android.widget.LinearLayout llScan;

    @NonNull
    public final android.widget.LinearLayout llWechat;

    /**
     * The views arrive already found and are stored once; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityAddFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llHint
        , android.widget.LinearLayout llPhone
        , android.widget.LinearLayout llScan
        , android.widget.LinearLayout llWechat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHint = llHint;
        this.llPhone = llPhone;
        this.llScan = llScan;
        this.llWechat = llWechat;
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityAddFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friends, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, because the counterpart below passes null
        // and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityAddFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friends, null, false, component);
    }

    @NonNull
    public static ActivityAddFriendsBinding bind(@NonNull View view) {
        // The view must be the root of an activity_add_friends layout, since the counterpart below
        // casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityAddFriendsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityAddFriendsBinding)bind(component, view, R.layout.activity_add_friends);
    }
}
