/*
 * Holds the four view handles of the item_player layout, one of them a SuperTextView from
 * com.coorchice.library, and offers the factory methods that create them. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.item_player. Each bind overload reaches
 * the base bind with that id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which do the cast.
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

public abstract class ItemPlayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView isOwner;

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.ImageView ivPrepare;

    @NonNull
    public final com.coorchice.library.SuperTextView stvT;

    /**
     * Parameters arrive in field-name order. The subclass passes bindings[3] as isOwner,
     * bindings[1] as ivHeadPic, bindings[2] as ivPrepare and bindings[4] as stvT.
     */
    protected ItemPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView isOwner
        , android.widget.ImageView ivHeadPic
        , android.widget.ImageView ivPrepare
        , com.coorchice.library.SuperTextView stvT
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isOwner = isOwner;
        this.ivHeadPic = ivHeadPic;
        this.ivPrepare = ivPrepare;
        this.stvT = stvT;
    }

    @NonNull
    public static ItemPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_player, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_player, null, false, component);
    }

    @NonNull
    public static ItemPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemPlayerBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ItemPlayerBinding)bind(component, view, R.layout.item_player);
    }
}
