/*
 * Gives typed access to the cover image and the two text views of the activity_script_detail
 * layout. Every factory method passes that layout id to ViewDataBinding, either through
 * inflateInternal to create new views or through bind to wrap existing ones. The overloads without
 * a component argument insert DataBindingUtil.getDefaultComponent() and then delegate. The three
 * view fields are final and set once by the protected constructor.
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

public abstract class ActivityScriptDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * tvContent and tvName are both TextView, so any caller must keep this order; a swap would
     * compile but would show each text in the other's view.
     */
    protected ActivityScriptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tvContent
        , android.widget.TextView tvName
        ) {
        // The base class is initialised with the root and the observed-field count before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    /**
     * Adds the default component and delegates; root and attachToRoot behave as in LayoutInflater.
     */
    @NonNull
    public static ActivityScriptDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast narrows the base-class result to this binding type.
        return (ActivityScriptDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_script_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ActivityScriptDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The null parent and false attach flag here match the parentless overload above.
        return (ActivityScriptDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_script_detail, null, false, component);
    }

    /**
     * Wraps an existing view from activity_script_detail instead of inflating a new one.
     */
    @NonNull
    public static ActivityScriptDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityScriptDetailBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The base-class bind takes component, view and layout id in that order.
        return (ActivityScriptDetailBinding)bind(component, view, R.layout.activity_script_detail);
    }
}
