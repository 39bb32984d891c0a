/*
 * Gives typed handles to one ImageView and five TextViews of the activity_friend_check layout, all
 * assigned once in the constructor. The binding declares no variables, so screen code fills or
 * wires these views directly after getting the binding from a factory. Every factory ends in the
 * data binding library's inflate or bind path keyed on this layout id. The overloads without a
 * component argument supply DataBindingUtil's default component.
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

public abstract class ActivityFriendCheckBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.TextView tvApplyType;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvRegards;

    @NonNull
    public final android.widget.TextView tvSilentNumber;

    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * The parameter order is alphabetical by field name, not layout order. The subclass must pass
     * each view in the matching position: swapping two TextViews would compile but point the
     * fields at the wrong views.
     */
    protected ActivityFriendCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeadPic
        , android.widget.TextView tvApplyType
        , android.widget.TextView tvName
        , android.widget.TextView tvRegards
        , android.widget.TextView tvSilentNumber
        , android.widget.TextView tvSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPic = ivHeadPic;
        this.tvApplyType = tvApplyType;
        this.tvName = tvName;
        this.tvRegards = tvRegards;
        this.tvSilentNumber = tvSilentNumber;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityFriendCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityFriendCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast gives callers the abstract type, while the object built is the concrete binding
        // the library registers for activity_friend_check.
        return (ActivityFriendCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_check, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFriendCheckBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityFriendCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityFriendCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_check, null, false, component);
    }

    @NonNull
    public static ActivityFriendCheckBinding bind(@NonNull View view) {
        // Intended for a tree already inflated from activity_friend_check elsewhere. The binding
        // then indexes that tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityFriendCheckBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityFriendCheckBinding)bind(component, view, R.layout.activity_friend_check);
    }
}
