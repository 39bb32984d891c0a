/*
 * Declares the single handle of the activity_notice layout, a CommonTitleBar named title, and the
 * static factories that inflate or bind that layout. Overloads without a component delegate to the
 * deprecated ones with DataBindingUtil's default component. Those call the ViewDataBinding helpers
 * with R.layout.activity_notice and cast the result to this type.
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

public abstract class ActivityNoticeBinding extends ViewDataBinding {

    @NonNull
    public final com.pelvilin.app.uiframework.toolbar.CommonTitleBar title;

    protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.toolbar.CommonTitleBar title
        ) {
        // The count passed up sizes ViewDataBinding's field observers; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Forwards root and attachToRoot unchanged, so the parent receives the tree only when
        // attachToRoot is true.
        return (ActivityNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Equivalent to inflating with no parent and attachToRoot false.
        return (ActivityNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, null, false, component);
    }

    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from activity_notice; a binding of another class
        // fails the cast.
        return (ActivityNoticeBinding)bind(component, view, R.layout.activity_notice);
    }
}
