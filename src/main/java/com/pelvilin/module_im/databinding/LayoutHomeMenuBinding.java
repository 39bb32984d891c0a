/*
 * Declares the binding type for R.layout.layout_home_menu, exposing five TextViews (friend, gather
 * code, group chat, help and scan entries) as public fields. There are no bindable variables, so
 * callers use the fields directly, for example to attach their own click handlers. The static
 * inflate and bind overloads add DataBindingUtil's default component when none is given, pass the
 * layout id to ViewDataBinding.inflateInternal or bind, and cast the result to this type.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class LayoutHomeMenuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvMenuFriend;

    @NonNull
    public final android.widget.TextView tvMenuGatherCode;

    @NonNull
    public final android.widget.TextView tvMenuGroupChat;

    @NonNull
    public final android.widget.TextView tvMenuHelp;

    @NonNull
    public final android.widget.TextView tvMenuScan;

    /**
     * Parameters come in alphabetical order, not the order the views are mapped; the subclass
     * passes slots 1, 4, 2, 5 and 3 to match them.
     */
    protected LayoutHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMenuFriend
        , android.widget.TextView tvMenuGatherCode
        , android.widget.TextView tvMenuGroupChat
        , android.widget.TextView tvMenuHelp
        , android.widget.TextView tvMenuScan
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMenuFriend = tvMenuFriend;
        this.tvMenuGatherCode = tvMenuGatherCode;
        this.tvMenuGroupChat = tvMenuGroupChat;
        this.tvMenuHelp = tvMenuHelp;
        this.tvMenuScan = tvMenuScan;
    }

    @NonNull
    public static LayoutHomeMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // attachToRoot true adds the inflated menu to root; false uses root only for layout
        // parameters.
        return (LayoutHomeMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_menu, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and false return a detached root, as a caller placing the view itself
        // would need.
        return (LayoutHomeMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_menu, null, false, component);
    }

    @NonNull
    public static LayoutHomeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static LayoutHomeMenuBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of a layout_home_menu tree, or the cast to this type fails.
        return (LayoutHomeMenuBinding)bind(component, view, R.layout.layout_home_menu);
    }
}
