/*
 * Gives typed access to layout activity_qr_code, exposing ivQrCode, tvIncomeAmount, tvSavePic and
 * tvSettingAmount as final fields with no bindable variables. Callers therefore fill and wire
 * these views directly. Each short inflate or bind form passes DataBindingUtil's default component
 * to the component-taking form. That form asks ViewDataBinding to inflate or bind activity_qr_code
 * and casts the result to this type.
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

public abstract class ActivityQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivQrCode;

    @NonNull
    public final android.widget.TextView tvIncomeAmount;

    @NonNull
    public final android.widget.TextView tvSavePic;

    @NonNull
    public final android.widget.TextView tvSettingAmount;

    /**
     * Views are passed in field-name order. A subclass must supply the ones found in the inflated
     * layout, and the final fields keep them for the binding's lifetime.
     */
    protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivQrCode
        , android.widget.TextView tvIncomeAmount
        , android.widget.TextView tvSavePic
        , android.widget.TextView tvSettingAmount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.tvIncomeAmount = tvIncomeAmount;
        this.tvSavePic = tvSavePic;
        this.tvSettingAmount = tvSettingAmount;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root supplies layout parameters, and attachToRoot
        // decides whether the tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityQrCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a tree with no parent, leaving placement of the root view to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityQrCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
    }

    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view) {
        // view should be the root of an already inflated activity_qr_code.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Looks up or creates the binding for view through ViewDataBinding and casts it to this
        // type.
        return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
    }
}
