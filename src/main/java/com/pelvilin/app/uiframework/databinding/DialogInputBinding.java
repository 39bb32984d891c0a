/*
 * Exposes the eight id-carrying views of the dialog_input layout as final fields, including the
 * text field and its clear icon. Static factories either inflate dialog_input or wrap a view
 * already inflated from it. The overloads without a component fall through to the component-taking
 * ones, using DataBindingUtil's default component. Those call into ViewDataBinding, which builds
 * the implementing subclass, and this method casts it. Views reach the fields only through the
 * protected constructor, in parameter order, and are never reassigned afterwards.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding of dialog_input: title, message block, the input field with its clear icon, and the
 * cancel and confirm buttons.
 */
public abstract class DialogInputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.LinearLayout vMessage;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.view.View vBtnDivider;

    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Subclasses pass the views already resolved from the inflated tree. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.LinearLayout vMessage
        , android.widget.TextView tvMessage
        , android.widget.EditText etContent
        , android.widget.ImageView ivClear
        , android.widget.TextView tvCancel
        , android.view.View vBtnDivider
        , android.widget.TextView tvConfirm
        ) {
        // The base constructor runs first, as Java requires, storing the component and the root
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vMessage = vMessage;
        this.tvMessage = tvMessage;
        // etContent is an EditText, so callers read the typed value from it rather than from
        // tvMessage.
        this.etContent = etContent;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
        this.vBtnDivider = vBtnDivider;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root gives layout parameters only and
        // the inflated tree stays unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast is valid because ViewDataBinding creates the binding class matched to
        // R.layout.dialog_input.
        return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns the component set through
        // setDefaultComponent, or null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the inflated root has no layout parameters from a container until the
        // caller attaches it.
        return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_input.
     */
    @NonNull
    public static DialogInputBinding bind(@NonNull View view) {
        // Uses the default component, so the binding is wired the same way as one made by inflate
        // without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogInputBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // R.layout.dialog_input is what lets the data binding mapper choose the binding class for
        // this view tree.
        return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
    }
}
