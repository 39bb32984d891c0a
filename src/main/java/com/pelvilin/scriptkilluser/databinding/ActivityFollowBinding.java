/*
 * Provides typed access to the TabLayout and ViewPager of the activity_follow layout, together
 * with static inflate and bind methods that return bindings for it. Each overload lacking a
 * component argument forwards to the deprecated overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads pass R.layout.activity_follow to
 * ViewDataBinding, which constructs the concrete subclass.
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
 * found both views.
 */
public abstract class ActivityFollowBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * tab comes before vp, in the same alphabetical order as the fields; subclasses supply the
     * views positionally.
     */
    protected ActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tab
        , androidx.viewpager.widget.ViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
    }

    @NonNull
    public static ActivityFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is added to root;
        // otherwise it stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFollowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Equivalent to the three-argument form with a null parent and attachToRoot false.
        return (ActivityFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow, null, false, component);
    }

    @NonNull
    public static ActivityFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityFollowBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of an activity_follow hierarchy for the cast to hold.
        return (ActivityFollowBinding)bind(component, view, R.layout.activity_follow);
    }
}
