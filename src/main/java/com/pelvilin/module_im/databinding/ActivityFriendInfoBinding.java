/*
 * Exposes fifteen views of the activity_friend_info layout, among them a CommonTitleBar, several
 * LinearLayout rows, a plain View and a mix of image and text views. It also holds one bindable
 * variable of type FriendInfoViewModel. The view fields are fixed at construction. The variable
 * lives in mInfo, is written only through the abstract setInfo that the concrete binding
 * implements, and is read back through getInfo. Screens obtain an instance from the static
 * factories, which route to the data binding library with this layout id and either the given or
 * the default component.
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

public abstract class ActivityFriendInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clSetRemark;

    @NonNull
    public final android.widget.LinearLayout clToAlbum;

    /**
     * Declared as a plain View, so only View methods such as visibility changes are available
     * without a cast.
     */
    @NonNull
    public final android.view.View dividerToChat;

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.ImageView ivSendMessageImg;

    @NonNull
    public final android.widget.ImageView ivSex;

    @NonNull
    public final android.widget.LinearLayout llFriendView;

    @NonNull
    public final android.widget.LinearLayout llToChat;

    @NonNull
    public final com.pelvilin.app.uiframework.toolbar.CommonTitleBar title;

    @NonNull
    public final android.widget.TextView tvAddFriend;

    @NonNull
    public final android.widget.TextView tvNi;

    @NonNull
    public final android.widget.TextView tvNickName;

    @NonNull
    public final android.widget.TextView tvNo;

    @NonNull
    public final android.widget.TextView tvSendMessageText;

    @NonNull
    public final android.widget.TextView tvTip;

    // variables
    @Bindable
    protected com.pelvilin.module_im.friend.vm.FriendInfoViewModel mInfo;

    /**
     * Leaves mInfo null. The variable is only filled once setInfo is called, so getInfo returns
     * null before then.
     */
    protected ActivityFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clSetRemark
        , android.widget.LinearLayout clToAlbum
        , android.view.View dividerToChat
        , android.widget.ImageView ivHeadPic
        , android.widget.ImageView ivSendMessageImg
        , android.widget.ImageView ivSex
        , android.widget.LinearLayout llFriendView
        , android.widget.LinearLayout llToChat
        , com.pelvilin.app.uiframework.toolbar.CommonTitleBar title
        , android.widget.TextView tvAddFriend
        , android.widget.TextView tvNi
        , android.widget.TextView tvNickName
        , android.widget.TextView tvNo
        , android.widget.TextView tvSendMessageText
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSetRemark = clSetRemark;
        this.clToAlbum = clToAlbum;
        this.dividerToChat = dividerToChat;
        this.ivHeadPic = ivHeadPic;
        this.ivSendMessageImg = ivSendMessageImg;
        this.ivSex = ivSex;
        this.llFriendView = llFriendView;
        this.llToChat = llToChat;
        this.title = title;
        this.tvAddFriend = tvAddFriend;
        this.tvNi = tvNi;
        this.tvNickName = tvNickName;
        this.tvNo = tvNo;
        this.tvSendMessageText = tvSendMessageText;
        this.tvTip = tvTip;
    }

    /**
     * The concrete binding implements this by storing the value, flagging it dirty, notifying
     * listeners and requesting a rebind. Null is accepted and replaces any stored model.
     */
    public abstract void setInfo(@Nullable com.pelvilin.module_im.friend.vm.FriendInfoViewModel info);

    /**
     * Returns the reference last given to setInfo, or null if none was set.
     */
    @Nullable
    public com.pelvilin.module_im.friend.vm.FriendInfoViewModel getInfo() {
        return mInfo;
    }

    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityFriendInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated without a parent, so the caller must add the returned root itself, for example
        // by passing binding.getRoot() to setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityFriendInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_info, null, false, component);
    }

    @NonNull
    public static ActivityFriendInfoBinding bind(@NonNull View view) {
        // Intended for a view tree already built from activity_friend_info. setInfo is still
        // needed afterwards, because binding a tree does not supply a model.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityFriendInfoBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityFriendInfoBinding)bind(component, view, R.layout.activity_friend_info);
    }
}
