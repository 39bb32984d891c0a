/*
 * Gives typed access to the title text, the close icon and the RelativeLayout container of
 * dialog_tip, and provides static factories that inflate that layout or bind to an existing
 * inflated root. Each factory without a component argument forwards to the one that takes a
 * component, supplying DataBindingUtil's default. That one delegates to ViewDataBinding, and the
 * result is cast to this type. The three fields are final and are assigned only once, by the
 * protected constructor.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding of dialog_tip: a title, a close icon and a container for the caller's content.
 */
public abstract class DialogTipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.RelativeLayout rlBottom;

    /**
     * Subclasses supply the three views already found in the tree, together with the count of
     * observable fields to track.
     */
    protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.ImageView ivClose
        , android.widget.RelativeLayout rlBottom
        ) {
        // Must come first, as Java requires, so the root and component are recorded before the
        // view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.rlBottom = rlBottom;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If root is not null but attachToRoot is false, root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast relies on ViewDataBinding creating the binding class tied to
        // R.layout.dialog_tip.
        return (DialogTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes the default component, which may be null if DataBindingUtil.setDefaultComponent
        // was never called.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must place
        // in a dialog or container.
        return (DialogTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tip, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_tip.
     */
    @NonNull
    public static DialogTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogTipBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id lets the data binding mapper pick the matching binding class for the view.
        return (DialogTipBinding)bind(component, view, R.layout.dialog_tip);
    }
}
