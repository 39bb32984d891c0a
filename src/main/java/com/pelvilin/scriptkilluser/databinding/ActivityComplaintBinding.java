/*
 * Gives typed access to four views of the activity_complaint layout. It also offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a component argument forwards to its component-taking twin,
 * passing DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to
 * ViewDataBinding, which builds the concrete subclass. The view fields are final and set once in
 * the constructor, so a binding keeps the same views for its whole lifetime.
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

/**
 * Abstract with a protected constructor, so instances come only from a subclass that has already
 * located the views; callers obtain one through inflate or bind.
 */
public abstract class ActivityComplaintBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.pelvilin.app.uiframework.toolbar.CommonTitleBar title;

    @NonNull
    public final android.widget.TextView tvNum;

    /**
     * Parameters follow the fields in alphabetical order of name, and subclasses pass views by
     * position. Reordering parameters here must be matched in every caller.
     */
    protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , androidx.recyclerview.widget.RecyclerView rv
        , com.pelvilin.app.uiframework.toolbar.CommonTitleBar title
        , android.widget.TextView tvNum
        ) {
        // _localFieldCount sizes the base class's table of observed fields for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.rv = rv;
        this.title = title;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was installed with
        // DataBindingUtil.setDefaultComponent, or null if none was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return (ActivityComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes a null parent and attachToRoot false, so the root view gets no parent-derived
        // layout parameters and stays detached.
        return (ActivityComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
    }

    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of a hierarchy inflated from activity_complaint; the cast assumes
        // the binding returned for it belongs to this layout.
        return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
    }
}
