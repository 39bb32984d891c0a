/*
 * Declares the typed handle for the main screen layout, with fifteen public final view fields.
 * They are four ConstraintLayouts, four ImageViews and four TextViews whose names pair up by
 * suffix, plus a LinearLayout, a BadgeView and a ViewPagerSlide. No bindable variable is declared,
 * so these fields are the only way calling code reaches the views. The static factories inflate
 * activity_main or bind to an existing tree of it, and the ones without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads.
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

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout add;

    @NonNull
    public final com.pelvilin.scriptkilluser.view.BadgeView badge;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout business;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout home;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout im;

    @NonNull
    public final android.widget.ImageView ivBusiness;

    @NonNull
    public final android.widget.ImageView ivHome;

    @NonNull
    public final android.widget.ImageView ivIm;

    @NonNull
    public final android.widget.ImageView ivMe;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout me;

    @NonNull
    public final android.widget.TextView tvBusiness;

    @NonNull
    public final android.widget.TextView tvHome;

    @NonNull
    public final android.widget.TextView tvIm;

    @NonNull
    public final android.widget.TextView tvMe;

    @NonNull
    public final com.pelvilin.scriptkilluser.view.ViewPagerSlide viewPager;

    /**
     * The parameters follow alphabetical field order rather than layout order, so the implementing
     * class fills each one from a different slot; add, for example, comes from slot 8.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout add
        , com.pelvilin.scriptkilluser.view.BadgeView badge
        , androidx.constraintlayout.widget.ConstraintLayout business
        , androidx.constraintlayout.widget.ConstraintLayout home
        , androidx.constraintlayout.widget.ConstraintLayout im
        , android.widget.ImageView ivBusiness
        , android.widget.ImageView ivHome
        , android.widget.ImageView ivIm
        , android.widget.ImageView ivMe
        , androidx.constraintlayout.widget.ConstraintLayout me
        , android.widget.TextView tvBusiness
        , android.widget.TextView tvHome
        , android.widget.TextView tvIm
        , android.widget.TextView tvMe
        , com.pelvilin.scriptkilluser.view.ViewPagerSlide viewPager
        ) {
        // The local field count goes to the base class, and the final fields below are assigned
        // once here and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.badge = badge;
        this.business = business;
        this.home = home;
        this.im = im;
        this.ivBusiness = ivBusiness;
        this.ivHome = ivHome;
        this.ivIm = ivIm;
        this.ivMe = ivMe;
        this.me = me;
        this.tvBusiness = tvBusiness;
        this.tvHome = tvHome;
        this.tvIm = tvIm;
        this.tvMe = tvMe;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when it is false, root only
        // supplies layout params, if it is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflation goes through the given component, and the cast fails if activity_main maps to
        // another binding class.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent layout params until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The parent is fixed to null and attachToRoot to false.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // The default component from DataBindingUtil is used when no component is passed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of a tree inflated from activity_main, or the cast throws.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
