/*
 * Exposes the activity_choose_friends_list layout: a toolbar holding an ImageView and two
 * TextViews inside a RelativeLayout, a FrameLayout, and a bottom LinearLayout with two more
 * TextViews, plus one bindable OnBindClickListener variable. Callers set the listener through
 * setListener, which the concrete subclass implements by storing it in mListener and wiring it to
 * the clickable views on the next binding pass. The static factories inflate or bind the layout,
 * and those without a component argument forward to overloads that use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ActivityChooseFriendsListBinding extends ViewDataBinding {

    /**
     * The view fields below are resolved by id in the concrete subclass and never reassigned.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.TextView title;

    /**
     * One of four views that receive the click listener during a binding pass.
     */
    @NonNull
    public final android.widget.ImageView toolbarLeftButton;

    /**
     * Only holds the toolbar's left side; the binding attaches no click listener to it.
     */
    @NonNull
    public final android.widget.RelativeLayout toolbarLeftLayout;

    @NonNull
    public final android.widget.TextView toolbarRightButton;

    @NonNull
    public final android.widget.TextView tvChooseAll;

    @NonNull
    public final android.widget.TextView tvChooseDelete;

    // variables
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;

    /**
     * _localFieldCount is 0 from the concrete subclass because the listener is a plain variable,
     * not an observed field.
     */
    protected ActivityChooseFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.LinearLayout llBottom
        , android.widget.TextView title
        , android.widget.ImageView toolbarLeftButton
        , android.widget.RelativeLayout toolbarLeftLayout
        , android.widget.TextView toolbarRightButton
        , android.widget.TextView tvChooseAll
        , android.widget.TextView tvChooseDelete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.llBottom = llBottom;
        this.title = title;
        this.toolbarLeftButton = toolbarLeftButton;
        this.toolbarLeftLayout = toolbarLeftLayout;
        this.toolbarRightButton = toolbarRightButton;
        this.tvChooseAll = tvChooseAll;
        this.tvChooseDelete = tvChooseDelete;
    }

    /**
     * Abstract so the subclass can also set the dirty flag and request a rebind; assigning
     * mListener directly would not refresh the views.
     */
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener);

    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {
        // Returns the last value passed to setListener, or null before any call.
        return mListener;
    }

    @NonNull
    public static ActivityChooseFriendsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityChooseFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityChooseFriendsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_friends_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseFriendsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityChooseFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates the layout detached from any parent view.
        return (ActivityChooseFriendsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_friends_list, null, false, component);
    }

    @NonNull
    public static ActivityChooseFriendsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityChooseFriendsListBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityChooseFriendsListBinding)bind(component, view, R.layout.activity_choose_friends_list);
    }
}
