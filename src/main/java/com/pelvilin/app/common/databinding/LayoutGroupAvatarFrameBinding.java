/*
 * Typed handle to the two avatar views of layout_group_avatar_frame, plus the ways to get one. The
 * inflate methods build the tree through ViewDataBinding.inflateInternal, and the bind methods
 * wrap a tree that is already inflated. Shorter overloads add DataBindingUtil's default component
 * and forward, so all of them end in a lookup keyed by R.layout.layout_group_avatar_frame. The
 * binding itself sets no visibility; it only exposes both views.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.R;

/**
 * Binding of layout_group_avatar_frame: a single group avatar and the avatar grid, one shown at a
 * time.
 */
public abstract class LayoutGroupAvatarFrameBinding extends ViewDataBinding {

    /**
     * Taken from the view with id groupAvatar and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView groupAvatar;

    /**
     * Taken from the view with id customGroupAvatar and cast to the custom avatar class. That view
     * must be of that class, or construction fails with a ClassCastException.
     */
    @NonNull
    public final com.pelvilin.android.widght.CustomGroupAvatarView customGroupAvatar;

    /**
     * The order of the view parameters must match the order in which the concrete binding passes
     * slots 1 and 2.
     */
    protected LayoutGroupAvatarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView groupAvatar
        , com.pelvilin.android.widght.CustomGroupAvatarView customGroupAvatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAvatar = groupAvatar;
        this.customGroupAvatar = customGroupAvatar;
    }

    @NonNull
    public static LayoutGroupAvatarFrameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static LayoutGroupAvatarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The result is cast from whatever binding the registered mapper builds for this layout
        // id.
        return (LayoutGroupAvatarFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_group_avatar_frame, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGroupAvatarFrameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static LayoutGroupAvatarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflated without a parent, so the caller must attach the root itself.
        return (LayoutGroupAvatarFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_group_avatar_frame, null, false, component);
    }

    /**
     * The view must be the root of an inflated layout_group_avatar_frame.
     */
    @NonNull
    public static LayoutGroupAvatarFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static LayoutGroupAvatarFrameBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must carry this layout's tag for the mapper lookup to yield a binding.
        return (LayoutGroupAvatarFrameBinding)bind(component, view, R.layout.layout_group_avatar_frame);
    }
}
