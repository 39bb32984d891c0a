/*
 * Declares the typed handle for the login layout: nine public final view fields, one bindable
 * click-listener variable, and inflate and bind factories keyed to activity_login. The listener
 * lives in a protected field that is written through the abstract setter and read back by
 * getListener. The implementing class decides which views receive the listener. Factories without
 * a component argument forward DataBindingUtil's default component to the deprecated overloads.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btLogin;

    @NonNull
    public final android.widget.CheckBox cb;

    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.ImageView ivWechatLogin;

    @NonNull
    public final android.widget.TextView resetPassword;

    @NonNull
    public final android.widget.ImageView rightClose;

    @NonNull
    public final android.widget.TextView toRegister;

    @NonNull
    public final android.widget.TextView tvYhxy;

    // variables
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;

    /**
     * The parameters come in alphabetical order of field name, and the implementing class must
     * cast its slots in exactly this order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btLogin
        , android.widget.CheckBox cb
        , android.widget.EditText etCode
        , android.widget.EditText etPhone
        , android.widget.ImageView ivWechatLogin
        , android.widget.TextView resetPassword
        , android.widget.ImageView rightClose
        , android.widget.TextView toRegister
        , android.widget.TextView tvYhxy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogin = btLogin;
        this.cb = cb;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivWechatLogin = ivWechatLogin;
        this.resetPassword = resetPassword;
        this.rightClose = rightClose;
        this.toRegister = toRegister;
        this.tvYhxy = tvYhxy;
    }

    /**
     * ActivityLoginBindingImpl stores the listener, marks it dirty and schedules a rebind. Passing
     * null is accepted and removes the click handlers at the next bind.
     */
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener);

    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {
        // Returns the last value given to setListener, or null if none was set, since the field
        // starts null.
        return mListener;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, and attachToRoot decides whether the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast succeeds only when the inflated layout maps to this binding type.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the caller is responsible for attaching the returned root.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of a tree inflated from activity_login, or the cast throws.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
