/*
 * Exposes the ten views of the fragment_business layout as final fields: a title, a top bar, a
 * radio group with two options, a filter row with a text and an arrow icon, and a refreshable
 * list. It also supplies static factories to inflate that layout or wrap an already inflated tree.
 * The factories without a component argument add the default component and call their overloads
 * that take one. Those overloads pass R.layout.fragment_business to the library and cast the
 * result to this type.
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

public abstract class FragmentBusinessBinding extends ViewDataBinding {

    /**
     * Every view field is final and non-null and is assigned once by the protected constructor.
     */
    @NonNull
    public final android.widget.ImageView arrowSex;

    @NonNull
    public final android.widget.LinearLayout llFilter;

    /**
     * rbNearby and rbRecommend are the two RadioButtons, and rg is the RadioGroup declared next to
     * them.
     */
    @NonNull
    public final android.widget.RadioButton rbNearby;

    @NonNull
    public final android.widget.RadioButton rbRecommend;

    @NonNull
    public final android.widget.RadioGroup rg;

    @NonNull
    public final android.widget.RelativeLayout rlTop;

    /**
     * rv holds the list, and sm is the pull-to-refresh container from the SmartRefreshLayout
     * library.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sm;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView tvType;

    /**
     * The ten view arguments follow the field order, which is alphabetical, so a subclass must
     * pass them in exactly that sequence.
     */
    protected FragmentBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowSex
        , android.widget.LinearLayout llFilter
        , android.widget.RadioButton rbNearby
        , android.widget.RadioButton rbRecommend
        , android.widget.RadioGroup rg
        , android.widget.RelativeLayout rlTop
        , androidx.recyclerview.widget.RecyclerView rv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sm
        , android.widget.TextView title
        , android.widget.TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowSex = arrowSex;
        this.llFilter = llFilter;
        this.rbNearby = rbNearby;
        this.rbRecommend = rbRecommend;
        this.rg = rg;
        this.rlTop = rlTop;
        this.rv = rv;
        this.sm = sm;
        this.title = title;
        this.tvType = tvType;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters, which suits a fragment
     * that returns the root from its view creation step.
     */
    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id makes the library build the fragment_business binding, which is why the
        // cast holds.
        return (FragmentBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout parameters until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (FragmentBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business, null, false, component);
    }

    @NonNull
    public static FragmentBusinessBinding bind(@NonNull View view) {
        // Use on a view that is already the root of a fragment_business tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentBusinessBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds by layout id, so the result is built for fragment_business.
        return (FragmentBusinessBinding)bind(component, view, R.layout.fragment_business);
    }
}
