/*
 * Abstract binding for custom_layout_group_chat_avatar that exposes the layout's RecyclerView as
 * recycler. Every inflate overload goes to ViewDataBinding.inflateInternal with this layout id,
 * and bind() goes through ViewDataBinding's bind. The module mapper creates the concrete
 * CustomLayoutGroupChatAvatarBindingImpl after checking the root's tag. The overloads without a
 * component argument use DataBindingUtil's default component.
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
 * Binding of custom_layout_group_chat_avatar: the two-column grid of a group's avatars.
 */
public abstract class CustomLayoutGroupChatAvatarBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the inflated layout and declared non-null, so the subclass
     * must pass the RecyclerView it found.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected CustomLayoutGroupChatAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        ) {
        // _localFieldCount tells the base class how many observable variables the layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates this layout and returns the binding built for its root. The
        // cast holds because, for this layout id, the module mapper returns a
        // CustomLayoutGroupChatAvatarBindingImpl.
        return (CustomLayoutGroupChatAvatarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_layout_group_chat_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Same as above, but with no parent and attachToRoot false, so the caller must add the
        // root view itself.
        return (CustomLayoutGroupChatAvatarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_layout_group_chat_avatar, null, false, component);
    }

    /**
     * The view must be the root of an inflated custom_layout_group_chat_avatar.
     */
    @NonNull
    public static CustomLayoutGroupChatAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static CustomLayoutGroupChatAvatarBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // A view whose tag is missing or belongs to another variant makes the module mapper throw,
        // instead of this method returning a wrong binding.
        return (CustomLayoutGroupChatAvatarBinding)bind(component, view, R.layout.custom_layout_group_chat_avatar);
    }
}
