/*
 * Gives typed, final access to six views of the item_dynamicdetail_comment layout: an ImageView
 * held as ivHead and five TextViews. The root view has no field here. The inflate overloads build
 * a new tree through ViewDataBinding.inflateInternal, bind wraps a tree that already exists, and
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. A subclass finds the views and passes them to the constructor.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public abstract class ItemDynamicdetailCommentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHead;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvDelete;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvReply;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Parameters follow alphabetical field order, not slot order; five of them are TextViews, so a
     * swapped argument would still compile and silently bind the wrong view to a field.
     */
    protected ItemDynamicdetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , android.widget.TextView tvContent
        , android.widget.TextView tvDelete
        , android.widget.TextView tvName
        , android.widget.TextView tvReply
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemDynamicdetailCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemDynamicdetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast narrows the ViewDataBinding from inflateInternal; attachToRoot decides whether
        // the new tree joins root or only takes its layout parameters.
        return (ItemDynamicdetailCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamicdetail_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDynamicdetailCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemDynamicdetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and no attaching, the caller must place getRoot() in a container itself.
        return (ItemDynamicdetailCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamicdetail_comment, null, false, component);
    }

    @NonNull
    public static ItemDynamicdetailCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemDynamicdetailCommentBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Finds the binding through the item_dynamicdetail_comment layout id, so the view should
        // be the root of that tree.
        return (ItemDynamicdetailCommentBinding)bind(component, view, R.layout.item_dynamicdetail_comment);
    }
}
