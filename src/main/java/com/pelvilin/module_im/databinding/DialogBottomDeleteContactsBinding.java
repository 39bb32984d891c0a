/*
 * Exposes the three TextViews of the dialog_bottom_delete_contacts layout as final fields, and
 * offers static factories that inflate a new view tree or bind an existing one. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one. The component overloads end in ViewDataBinding.inflateInternal or bind
 * with this layout id, and the concrete subclass hands the looked-up views to the protected
 * constructor. The class declares no variables, so a caller only reads or changes the views
 * directly.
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

public abstract class DialogBottomDeleteContactsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDelete;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.TextView txtDialogChoiceCancel;

    protected DialogBottomDeleteContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDelete
        , android.widget.TextView tvTip
        , android.widget.TextView txtDialogChoiceCancel
        ) {
        // _localFieldCount is the number of observable slots the subclass tracks. The
        // implementation passes 0 because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvTip = tvTip;
        this.txtDialogChoiceCancel = txtDialogChoiceCancel;
    }

    @NonNull
    public static DialogBottomDeleteContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow the usual LayoutInflater rule: with attachToRoot false, a
        // non-null root only supplies layout parameters, and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogBottomDeleteContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds only if the layout id maps to this binding type. The id is fixed here, so
        // callers cannot mismatch it.
        return (DialogBottomDeleteContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_delete_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomDeleteContactsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogBottomDeleteContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent until the caller adds it somewhere.
        return (DialogBottomDeleteContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_delete_contacts, null, false, component);
    }

    @NonNull
    public static DialogBottomDeleteContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogBottomDeleteContactsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps a view tree that is already inflated rather than creating one. The layout id
        // passed here decides which binding class is built for it.
        return (DialogBottomDeleteContactsBinding)bind(component, view, R.layout.dialog_bottom_delete_contacts);
    }
}
