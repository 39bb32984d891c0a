/*
 * Exposes the activity_complain layout's EditText, RecyclerView and three TextViews as typed final
 * fields, with no bindable variables. The static factories either inflate the layout or bind a
 * view already inflated from it. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_complain so that the library builds the concrete subclass that fills the
 * fields.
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

public abstract class ActivityComplainBinding extends ViewDataBinding {

    /**
     * Resolved by the concrete subclass from R.id.et_content; the binding reads nothing from it.
     */
    @NonNull
    public final android.widget.EditText etContent;

    /**
     * Taken from the view with R.id.rv; the binding attaches no adapter to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.TextView tvNums;

    @NonNull
    public final android.widget.TextView tvPicNums;

    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Stores views the subclass has already found; the parameter order here fixes the argument
     * order the subclass must use.
     */
    protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvNums
        , android.widget.TextView tvPicNums
        , android.widget.TextView tvSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.rv = rv;
        this.tvNums = tvNums;
        this.tvPicNums = tvPicNums;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityComplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityComplainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and no attach, the caller must add the root view to the hierarchy itself.
        return (ActivityComplainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complain, null, false, component);
    }

    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from this layout, so that the library built this
        // binding type.
        return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
    }
}
