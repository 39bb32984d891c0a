/*
 * Gives typed access to the three text views of the activity_setting layout. Every factory passes
 * that layout id to ViewDataBinding.inflateInternal or to bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and then delegate to the overload that
 * takes one. The view fields are final and assigned once by the protected constructor, so callers
 * get instances only through these static methods.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView llChangePsw;

    @NonNull
    public final android.widget.TextView llPersonInfo;

    @NonNull
    public final android.widget.TextView logout;

    /**
     * All three parameters are TextView, so any caller must keep this order; a swap would compile
     * but would attach a listener or text to the wrong row.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView llChangePsw
        , android.widget.TextView llPersonInfo
        , android.widget.TextView logout
        ) {
        // The base class receives the root and the observed-field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.llChangePsw = llChangePsw;
        this.llPersonInfo = llPersonInfo;
        this.logout = logout;
    }

    /**
     * Adds the default component and delegates; root and attachToRoot keep their LayoutInflater
     * meaning.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast narrows the base-class result to this binding type.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The null parent and false attach flag here match the parentless overload above.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps a view from activity_setting that is already inflated.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The base-class bind takes component, view and layout id, in that order.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
