/*
 * Exposes the picture and avatar ImageViews of the item_chat_mine_img layout, together with the
 * bindable ChatMsgItemViewModel and Listener variables. inflate and bind pass the layout id to the
 * data binding library. The concrete class then implements the abstract setters by setting dirty
 * bits and scheduling a rebind that loads both images and wires the picture tap. The getters
 * return the stored fields directly, null before the matching setter.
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
 * Both view fields are final and non-null, and are fixed at construction from the layout the
 * binding was created over.
 */
public abstract class ItemChatMineImgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgMyPic;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;
    /**
     * The concrete class reads this field when the picture is tapped, so the listener assigned
     * most recently receives the click.
     */
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;

    /**
     * The concrete class passes bindings slot 1 as imgMyPic and slot 2 as ivAvatar.
     */
    protected ItemChatMineImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMyPic
        , android.widget.ImageView ivAvatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMyPic = imgMyPic;
        this.ivAvatar = ivAvatar;
    }

    /**
     * In the concrete class this sets dirty bit 0x1, so the next pass reloads the picture and the
     * avatar.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * In the concrete class this sets dirty bit 0x2, which reruns the same loads and reinstalls
     * the click listener.
     */
    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatMineImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the row to root, and false only takes
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemChatMineImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatMineImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates detached with no container layout parameters; the caller must attach the
        // returned root.
        return (ItemChatMineImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_img, null, false, component);
    }

    @NonNull
    public static ItemChatMineImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineImgBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps an existing item_chat_mine_img view instead of inflating a new one.
        return (ItemChatMineImgBinding)bind(component, view, R.layout.item_chat_mine_img);
    }
}
