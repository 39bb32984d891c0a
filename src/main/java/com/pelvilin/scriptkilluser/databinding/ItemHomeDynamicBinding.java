/*
 * Declares the typed handle for the item_home_dynamic layout, with three ImageViews and four
 * TextViews, and the static factories that produce it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_home_dynamic. Both bind overloads end in
 * ViewDataBinding.bind with that id. Each result is cast to this type. The seven final view fields
 * are set once, through the protected constructor, by the concrete subclass.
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

public abstract class ItemHomeDynamicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final android.widget.TextView tvDistance;

    @NonNull
    public final android.widget.TextView tvLikeNum;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameters arrive in alphabetical field order. The subclass maps its slot numbers onto
     * this order; for example, the slot 5 view becomes ivHeadPic.
     */
    protected ItemHomeDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivHeadPic
        , android.widget.ImageView ivPlay
        , android.widget.TextView tvDistance
        , android.widget.TextView tvLikeNum
        , android.widget.TextView tvNickname
        , android.widget.TextView tvTitle
        ) {
        // The superclass stores the component, the root and the observable field count before the
        // view references are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivHeadPic = ivHeadPic;
        this.ivPlay = ivPlay;
        this.tvDistance = tvDistance;
        this.tvLikeNum = tvLikeNum;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemHomeDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component; a non-null root with attachToRoot false only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true, the new tree is added to root as well.
        return (ItemHomeDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This delegates with the default component, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and attachToRoot false, the root view comes back detached and without
        // parent-derived layout parameters.
        return (ItemHomeDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_dynamic, null, false, component);
    }

    @NonNull
    public static ItemHomeDynamicBinding bind(@NonNull View view) {
        // This binds an existing view with the default component instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemHomeDynamicBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from item_home_dynamic, so that the lookup for
        // that id returns this binding type.
        return (ItemHomeDynamicBinding)bind(component, view, R.layout.item_home_dynamic);
    }
}
