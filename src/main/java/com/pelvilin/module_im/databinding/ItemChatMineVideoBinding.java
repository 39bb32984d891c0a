/*
 * Gives typed access to the avatar image and video picture of the item_chat_mine_video layout,
 * plus two bindable variables: a chat message item view model and its listener. The static inflate
 * and bind factories are the only way to create it. They pass this layout's id to the data binding
 * library and cast its result. The concrete subclass supplies the setters and the binding pass.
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

public abstract class ItemChatMineVideoBinding extends ViewDataBinding {

    /**
     * Receives the avatar image during the binding pass.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;

    /**
     * The binding pass attaches only a click handler to this view and sets no image on it here.
     */
    @NonNull
    public final android.widget.ImageView videoPic;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;
    /**
     * Used at click time, so the current value applies.
     */
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;

    /**
     * Takes the located views. _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected ItemChatMineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView videoPic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.videoPic = videoPic;
    }

    /**
     * Only stores the value and queues a rebind, so the views do not change during the call.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatMineVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true, the inflated item is added to root.
        return (ItemChatMineVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatMineVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Produces a detached item without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root with false: the item is neither attached nor given parent params.
        return (ItemChatMineVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_video, null, false, component);
    }

    @NonNull
    public static ItemChatMineVideoBinding bind(@NonNull View view) {
        // The view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineVideoBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Casts the binding found for this layout id to this type.
        return (ItemChatMineVideoBinding)bind(component, view, R.layout.item_chat_mine_video);
    }
}
