/*
 * Declares the binding for the header_chat_page layout, which has one variable, a ChatViewModel,
 * and no views exposed as fields. The model is stored in the protected, @Bindable mViewModel
 * field; the subclass implements setViewModel to set it, and getViewModel reads it back. The
 * static factories inflate or wrap header_chat_page through ViewDataBinding, with the plain
 * versions filling in the default component before forwarding to the deprecated overloads that
 * take one.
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

public abstract class HeaderChatPageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatViewModel mViewModel;

    /**
     * No view parameters, since the layout maps no views to fields; only the local field count
     * reaches the parent.
     */
    protected HeaderChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementing class must store the argument in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HeaderChatPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates header_chat_page under root; the view is added to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static HeaderChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (HeaderChatPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_chat_page, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderChatPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static HeaderChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Returns a binding whose root has no parent; no parent layout params apply to it.
        return (HeaderChatPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_chat_page, null, false, component);
    }

    @NonNull
    public static HeaderChatPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static HeaderChatPageBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must already be the root of an inflated header_chat_page layout for the cast to
        // hold.
        return (HeaderChatPageBinding)bind(component, view, R.layout.header_chat_page);
    }
}
