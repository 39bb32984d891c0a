/*
 * Gives typed, final access to nine views of the item_collotion layout: a LinearLayout root held
 * as clRoot, one ImageView and seven TextViews. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal and bind wraps a tree that already exists. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one. A
 * subclass locates every view and hands all nine to the constructor.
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

public abstract class ItemCollotionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clRoot;

    @NonNull
    public final android.widget.ImageView ivPic;

    @NonNull
    public final android.widget.TextView stvShopStatus;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvCategoryName;

    @NonNull
    public final android.widget.TextView tvDistance;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * Parameters are in alphabetical order of field name, not in the slot order the subclass uses.
     * Seven of them share the TextView type, so swapping two would still compile but wire a field
     * to the wrong view; only position decides which view each field gets.
     */
    protected ItemCollotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clRoot
        , android.widget.ImageView ivPic
        , android.widget.TextView stvShopStatus
        , android.widget.TextView tvAddress
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCategoryName
        , android.widget.TextView tvDistance
        , android.widget.TextView tvName
        , android.widget.TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivPic = ivPic;
        this.stvShopStatus = stvShopStatus;
        this.tvAddress = tvAddress;
        this.tvCancel = tvCancel;
        this.tvCategoryName = tvCategoryName;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemCollotionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemCollotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast narrows the ViewDataBinding that inflateInternal returns; attachToRoot decides
        // whether the new tree is added to root or root only gives layout parameters.
        return (ItemCollotionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collotion, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCollotionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemCollotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given and nothing is attached, so the caller must place getRoot() in a
        // container itself.
        return (ItemCollotionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collotion, null, false, component);
    }

    @NonNull
    public static ItemCollotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemCollotionBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Looks the binding up by the item_collotion layout id instead of inflating, so the view
        // should be the root of such a tree.
        return (ItemCollotionBinding)bind(component, view, R.layout.item_collotion);
    }
}
