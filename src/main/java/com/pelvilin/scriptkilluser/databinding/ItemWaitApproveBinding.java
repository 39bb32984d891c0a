/*
 * Binding for the item_wait_approve layout: it holds the row's head picture, sex icon, name text
 * and the agree and refuse SuperTextViews as final fields, and offers static inflate and bind
 * entry points. Each short overload fills in DataBindingUtil.getDefaultComponent() and delegates
 * to the overload that takes a component. That overload passes R.layout.item_wait_approve to
 * ViewDataBinding and casts the binding it returns. A concrete subclass supplies the views through
 * the protected constructor, so callers reach the fields only after one of these factories has
 * run.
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

public abstract class ItemWaitApproveBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.ImageView ivSex;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final com.coorchice.library.SuperTextView stvAgree;

    @NonNull
    public final com.coorchice.library.SuperTextView stvRefuse;

    /**
     * The views arrive already found in the layout; _localFieldCount is the number of observed
     * fields the base class tracks.
     */
    protected ItemWaitApproveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeadPic
        , android.widget.ImageView ivSex
        , android.widget.TextView name
        , com.coorchice.library.SuperTextView stvAgree
        , com.coorchice.library.SuperTextView stvRefuse
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPic = ivHeadPic;
        this.ivSex = ivSex;
        this.name = name;
        this.stvAgree = stvAgree;
        this.stvRefuse = stvRefuse;
    }

    @NonNull
    public static ItemWaitApproveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemWaitApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemWaitApproveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wait_approve, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWaitApproveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemWaitApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemWaitApproveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wait_approve, null, false, component);
    }

    @NonNull
    public static ItemWaitApproveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemWaitApproveBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ItemWaitApproveBinding)bind(component, view, R.layout.item_wait_approve);
    }
}
