/*
 * Wraps the five id-carrying views of layout_common_edit as final fields: the top container, the
 * title, the edit field, the right text and the bottom line. Static factories inflate
 * layout_common_edit or bind to a view already inflated from it. Each factory without a component
 * argument forwards to its component-taking twin with DataBindingUtil's default component. That
 * twin delegates to ViewDataBinding, and its result is cast to this class. The protected
 * constructor is the only place the fields are set, in parameter order.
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
 * Binding of layout_common_edit, the row of CommonEditLayout: title, edit field, right text and
 * bottom line.
 */
public abstract class LayoutCommonEditBinding extends ViewDataBinding {

    /**
     * Despite the ll prefix, the field's type is RelativeLayout, so code that reads it must use
     * that type.
     */
    @NonNull
    public final android.widget.RelativeLayout llTop;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.TextView tvRight;

    @NonNull
    public final android.widget.FrameLayout lineBottom;

    /**
     * A subclass passes the views already pulled from the inflated tree, plus how many observable
     * fields the base class should watch.
     */
    protected LayoutCommonEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout llTop
        , android.widget.TextView tvTitle
        , android.widget.EditText etContent
        , android.widget.TextView tvRight
        , android.widget.FrameLayout lineBottom
        ) {
        // The base constructor runs before any field is assigned, as Java requires, storing the
        // root and the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.tvRight = tvRight;
        this.lineBottom = lineBottom;
    }

    @NonNull
    public static LayoutCommonEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root only lends layout parameters, so the caller
        // still has to add the returned root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Valid because ViewDataBinding builds the binding class linked to
        // R.layout.layout_common_edit.
        return (LayoutCommonEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_edit, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommonEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component comes from DataBindingUtil.setDefaultComponent and can be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, the row gets no layout parameters until a container adds it.
        return (LayoutCommonEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_edit, null, false, component);
    }

    /**
     * The view must be the root of an inflated layout_common_edit.
     */
    @NonNull
    public static LayoutCommonEditBinding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated layout_common_edit, as with the other
        // bind overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static LayoutCommonEditBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // R.layout.layout_common_edit selects which binding class the mapper creates for this
        // view.
        return (LayoutCommonEditBinding)bind(component, view, R.layout.layout_common_edit);
    }
}
