/*
 * Defines the binding type for R.layout.fragment_im, which holds a CommonTitleBar title and a
 * ViewPager vp. Overloads without a component fetch DataBindingUtil's default component and
 * forward to their deprecated twins. Those twins ask ViewDataBinding to inflate or bind
 * fragment_im and cast the result to this type. A subclass supplies the two views through the
 * protected constructor.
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

public abstract class FragmentImBinding extends ViewDataBinding {

    @NonNull
    public final com.pelvilin.app.uiframework.toolbar.CommonTitleBar title;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * The subclass passes title and vp in this order after looking them up in the inflated tree.
     */
    protected FragmentImBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.toolbar.CommonTitleBar title
        , androidx.viewpager.widget.ViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.vp = vp;
    }

    /**
     * root provides layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated view.
     */
    @NonNull
    public static FragmentImBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragmentImBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_im, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated view is returned detached.
     */
    @NonNull
    public static FragmentImBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentImBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root with false matches the detached behaviour of the one-argument overload.
        return (FragmentImBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_im, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_im.
     */
    @NonNull
    public static FragmentImBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentImBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id selects the binding for fragment_im before the cast.
        return (FragmentImBinding)bind(component, view, R.layout.fragment_im);
    }
}
