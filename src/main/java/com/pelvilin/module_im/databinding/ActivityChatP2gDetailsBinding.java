/*
 * Declares the binding type for the layout activity_chat_p2g_details. It holds eight views, a
 * CommonLableLayout row, an AvatarGridView, a plain View, a LinearLayout, three SwitchView toggles
 * and a TextView title, and three bindable variables: a ChatP2GDetailViewModel, its click listener
 * and an item listener for the avatar grid. A concrete subclass passes the views to the
 * constructor and implements the three setters that fill mListener, mAvatarListener and
 * mViewModel, which the getters return. Every static inflate and bind helper targets the same
 * layout, and each non-deprecated one delegates with DataBindingUtil's default component.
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

public abstract class ActivityChatP2gDetailsBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so a binding keeps the views of
     * one inflation for its whole life.
     */
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout clLeaderTr;

    @NonNull
    public final com.pelvilin.android.widght.AvatarGridView groupAvatarView;

    /**
     * This field is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View lineBottom;

    @NonNull
    public final android.widget.LinearLayout llSafe;

    /**
     * These three toggles are public, so a screen can read or set them directly as well as through
     * the view model.
     */
    @NonNull
    public final ch.ielse.view.SwitchView svDisturb;

    @NonNull
    public final ch.ielse.view.SwitchView svScreenshot;

    @NonNull
    public final ch.ielse.view.SwitchView svTopChat;

    @NonNull
    public final android.widget.TextView tvTitle;

    // variables
    @Bindable
    protected com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener mListener;
    /**
     * The grid's item listener is a separate variable from the screen's click listener, so each
     * can be set or cleared independently.
     */
    @Bindable
    protected com.pelvilin.android.widght.AvatarGridView.OnIconItemListener mAvatarListener;
    /**
     * All three variables are null until their setters run.
     */
    @Bindable
    protected com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The views arrive in alphabetical order of field name, so the subclass must pass each one
     * from the matching index of its bindings array.
     */
    protected ActivityChatP2gDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.widget.CommonLableLayout clLeaderTr
        , com.pelvilin.android.widght.AvatarGridView groupAvatarView
        , android.view.View lineBottom
        , android.widget.LinearLayout llSafe
        , ch.ielse.view.SwitchView svDisturb
        , ch.ielse.view.SwitchView svScreenshot
        , ch.ielse.view.SwitchView svTopChat
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLeaderTr = clLeaderTr;
        this.groupAvatarView = groupAvatarView;
        this.lineBottom = lineBottom;
        this.llSafe = llSafe;
        this.svDisturb = svDisturb;
        this.svScreenshot = svScreenshot;
        this.svTopChat = svTopChat;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass; null is accepted, and the getter returns whatever was stored
     * last.
     */
    public abstract void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener listener);

    @Nullable
    public com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener getListener() {
        return mListener;
    }

    /**
     * Implemented by the subclass; passing null is allowed, for example to drop the grid's item
     * listener.
     */
    public abstract void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener);

    @Nullable
    public com.pelvilin.android.widght.AvatarGridView.OnIconItemListener getAvatarListener() {
        return mAvatarListener;
    }

    /**
     * Implemented by the subclass, which stores the view model for getViewModel to return.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
     * to a parent; with true, the views are added to root.
     */
    @NonNull
    public static ActivityChatP2gDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatP2gDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityChatP2gDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_p2g_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatP2gDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so layout parameters on the layout's root element are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatP2gDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityChatP2gDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_p2g_details, null, false, component);
    }

    @NonNull
    public static ActivityChatP2gDetailsBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_chat_p2g_details to get its binding
        // without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatP2gDetailsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityChatP2gDetailsBinding)bind(component, view, R.layout.activity_chat_p2g_details);
    }
}
