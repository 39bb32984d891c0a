/*
 * Gives typed access to layout activity_permission_explain: five CommonLableLayout fields and a
 * bindable OnBindClickListener variable. Subclasses supply the views through the constructor and
 * implement setListener, which stores mListener and schedules a rebind. getListener reads that
 * field back. The static methods follow the same pattern as the module's other bindings: short
 * forms pass DataBindingUtil's default component to component-taking forms, which inflate or bind
 * the layout through ViewDataBinding and cast the result.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ActivityPermissionExplainBinding extends ViewDataBinding {

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout cllApprove;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout cllInvite;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout cllNoActive;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout cllQuickGroup;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout cllRemove;

    // variables
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;

    /**
     * The five views arrive in field-name order. The subclass takes each from its own slot, so a
     * new view needs both a parameter here and a matching slot there.
     */
    protected ActivityPermissionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.widget.CommonLableLayout cllApprove
        , com.pelvilin.app.uiframework.widget.CommonLableLayout cllInvite
        , com.pelvilin.app.uiframework.widget.CommonLableLayout cllNoActive
        , com.pelvilin.app.uiframework.widget.CommonLableLayout cllQuickGroup
        , com.pelvilin.app.uiframework.widget.CommonLableLayout cllRemove
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cllApprove = cllApprove;
        this.cllInvite = cllInvite;
        this.cllNoActive = cllNoActive;
        this.cllQuickGroup = cllQuickGroup;
        this.cllRemove = cllRemove;
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind so click
     * handlers are updated. Passing null clears the handlers on the next pass.
     */
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener);

    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityPermissionExplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates activity_permission_explain, adding it to root only when attachToRoot is true.
        return (ActivityPermissionExplainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_explain, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPermissionExplainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, leaving placement of the root view to the caller.
        return (ActivityPermissionExplainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_explain, null, false, component);
    }

    @NonNull
    public static ActivityPermissionExplainBinding bind(@NonNull View view) {
        // view should be the root of an inflated activity_permission_explain.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityPermissionExplainBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityPermissionExplainBinding)bind(component, view, R.layout.activity_permission_explain);
    }
}
