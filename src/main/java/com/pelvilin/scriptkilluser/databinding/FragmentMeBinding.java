/*
 * Defines the binding type for R.layout.fragment_me, which exposes fourteen of the layout's views
 * as public final fields. Most of them are TextViews; clRelation and rllMyGame are LinearLayouts,
 * ivHeadPic is an ImageView and title is a CommonTitleBar. Callers obtain an instance through the
 * static inflate or bind methods. The overloads without a component fetch DataBindingUtil's
 * default component and forward to their deprecated twins, which call ViewDataBinding with this
 * layout id and cast the result. A subclass fills the fields through the protected constructor.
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

public abstract class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView clColloction;

    @NonNull
    public final android.widget.TextView clMyBill;

    @NonNull
    public final android.widget.TextView clMyDynamic;

    @NonNull
    public final android.widget.LinearLayout clRelation;

    @NonNull
    public final android.widget.TextView fans;

    @NonNull
    public final android.widget.TextView follows;

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.TextView nickName;

    @NonNull
    public final android.widget.TextView orderEvaluate;

    @NonNull
    public final android.widget.TextView orderTime;

    @NonNull
    public final android.widget.TextView orderWaiting;

    @NonNull
    public final android.widget.TextView orderYuyue;

    @NonNull
    public final android.widget.LinearLayout rllMyGame;

    @NonNull
    public final com.pelvilin.app.uiframework.toolbar.CommonTitleBar title;

    /**
     * A subclass must pass the fourteen views in exactly this parameter order. Because many of
     * them share the TextView type, a swapped argument would compile but wire the wrong view to a
     * field.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView clColloction
        , android.widget.TextView clMyBill
        , android.widget.TextView clMyDynamic
        , android.widget.LinearLayout clRelation
        , android.widget.TextView fans
        , android.widget.TextView follows
        , android.widget.ImageView ivHeadPic
        , android.widget.TextView nickName
        , android.widget.TextView orderEvaluate
        , android.widget.TextView orderTime
        , android.widget.TextView orderWaiting
        , android.widget.TextView orderYuyue
        , android.widget.LinearLayout rllMyGame
        , com.pelvilin.app.uiframework.toolbar.CommonTitleBar title
        ) {
        // The base class records the root and the local field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clColloction = clColloction;
        this.clMyBill = clMyBill;
        this.clMyDynamic = clMyDynamic;
        this.clRelation = clRelation;
        this.fans = fans;
        this.follows = follows;
        this.ivHeadPic = ivHeadPic;
        this.nickName = nickName;
        this.orderEvaluate = orderEvaluate;
        this.orderTime = orderTime;
        this.orderWaiting = orderWaiting;
        this.orderYuyue = orderYuyue;
        this.rllMyGame = rllMyGame;
        this.title = title;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, receives the inflated view
     * as a child.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal returns the binding for fragment_me, which is cast to this abstract
        // type.
        return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is returned detached.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root with attachToRoot false gives the detached result of the one-argument
        // overload.
        return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_me without inflating it again.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id makes the lookup resolve the binding for fragment_me before the cast.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
