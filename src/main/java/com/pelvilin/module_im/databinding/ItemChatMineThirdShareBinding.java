/*
 * Gives typed access to the avatar image, share container and content text of the
 * item_chat_mine_third_share layout, plus two bindable variables: a chat message item view model
 * and its click listener. Callers obtain instances only through the static inflate and bind
 * factories. These hand the layout id to the data binding library and cast the binding it returns
 * to this type. The concrete subclass supplies the two setters and all logic that pushes values
 * into the views.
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

public abstract class ItemChatMineThirdShareBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the views the subclass located, so these handles stay
     * fixed for the binding's life.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.LinearLayout llShare;

    @NonNull
    public final android.widget.TextView tvContent;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;
    /**
     * The subclass reads this field when a click happens, not when it is set, so replacing it
     * changes what later clicks call.
     */
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;

    /**
     * The views arrive already looked up. _localFieldCount sizes the base class's table of
     * observable slots that updateRegistration fills by index.
     */
    protected ItemChatMineThirdShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.LinearLayout llShare
        , android.widget.TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llShare = llShare;
        this.tvContent = tvContent;
    }

    /**
     * The implementation only stores the value and schedules a rebind. The views change on the
     * next binding pass, not during this call.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatMineThirdShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls through to the component-taking overload with the process-wide default component,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineThirdShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true, the inflated view is added to root. When root is null, no
        // parent layout params are applied to the item.
        return (ItemChatMineThirdShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_third_share, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatMineThirdShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, the same as passing a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineThirdShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passing null and false leaves the item detached. The caller, such as a list adapter,
        // must attach it.
        return (ItemChatMineThirdShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_third_share, null, false, component);
    }

    @NonNull
    public static ItemChatMineThirdShareBinding bind(@NonNull View view) {
        // For a view that is already inflated. It must be the root of this layout, because the
        // lookup is keyed to this layout's id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineThirdShareBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes that the binding found for this layout id is of this type.
        return (ItemChatMineThirdShareBinding)bind(component, view, R.layout.item_chat_mine_third_share);
    }
}
