/*
 * Declares the typed handle for the homepage layout: two public final view fields that are set
 * once by the subclass constructor, plus static factories. The factories either inflate
 * activity_homepage or attach to a view tree already inflated from it. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated overload, which
 * does the work.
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

public abstract class ActivityHomepageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sm;

    /**
     * The views arrive already cast from the mapped bindings array, and _localFieldCount tells the
     * base class how many observable fields to track.
     */
    protected ActivityHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.sm = sm;
    }

    @NonNull
    public static ActivityHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when it is false, root only
        // supplies layout params, if root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast throws ClassCastException if the layout does not map to this binding type.
        return (ActivityHomepageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_homepage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The parent is fixed to null and attachToRoot to false, so the caller must attach the
        // returned root view.
        return (ActivityHomepageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_homepage, null, false, component);
    }

    @NonNull
    public static ActivityHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityHomepageBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of a tree inflated from activity_homepage, or the cast fails.
        return (ActivityHomepageBinding)bind(component, view, R.layout.activity_homepage);
    }
}
