/*
 * Defines the binding type for R.layout.fragment_home, which holds four views: ivNotice and tvCity
 * typed as TextView, tab as an XTabLayout, and vp as a ViewPager. Overloads without a component
 * look up DataBindingUtil's default component and forward to their deprecated twins. Those twins
 * ask ViewDataBinding to inflate or bind fragment_home and cast the result to this type. The view
 * fields are filled by a subclass through the protected constructor.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ivNotice;

    @NonNull
    public final com.pelvilin.scriptkilluser.view.xtablayout.XTabLayout tab;

    @NonNull
    public final android.widget.TextView tvCity;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * The parameter order here sets the order in which the subclass must pass its looked-up views.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ivNotice
        , com.pelvilin.scriptkilluser.view.xtablayout.XTabLayout tab
        , android.widget.TextView tvCity
        , androidx.viewpager.widget.ViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotice = ivNotice;
        this.tab = tab;
        this.tvCity = tvCity;
        this.vp = vp;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
     * layout parameters, per LayoutInflater.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal returns the binding created for fragment_home, which is cast to this
        // abstract type.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is left detached.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root and false match the detached result of the one-argument overload.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Wraps an existing view inflated from fragment_home instead of inflating a new one.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id lets the lookup pick the binding for fragment_home.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
