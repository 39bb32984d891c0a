/*
 * Exposes the select-clear-timer dialog's cancel and finish TextViews and its WheelPicker as final
 * fields. It offers static factories that inflate dialog_select_clear_timer or bind an existing
 * view of it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the component-taking ones, which call ViewDataBinding.inflateInternal or bind. No variables are
 * declared, so callers set the picker's data and handle clicks directly on these fields.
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

public abstract class DialogSelectClearTimerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvFinish;

    /**
     * A third-party picker view. Whatever data and selection it shows must be set on it by the
     * caller, because this binding writes nothing to it.
     */
    @NonNull
    public final com.aigestudio.wheelpicker.WheelPicker wheelPicker;

    protected DialogSelectClearTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvFinish
        , com.aigestudio.wheelpicker.WheelPicker wheelPicker
        ) {
        // The implementation passes 0 local observable slots because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
        this.wheelPicker = wheelPicker;
    }

    @NonNull
    public static DialogSelectClearTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters, following the
        // usual LayoutInflater rule.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogSelectClearTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast is valid because the layout id is fixed to the one this binding type is built
        // for.
        return (DialogSelectClearTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_clear_timer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectClearTimerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogSelectClearTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the root has no parent layout parameters until the caller
        // attaches it.
        return (DialogSelectClearTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_clear_timer, null, false, component);
    }

    @NonNull
    public static DialogSelectClearTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogSelectClearTimerBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps an already inflated view tree of this layout instead of creating one.
        return (DialogSelectClearTimerBinding)bind(component, view, R.layout.dialog_select_clear_timer);
    }
}
