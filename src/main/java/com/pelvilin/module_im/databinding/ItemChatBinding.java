/*
 * Declares the typed view handles and the ChatItemViewModel variable for the item_chat layout,
 * plus the static ways to obtain them. The inflate overloads build a new tree from
 * R.layout.item_chat, while bind wraps a view that already has that layout. Each passes
 * DataBindingUtil's default component to ViewDataBinding and casts the result to this type. A
 * subclass supplies the six views once through the constructor and implements setViewModel, which
 * writes mViewModel.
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

public abstract class ItemChatBinding extends ViewDataBinding {

    @NonNull
    public final com.pelvilin.android.widght.GroupAvatarFrameView avatar;

    @NonNull
    public final android.widget.FrameLayout headerContainer;

    @NonNull
    public final android.widget.LinearLayout linearChatItem;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvDelete;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The view arguments arrive
     * already cast from the bindings array and are stored as given.
     */
    protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.android.widght.GroupAvatarFrameView avatar
        , android.widget.FrameLayout headerContainer
        , android.widget.LinearLayout linearChatItem
        , android.widget.TextView name
        , android.widget.TextView tvContent
        , android.widget.TextView tvDelete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.headerContainer = headerContainer;
        this.linearChatItem = linearChatItem;
        this.name = name;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind. The views
     * therefore update on the next binding pass, not when this call returns.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatItemViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true, the new tree is added to root as a child. When it is false,
        // root only supplies layout params for the new root view.
        return (ItemChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, the inflated root gets no container layout params. The caller has to add
        // it to a parent.
        return (ItemChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat, null, false, component);
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemChatBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Expects view to be the root of an item_chat layout. The lookup is keyed on that layout
        // id.
        return (ItemChatBinding)bind(component, view, R.layout.item_chat);
    }
}
