/*
 * Declares the typed view handles of the item_order layout and the static entry points that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_order, and every bind overload ends in the base bind with the same id. Each
 * returns a binding whose eleven final fields already point at the inflated views. The overloads
 * without a component argument only supply DataBindingUtil.getDefaultComponent() and delegate to
 * their deprecated counterparts, so the layout id is named in three places.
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

public abstract class ItemOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPic;

    @NonNull
    public final android.widget.LinearLayout llCommit;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlayer;

    @NonNull
    public final android.widget.TextView shopName;

    @NonNull
    public final android.widget.TextView stvCommit;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPeople;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * Takes the views in field-name order, not layout order, and the subclass supplies each from
     * the slot mapBindings filled for its id. _localFieldCount sizes the set of observed fields
     * the base class tracks.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPic
        , android.widget.LinearLayout llCommit
        , androidx.recyclerview.widget.RecyclerView rvPlayer
        , android.widget.TextView shopName
        , android.widget.TextView stvCommit
        , android.widget.TextView tvAddress
        , android.widget.TextView tvDate
        , android.widget.TextView tvName
        , android.widget.TextView tvPeople
        , android.widget.TextView tvPrice
        , android.widget.TextView tvStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.llCommit = llCommit;
        this.rvPlayer = rvPlayer;
        this.shopName = shopName;
        this.stvCommit = stvCommit;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPeople = tvPeople;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root carries no parent layout parameters and is
     * left unattached.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_order instead of inflating a new one.
     */
    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ItemOrderBinding)bind(component, view, R.layout.item_order);
    }
}
