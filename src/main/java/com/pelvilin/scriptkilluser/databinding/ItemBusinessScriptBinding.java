/*
 * Gives typed, final access to the three views of the item_business_script layout and the static
 * ways to get a binding for it. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that already exists. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. A concrete subclass finds the views and hands them to the constructor.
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

public abstract class ItemBusinessScriptBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.LinearLayout viewRoot;

    /**
     * The subclass passes views it has already found in the inflated tree; the fields are final,
     * so a binding keeps the same three view instances for its whole life.
     */
    protected ItemBusinessScriptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tvName
        , android.widget.LinearLayout viewRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.viewRoot = viewRoot;
    }

    @NonNull
    public static ItemBusinessScriptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemBusinessScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast is needed because inflateInternal returns the base ViewDataBinding type; with
        // attachToRoot false the parent only supplies layout parameters, as in LayoutInflater.
        return (ItemBusinessScriptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_script, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBusinessScriptBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemBusinessScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and attachToRoot false, the new root stays detached, so the caller must
        // add getRoot() to a container itself.
        return (ItemBusinessScriptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_business_script, null, false, component);
    }

    @NonNull
    public static ItemBusinessScriptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemBusinessScriptBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Finds the binding by this layout's id instead of inflating, so the view passed in should
        // be the root of an item_business_script tree.
        return (ItemBusinessScriptBinding)bind(component, view, R.layout.item_business_script);
    }
}
