/*
 * Exposes the views of the activity_to_pay layout as final fields and supplies static factories
 * that either inflate that layout or wrap a view tree that already holds it. Each short factory
 * fills in the library's default binding component and then calls its overload that takes a
 * component. That overload calls the library's inflate or bind with R.layout.activity_to_pay and
 * casts the result. The fields are set once in a protected constructor, so only a concrete
 * subclass can create an instance, and callers receive the views already looked up.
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

/**
 * Abstract so the library can return the layout-specific subclass while callers depend only on
 * this type and its public view fields.
 */
public abstract class ActivityToPayBinding extends ViewDataBinding {

    /**
     * All eight view fields are final and marked non-null, so they keep pointing at the same
     * inflated views for the life of this binding.
     */
    @NonNull
    public final android.widget.ImageView ivAli;

    @NonNull
    public final android.widget.ImageView ivWx;

    @NonNull
    public final android.widget.RelativeLayout rllAlipay;

    @NonNull
    public final android.widget.RelativeLayout rllWxpay;

    @NonNull
    public final android.widget.TextView roomName;

    @NonNull
    public final android.widget.TextView storeName;

    @NonNull
    public final android.widget.TextView tvDeposit;

    @NonNull
    public final android.widget.TextView tvToPay;

    /**
     * The count of observed fields goes to the superclass before any view is stored. The view
     * arguments arrive in the same order as the fields they fill.
     */
    protected ActivityToPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAli
        , android.widget.ImageView ivWx
        , android.widget.RelativeLayout rllAlipay
        , android.widget.RelativeLayout rllWxpay
        , android.widget.TextView roomName
        , android.widget.TextView storeName
        , android.widget.TextView tvDeposit
        , android.widget.TextView tvToPay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAli = ivAli;
        this.ivWx = ivWx;
        this.rllAlipay = rllAlipay;
        this.rllWxpay = rllWxpay;
        this.roomName = roomName;
        this.storeName = storeName;
        this.tvDeposit = tvDeposit;
        this.tvToPay = tvToPay;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller must add
     * the returned binding's root view itself.
     */
    @NonNull
    public static ActivityToPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityToPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Passing the layout id lets the library build the binding class registered for
        // activity_to_pay, which is why the cast to this type holds.
        return (ActivityToPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_to_pay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityToPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityToPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityToPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_to_pay, null, false, component);
    }

    @NonNull
    public static ActivityToPayBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere; the view must be the top of an activity_to_pay hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityToPayBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Calls the library's bind with this layout id, so a view from another layout does not
        // produce this binding type.
        return (ActivityToPayBinding)bind(component, view, R.layout.activity_to_pay);
    }
}
