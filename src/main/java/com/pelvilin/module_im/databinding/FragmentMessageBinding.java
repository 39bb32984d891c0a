/*
 * Declares the binding for the fragment_message layout, exposing eight views: a tab row holding a
 * RadioGroup with two RadioButtons, an add TextView, and a SmartRefreshLayout with a RecyclerView,
 * plus the top LinearLayout. The public final fields are filled once by the protected constructor
 * from whatever views the subclass passes in, in alphabetical parameter order rather than layout
 * order. Static factories reach the layout through ViewDataBinding with R.layout.fragment_message:
 * the plain versions supply the default component and forward to the deprecated versions that
 * accept one.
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

public abstract class FragmentMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llTab;

    @NonNull
    public final android.widget.RadioButton rb1;

    @NonNull
    public final android.widget.RadioButton rb2;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerChat;

    @NonNull
    public final android.widget.RadioGroup rg;

    /**
     * Named root, but a field distinct from the root view the parent class holds; the subclass
     * fills it from slot 0 of the mapped array.
     */
    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final android.widget.TextView tvAdd;

    /**
     * The eight view parameters follow the field order; a subclass passing them in slot order
     * would put the wrong view in each field, since the casts differ.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTab
        , android.widget.RadioButton rb1
        , android.widget.RadioButton rb2
        , androidx.recyclerview.widget.RecyclerView recyclerChat
        , android.widget.RadioGroup rg
        , android.widget.LinearLayout root
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , android.widget.TextView tvAdd
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTab = llTab;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.recyclerChat = recyclerChat;
        this.rg = rg;
        this.root = root;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvAdd = tvAdd;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The inflater parameter here is named root as well; it is the parent ViewGroup, not the
        // root field.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Gives a detached view with no parent layout params; the caller adds binding.getRoot()
        // where it is needed.
        return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // view must be the root of an inflated fragment_message layout for the cast to succeed.
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
