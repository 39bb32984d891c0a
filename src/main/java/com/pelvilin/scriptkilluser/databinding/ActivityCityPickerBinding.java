/*
 * Declares typed handles to the city picker layout's six views and the ways to obtain them.
 * inflate builds R.layout.activity_city_picker, optionally under a parent, and returns its
 * binding; bind wraps a view already inflated from that layout. Overloads without a component pass
 * DataBindingUtil's default one. The view fields are final and assigned once in the constructor.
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

public abstract class ActivityCityPickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cityRv;

    @NonNull
    public final android.widget.EditText etSearch;

    /**
     * indexBar is typed as the app's own IndexBar, so the layout's indexBar view must be that
     * class or a subclass, or the cast in ActivityCityPickerBindingImpl fails.
     */
    @NonNull
    public final com.pelvilin.scriptkilluser.home.city.IndexBar indexBar;

    @NonNull
    public final android.widget.TextView tvLocationCity;

    @NonNull
    public final android.widget.TextView tvSideBarHint;

    /**
     * Parameters come in field-declaration order; ActivityCityPickerBindingImpl passes its casts
     * in exactly this order, starting with btn_refresh from slot 3.
     */
    protected ActivityCityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnRefresh
        , androidx.recyclerview.widget.RecyclerView cityRv
        , android.widget.EditText etSearch
        , com.pelvilin.scriptkilluser.home.city.IndexBar indexBar
        , android.widget.TextView tvLocationCity
        , android.widget.TextView tvSideBarHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.cityRv = cityRv;
        this.etSearch = etSearch;
        this.indexBar = indexBar;
        this.tvLocationCity = tvLocationCity;
        this.tvSideBarHint = tvSideBarHint;
    }

    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added under root, yet the binding still refers to
        // the layout's own top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityCityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the layout root's layout_ attributes are ignored until the
        // caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityCityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_picker, null, false, component);
    }

    @NonNull
    public static ActivityCityPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityCityPickerBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of an inflated activity_city_picker; any other view does not yield
        // this binding.
        return (ActivityCityPickerBinding)bind(component, view, R.layout.activity_city_picker);
    }
}
