/*
 * Binding for the activity_setting_group_manager layout. It exposes an AvatarGridView and a
 * TextView, plus two bindable variables: an OnBindClickListener and an
 * AvatarGridView.OnIconItemListener. The getters here return the stored fields, while the setters
 * are abstract so that the subclass can record dirty bits and request a rebind that pushes the
 * values to the views. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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

public abstract class ActivitySettingGroupManagerBinding extends ViewDataBinding {

    /**
     * The view with id avatar_grid_view, taken from slot 1; it receives mAvatarListener during
     * executeBindings.
     */
    @NonNull
    public final com.pelvilin.android.widght.AvatarGridView avatarGridView;

    /**
     * The view with id tv_add_manager, taken from slot 2; its click listener comes from mListener.
     */
    @NonNull
    public final android.widget.TextView tvAddManager;

    // variables
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;
    /**
     * Only the subclass setters write this field and mListener. executeBindings wraps mListener as
     * the click handler for tvAddManager and passes mAvatarListener to avatarGridView.setListener.
     */
    @Bindable
    protected com.pelvilin.android.widght.AvatarGridView.OnIconItemListener mAvatarListener;

    protected ActivitySettingGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.android.widght.AvatarGridView avatarGridView
        , android.widget.TextView tvAddManager
        ) {
        // The view fields are assigned only after the required super call has set up
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarGridView = avatarGridView;
        this.tvAddManager = tvAddManager;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x1, notifies BR.listener and requests a
     * rebind; passing null clears tvAddManager's click listener on the next pass.
     */
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener);

    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {
        // Returns whatever setListener last stored, or null if it was never called.
        return mListener;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x2, notifies BR.avatarListener and
     * requests a rebind.
     */
    public abstract void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener);

    @Nullable
    public com.pelvilin.android.widght.AvatarGridView.OnIconItemListener getAvatarListener() {
        // Returns whatever setAvatarListener last stored, or null if it was never called.
        return mAvatarListener;
    }

    @NonNull
    public static ActivitySettingGroupManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivitySettingGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_group_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingGroupManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The null parent and false flag leave attaching the view to the caller.
        return (ActivitySettingGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_group_manager, null, false, component);
    }

    @NonNull
    public static ActivitySettingGroupManagerBinding bind(@NonNull View view) {
        // The view should be the root of an activity_setting_group_manager layout that was already
        // inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivitySettingGroupManagerBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The inherited bind creates the binding by layout id, and the result is cast to this
        // type.
        return (ActivitySettingGroupManagerBinding)bind(component, view, R.layout.activity_setting_group_manager);
    }
}
