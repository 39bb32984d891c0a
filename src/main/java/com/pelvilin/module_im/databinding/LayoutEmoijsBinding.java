/*
 * Declares the binding type for R.layout.layout_emoijs: an EmojiconGridView, an
 * EmojiGifRecyclerView and three TextViews, plus three @Bindable variables, a
 * ChatViewModel.Listener, a ChatActivity.OnEmojiClickListener and a ChatViewModel. The setters are
 * abstract so the concrete subclass can raise its own dirty flag and request a rebind on each
 * change, while the getters only return the stored field. The static inflate and bind overloads
 * route through DataBindingUtil's default component into ViewDataBinding.inflateInternal or bind
 * with the layout id and cast the result.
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

public abstract class LayoutEmoijsBinding extends ViewDataBinding {

    /**
     * Shown only when the view model reports gif mode, and fed the view model's gif list on
     * rebind.
     */
    @NonNull
    public final com.pelvilin.module_im.leancloud.help.emoji.EmojiGifRecyclerView emojiGif;

    @NonNull
    public final android.widget.TextView imgGif;

    @NonNull
    public final android.widget.TextView imgNormalEmoji;

    /**
     * Shown whenever emojiGif is hidden, including when no view model is set.
     */
    @NonNull
    public final com.pelvilin.module_im.leancloud.help.emoji.EmojiconGridView pagerEmoji;

    /**
     * A click passes the view model's current chat content to the listener's onSendClick.
     */
    @NonNull
    public final android.widget.TextView tvSend;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener mListener;
    /**
     * Given to both pagerEmoji and emojiGif, so one handler serves plain and gif emoji picks.
     */
    @Bindable
    protected com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener mEmojiListener;
    /**
     * Its isGifEmoji flag chooses which picker is visible, and its gif list and chat content are
     * read on rebind and on send.
     */
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatViewModel mViewModel;

    /**
     * The subclass passes these in a fixed order drawn from its bindings array: emojiGif from slot
     * 2, imgGif 4, imgNormalEmoji 3, pagerEmoji 1, tvSend 5.
     */
    protected LayoutEmoijsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.module_im.leancloud.help.emoji.EmojiGifRecyclerView emojiGif
        , android.widget.TextView imgGif
        , android.widget.TextView imgNormalEmoji
        , com.pelvilin.module_im.leancloud.help.emoji.EmojiconGridView pagerEmoji
        , android.widget.TextView tvSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiGif = emojiGif;
        this.imgGif = imgGif;
        this.imgNormalEmoji = imgNormalEmoji;
        this.pagerEmoji = pagerEmoji;
        this.tvSend = tvSend;
    }

    /**
     * The click handlers set in the subclass read mListener when clicked, so a new listener takes
     * effect without re-attaching them.
     */
    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener getListener() {
        return mListener;
    }

    public abstract void setEmojiListener(@Nullable com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener emojiListener);

    @Nullable
    public com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener getEmojiListener() {
        return mEmojiListener;
    }

    /**
     * A null view model is allowed; the subclass then shows pagerEmoji, hides emojiGif and makes
     * the send click do nothing.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutEmoijsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static LayoutEmoijsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return (LayoutEmoijsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_emoijs, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEmoijsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static LayoutEmoijsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (LayoutEmoijsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_emoijs, null, false, component);
    }

    @NonNull
    public static LayoutEmoijsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static LayoutEmoijsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must be the root of a layout_emoijs tree, or the cast to this type fails.
        return (LayoutEmoijsBinding)bind(component, view, R.layout.layout_emoijs);
    }
}
