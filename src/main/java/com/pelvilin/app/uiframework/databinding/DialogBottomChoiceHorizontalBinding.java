/*
 * Typed handle on the two views with ids in dialog_bottom_choice_horizontal. Every inflate and
 * bind overload ends in a library call given this layout's id, and the cast to this class holds
 * because the library builds the binding class generated for that id.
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
 * Binding of dialog_bottom_choice_horizontal: a grid of icon items and a cancel text.
 */
public abstract class DialogBottomChoiceHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.TextView txtDialogChoiceCancel;

    /**
     * Called by the generated implementation with the views from its id slots 1 and 2; the fields
     * are final, so the views stay fixed for the binding's life.
     */
    protected DialogBottomChoiceHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView txtDialogChoiceCancel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.txtDialogChoiceCancel = txtDialogChoiceCancel;
    }

    @NonNull
    public static DialogBottomChoiceHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is the one set with DataBindingUtil.setDefaultComponent, so
        // app-wide binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogBottomChoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // root supplies layout parameters for the inflated root; with attachToRoot true the view
        // is also added to root.
        return (DialogBottomChoiceHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_choice_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomChoiceHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogBottomChoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, layout_ attributes on the layout's root element are not turned into
        // layout parameters.
        return (DialogBottomChoiceHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_choice_horizontal, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_bottom_choice_horizontal.
     */
    @NonNull
    public static DialogBottomChoiceHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogBottomChoiceHorizontalBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id tells the library which binding class to build for the view.
        return (DialogBottomChoiceHorizontalBinding)bind(component, view, R.layout.dialog_bottom_choice_horizontal);
    }
}
