/*
 * Declares the binding type for the layout activity_chat_p2p_details. It holds thirteen views, an
 * ImageView, four LinearLayouts, three SwitchView toggles and five TextViews, and two bindable
 * variables, a ChatP2PDetailViewModel and its click listener. A concrete subclass passes the views
 * to the constructor and implements both setters, which fill mViewModel and mListener for the
 * getters to return. Every static inflate and bind helper uses the same layout resource, and each
 * non-deprecated one delegates to its deprecated counterpart with DataBindingUtil's default
 * component.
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

public abstract class ActivityChatP2pDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned only in the constructor, so a binding always refers to
     * the views of one inflation.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.LinearLayout llCheckPicture;

    @NonNull
    public final android.widget.LinearLayout llFindContent;

    @NonNull
    public final android.widget.LinearLayout llTimerClear;

    @NonNull
    public final android.widget.LinearLayout llUser;

    /**
     * In the implementation shown alongside this type, each switch is opened only when its
     * view-model status equals 1.
     */
    @NonNull
    public final ch.ielse.view.SwitchView svDisturb;

    @NonNull
    public final ch.ielse.view.SwitchView svScreenshot;

    @NonNull
    public final ch.ielse.view.SwitchView svTopChat;

    /**
     * The five text views include both display targets, such as tvName and tvTimerClear, and click
     * targets, such as tvAdd.
     */
    @NonNull
    public final android.widget.TextView tvAdd;

    @NonNull
    public final android.widget.TextView tvClearChat;

    @NonNull
    public final android.widget.TextView tvComplaint;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTimerClear;

    // variables
    @Bindable
    protected com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel mViewModel;
    /**
     * Both variables stay null until their setters run; the shown implementation ignores clicks
     * while the listener is null.
     */
    @Bindable
    protected com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * parameters follow alphabetical order of field name, so the subclass must pass each one from
     * the right index of its bindings array.
     */
    protected ActivityChatP2pDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.LinearLayout llCheckPicture
        , android.widget.LinearLayout llFindContent
        , android.widget.LinearLayout llTimerClear
        , android.widget.LinearLayout llUser
        , ch.ielse.view.SwitchView svDisturb
        , ch.ielse.view.SwitchView svScreenshot
        , ch.ielse.view.SwitchView svTopChat
        , android.widget.TextView tvAdd
        , android.widget.TextView tvClearChat
        , android.widget.TextView tvComplaint
        , android.widget.TextView tvName
        , android.widget.TextView tvTimerClear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llCheckPicture = llCheckPicture;
        this.llFindContent = llFindContent;
        this.llTimerClear = llTimerClear;
        this.llUser = llUser;
        this.svDisturb = svDisturb;
        this.svScreenshot = svScreenshot;
        this.svTopChat = svTopChat;
        this.tvAdd = tvAdd;
        this.tvClearChat = tvClearChat;
        this.tvComplaint = tvComplaint;
        this.tvName = tvName;
        this.tvTimerClear = tvTimerClear;
    }

    /**
     * The subclass stores the view model and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the listener; null is accepted.
     */
    public abstract void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener listener);

    @Nullable
    public com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
     * to a parent; with true, the views are added to root.
     */
    @NonNull
    public static ActivityChatP2pDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatP2pDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityChatP2pDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_p2p_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatP2pDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so layout parameters on the layout's root element are not resolved
        // against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatP2pDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityChatP2pDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_p2p_details, null, false, component);
    }

    @NonNull
    public static ActivityChatP2pDetailsBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_chat_p2p_details to get its binding
        // without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatP2pDetailsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityChatP2pDetailsBinding)bind(component, view, R.layout.activity_chat_p2p_details);
    }
}
