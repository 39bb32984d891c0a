/*
 * Gives typed access to the five views of the activity_reset_password layout: a button, a text
 * view and three edit fields. Each static factory passes that layout id to
 * ViewDataBinding.inflateInternal or to bind. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and then call the overload that takes one. The view fields
 * are final and assigned once by the protected constructor, so callers get instances only through
 * these factories.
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

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btRegister;

    @NonNull
    public final android.widget.Button btnCode;

    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.EditText etPsw;

    /**
     * etCode, etPhone and etPsw are all EditText, so the compiler cannot catch a swapped pair;
     * callers must keep this order.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btRegister
        , android.widget.Button btnCode
        , android.widget.EditText etCode
        , android.widget.EditText etPhone
        , android.widget.EditText etPsw
        ) {
        // The base class is set up with the root and the observed-field count before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btRegister = btRegister;
        this.btnCode = btnCode;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPsw = etPsw;
    }

    /**
     * Adds the default binding component and delegates; root and attachToRoot follow the usual
     * LayoutInflater rules.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast narrows the base-class result to this layout's binding type.
        return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root into a
     * window or container.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The null parent and false attach flag here match the parentless overload above.
        return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one; the view should come
     * from activity_reset_password.
     */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The base-class bind takes its arguments as component, view, layout id, which is a
        // different order from this method's parameters.
        return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
    }
}
