/*
 * Gives typed access to the avatar, name and content views of the item_query_chat row, and holds a
 * ChatItemViewModel for it. The static inflate and bind factories wrap ViewDataBinding's inflate
 * and bind calls for that layout. Each plain factory forwards to a deprecated twin with
 * DataBindingUtil's default component. setViewModel is left abstract, so the subclass decides how
 * a new model reaches the views.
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

/**
 * The three view fields are final and set once in the constructor, so they always point to the
 * same views for the life of the binding.
 */
public abstract class ItemQueryChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvName;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatItemViewModel mViewModel;

    /**
     * Parameters arrive in the order avatar, content, name. A subclass must pass them in that
     * order, whatever order the ids were numbered in.
     */
    protected ItemQueryChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvContent
        , android.widget.TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    /**
     * Implementations record the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel);

    /**
     * Returns the last value stored by setViewModel, or null if none was set.
     */
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemQueryChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemQueryChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The result is cast to this type, so the layout id fixes which binding class is returned.
        return (ItemQueryChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_query_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQueryChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the row is inflated detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemQueryChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemQueryChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_query_chat, null, false, component);
    }

    @NonNull
    public static ItemQueryChatBinding bind(@NonNull View view) {
        // Same as the two-argument form with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemQueryChatBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must come from item_query_chat for the cast to succeed.
        return (ItemQueryChatBinding)bind(component, view, R.layout.item_query_chat);
    }
}
