/*
 * Declares the binding type for the layout activity_chat_group_manager. It holds eight of that
 * layout's views, five CommonLableLayout rows and three SwitchView toggles, and two bindable
 * variables, a ChatGroupManagerViewModel and its click listener. A concrete subclass takes the
 * views from the inflated layout, passes them to the constructor and implements both setters,
 * which fill mViewModel and mListener for the getters to return. Every static inflate and bind
 * helper resolves to the same layout resource, and each non-deprecated one adds DataBindingUtil's
 * default component and delegates to its deprecated counterpart.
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

public abstract class ActivityChatGroupManagerBinding extends ViewDataBinding {

    /**
     * The view fields are final and set only in the constructor, so one binding always refers to
     * the views of a single inflation.
     */
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout clForbidRedPocket;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout clLeaderTr;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout clNoActive;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout clQuickGroup;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout clSetManager;

    /**
     * In the implementation shown alongside this type, each switch is set opened only when its
     * view-model status value equals 1.
     */
    @NonNull
    public final ch.ielse.view.SwitchView svAllForbidden;

    @NonNull
    public final ch.ielse.view.SwitchView svGroupApprove;

    @NonNull
    public final ch.ielse.view.SwitchView svMemberProtection;

    // variables
    @Bindable
    protected com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel mViewModel;
    /**
     * The listener is kept apart from the view model so each can be replaced on its own; both
     * variables stay null until their setters run.
     */
    @Bindable
    protected com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener mListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The view parameters arrive in alphabetical order of field name, not layout order, so the
     * subclass must pass each one from the right index of its bindings array.
     */
    protected ActivityChatGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.widget.CommonLableLayout clForbidRedPocket
        , com.pelvilin.app.uiframework.widget.CommonLableLayout clLeaderTr
        , com.pelvilin.app.uiframework.widget.CommonLableLayout clNoActive
        , com.pelvilin.app.uiframework.widget.CommonLableLayout clQuickGroup
        , com.pelvilin.app.uiframework.widget.CommonLableLayout clSetManager
        , ch.ielse.view.SwitchView svAllForbidden
        , ch.ielse.view.SwitchView svGroupApprove
        , ch.ielse.view.SwitchView svMemberProtection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clForbidRedPocket = clForbidRedPocket;
        this.clLeaderTr = clLeaderTr;
        this.clNoActive = clNoActive;
        this.clQuickGroup = clQuickGroup;
        this.clSetManager = clSetManager;
        this.svAllForbidden = svAllForbidden;
        this.svGroupApprove = svGroupApprove;
        this.svMemberProtection = svMemberProtection;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel viewModel);

    /**
     * Returns the value last stored by setViewModel, or null before any call.
     */
    @Nullable
    public com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener listener);

    @Nullable
    public com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add
     * getRoot() to a parent itself; with true, the inflated views are added to root.
     */
    @NonNull
    public static ActivityChatGroupManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityChatGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_group_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatGroupManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so layout parameters declared on the layout's root element are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityChatGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_group_manager, null, false, component);
    }

    @NonNull
    public static ActivityChatGroupManagerBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_chat_group_manager, such as an
        // activity's content view, to get its binding without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatGroupManagerBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityChatGroupManagerBinding)bind(component, view, R.layout.activity_chat_group_manager);
    }
}
