/*
 * Gives typed access to eight views of the activity_register layout, either by inflating that
 * layout or by attaching to a view that is already inflated. Every public entry point ends in one
 * of two ViewDataBinding calls, inflateInternal or bind, and each passes
 * R.layout.activity_register. The overloads without a component argument first supply
 * DataBindingUtil.getDefaultComponent() and then delegate to the overload that takes one. The view
 * references are final and set once by a protected constructor, so callers get instances only
 * through the static methods.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btRegister;

    @NonNull
    public final android.widget.Button btnCode;

    @NonNull
    public final android.widget.CheckBox cb;

    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.EditText etPwd;

    @NonNull
    public final android.widget.TextView hasV;

    @NonNull
    public final android.widget.TextView tvYhxy;

    /**
     * Several parameters share a type (three EditText, three TextView), so any caller must keep
     * this exact order; a swapped pair would still compile but would wire the wrong view to a
     * field.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btRegister
        , android.widget.Button btnCode
        , android.widget.CheckBox cb
        , android.widget.EditText etCode
        , android.widget.EditText etPhone
        , android.widget.EditText etPwd
        , android.widget.TextView hasV
        , android.widget.TextView tvYhxy
        ) {
        // The base class receives the component, the root view and the observed-field count before
        // any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btRegister = btRegister;
        this.btnCode = btnCode;
        this.cb = cb;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.hasV = hasV;
        this.tvYhxy = tvYhxy;
    }

    /**
     * Returns the same kind of binding as the four-argument form, with the default component
     * filled in; root and attachToRoot keep their usual LayoutInflater meaning.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast narrows the base-class result to this layout's binding type.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and the caller must add it to
     * a window or container.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The null parent and false attach flag here match the parentless overload above.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating a new one; the view should come from the
     * activity_register layout.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The argument order here is component, view, layout id, which differs from the order in
        // this method's own parameters.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
