/*
 * Defines the binding type for R.layout.fragment_game_list, which exposes ten of the layout's
 * views as public final fields and offers static ways to obtain an instance. Each overload without
 * a component fetches DataBindingUtil's default component and forwards to its deprecated twin.
 * That twin calls ViewDataBinding with this layout id and casts the result down to this type. The
 * class is abstract with a protected constructor, so callers get instances through these
 * factories, and a subclass supplies the view references.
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

public abstract class FragmentGameListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrow;

    @NonNull
    public final android.widget.LinearLayout llSort;

    @NonNull
    public final android.widget.RelativeLayout llTab;

    @NonNull
    public final android.widget.RadioButton rb1;

    @NonNull
    public final android.widget.RadioButton rb2;

    @NonNull
    public final android.widget.RadioButton rb3;

    @NonNull
    public final android.widget.RadioGroup rg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sm;

    @NonNull
    public final android.widget.TextView tvSort;

    /**
     * Each view argument comes from the subclass's lookup in the inflated tree. _localFieldCount
     * tells ViewDataBinding how many observable fields to track for change callbacks.
     */
    protected FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , android.widget.LinearLayout llSort
        , android.widget.RelativeLayout llTab
        , android.widget.RadioButton rb1
        , android.widget.RadioButton rb2
        , android.widget.RadioButton rb3
        , android.widget.RadioGroup rg
        , androidx.recyclerview.widget.RecyclerView rv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sm
        , android.widget.TextView tvSort
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.llSort = llSort;
        this.llTab = llTab;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rg = rg;
        this.rv = rv;
        this.sm = sm;
        this.tvSort = tvSort;
    }

    /**
     * root supplies the layout parameters for the inflated view. When attachToRoot is true, root
     * also receives the view as a child, following LayoutInflater's rules.
     */
    @NonNull
    public static FragmentGameListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates fragment_game_list and returns the binding for it, which is
        // cast here to the abstract type.
        return (FragmentGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is left detached and no container layout parameters are
     * applied.
     */
    @NonNull
    public static FragmentGameListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root with attachToRoot false gives the detached result that the one-argument
        // overload promises.
        return (FragmentGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_game_list without inflating it again.
     */
    @NonNull
    public static FragmentGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentGameListBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id is passed so that the lookup resolves the binding for this particular
        // layout.
        return (FragmentGameListBinding)bind(component, view, R.layout.fragment_game_list);
    }
}
