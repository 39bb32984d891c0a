/*
 * Typed handle for the item_business_game layout: an ImageView cover, a nested RecyclerView pRv,
 * and TextViews tvDate, tvMoney, tvPeople and tvTitle, each set once by the constructor. The root
 * view has no field here. Static inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach ViewDataBinding.bind, all with R.layout.item_business_game. The forms without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemBusinessGameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cover;

    /**
     * A RecyclerView inside this item; its adapter and layout manager are not set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pRv;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final android.widget.TextView tvPeople;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views arrive already cast; _localFieldCount goes to ViewDataBinding for observed-field
     * tracking.
     */
    protected ItemBusinessGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cover
        , androidx.recyclerview.widget.RecyclerView pRv
        , android.widget.TextView tvDate
        , android.widget.TextView tvMoney
        , android.widget.TextView tvPeople
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.pRv = pRv;
        this.tvDate = tvDate;
        this.tvMoney = tvMoney;
        this.tvPeople = tvPeople;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemBusinessGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemBusinessGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast assumes the binding made for this layout id is of this type.
        return (ItemBusinessGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_game, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBusinessGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemBusinessGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the root gets no layout parameters from one.
        return (ItemBusinessGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_game, null, false, component);
    }

    @NonNull
    public static ItemBusinessGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemBusinessGameBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps a view already inflated from item_business_game; the cast assumes that layout.
        return (ItemBusinessGameBinding)bind(component, view, R.layout.item_business_game);
    }
}
