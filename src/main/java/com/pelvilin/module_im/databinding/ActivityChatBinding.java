/*
 * Exposes the chat screen's views and five bindable variables for the activity_chat layout. The
 * constructor takes views that a subclass has already looked up and keeps them in public final
 * fields. One of those fields, layoutEmojis, is itself a binding for a nested layout. Each
 * variable pairs an abstract setter, whose effect a subclass defines, with a getter that reads the
 * protected field directly. The static inflate and bind overloads resolve a component and pass
 * R.layout.activity_chat to ViewDataBinding, casting the result to this type.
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

public abstract class ActivityChatBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and annotated non-null, like every view field here, so callers
     * can use them right after inflation.
     */
    @NonNull
    public final android.widget.TextView btnBack;

    @NonNull
    public final android.widget.EditText editChat;

    @NonNull
    public final android.widget.ImageView imgEmoji;

    @NonNull
    public final android.widget.ImageView imgMore;

    @NonNull
    public final android.widget.ImageView imgVoice;

    @NonNull
    public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout kpsPanel;

    /**
     * A child binding for an included layout; its own views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final com.pelvilin.module_im.databinding.LayoutEmoijsBinding layoutEmojis;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerChat;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshChat;

    @NonNull
    public final com.pelvilin.module_im.leancloud.view.VoiceTextView txtAudio;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener mListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.help.ChatKeyClickListener mChatKeyListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener mEmojiListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener mAtScrollListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatViewModel mViewModel;

    /**
     * Three parameters are ImageViews, so swapping imgEmoji, imgMore or imgVoice would still
     * compile; callers must keep this exact order.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnBack
        , android.widget.EditText editChat
        , android.widget.ImageView imgEmoji
        , android.widget.ImageView imgMore
        , android.widget.ImageView imgVoice
        , cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout kpsPanel
        , com.pelvilin.module_im.databinding.LayoutEmoijsBinding layoutEmojis
        , androidx.recyclerview.widget.RecyclerView recyclerChat
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshChat
        , com.pelvilin.module_im.leancloud.view.VoiceTextView txtAudio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.editChat = editChat;
        this.imgEmoji = imgEmoji;
        this.imgMore = imgMore;
        this.imgVoice = imgVoice;
        this.kpsPanel = kpsPanel;
        this.layoutEmojis = layoutEmojis;
        this.recyclerChat = recyclerChat;
        this.refreshChat = refreshChat;
        this.txtAudio = txtAudio;
    }

    /**
     * Abstract, so whether setting the listener also requests a rebind is decided by the subclass.
     */
    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener getListener() {
        // Reads the stored field, so it returns null before any value is set.
        return mListener;
    }

    public abstract void setChatKeyListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatKeyClickListener chatKeyListener);

    @Nullable
    public com.pelvilin.module_im.leancloud.help.ChatKeyClickListener getChatKeyListener() {
        return mChatKeyListener;
    }

    public abstract void setEmojiListener(@Nullable com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener emojiListener);

    @Nullable
    public com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener getEmojiListener() {
        return mEmojiListener;
    }

    public abstract void setAtScrollListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener atScrollListener);

    @Nullable
    public com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener getAtScrollListener() {
        return mAtScrollListener;
    }

    /**
     * The view model is a variable like the listeners above; how its setter stores it is left to
     * the subclass.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Resolves the default component, then inflates activity_chat under root, attaching only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast assumes the activity_chat id maps to a subclass of this type.
        return (ActivityChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent and unattached, so the caller places the returned root view
        // itself.
        return (ActivityChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds a view tree already inflated from activity_chat; the cast expects a binding of
        // this type.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
