/*
 * Base binding type for the group member list screen. It exposes the avatar grid view and one
 * listener variable, and offers static inflate and bind entry points tied to the
 * activity_group_member_list layout id. Each short overload passes DataBindingUtil's default
 * component to its longer twin, which calls ViewDataBinding.inflateInternal or bind and casts the
 * result to this type. The listener setter is abstract, so a subclass decides how storing it
 * schedules a binding pass, while the getter reads the shared mAvatarListener field directly.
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

public abstract class ActivityGroupMemberListBinding extends ViewDataBinding {

    /**
     * Grid view located in the inflated layout; assigned once in the constructor and never
     * replaced.
     */
    @NonNull
    public final com.pelvilin.android.widght.AvatarGridView groupAvatarView;

    // variables
    @Bindable
    protected com.pelvilin.android.widght.AvatarGridView.OnIconItemListener mAvatarListener;

    /**
     * Subclasses pass the view already found in the layout, plus the number of observable fields
     * they track.
     */
    protected ActivityGroupMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.android.widght.AvatarGridView groupAvatarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAvatarView = groupAvatarView;
    }

    /**
     * Implementations store the value in mAvatarListener and make it reach groupAvatarView on the
     * next binding pass; null is accepted.
     */
    public abstract void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener);

    @Nullable
    public com.pelvilin.android.widght.AvatarGridView.OnIconItemListener getAvatarListener() {
        return mAvatarListener;
    }

    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ActivityGroupMemberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_member_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with no attach returns a detached root view whose layout params are not
        // resolved against any parent.
        return (ActivityGroupMemberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_member_list, null, false, component);
    }

    @NonNull
    public static ActivityGroupMemberListBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupMemberListBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityGroupMemberListBinding)bind(component, view, R.layout.activity_group_member_list);
    }
}
