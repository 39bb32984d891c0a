/*
 * Declares the binding for a game-message chat row inflated from item_chat_mine_game, exposing
 * four views and two bindable variables, a listener and a chat-message view model. The setters are
 * abstract, and each concrete subclass stores the value and schedules a rebind. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * When no component is passed, DataBindingUtil's default component is used.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ItemChatMineGameBinding extends ViewDataBinding {

    public final com.pelvilin.app.uiframework.util.image.CornerImageView headPicView;
    public final ImageView imgHead;
    public final LinearLayout llCard;
    public final TextView tv;
    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the concrete subclass may register; the four views
     * are passed in already found, so the fields are final and set once.
     */
    protected ItemChatMineGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.util.image.CornerImageView headPicView
        , ImageView imgHead
        , LinearLayout llCard
        , TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headPicView = headPicView;
        this.imgHead = imgHead;
        this.llCard = llCard;
        this.tv = tv;
    }

    /**
     * The getters below only return the stored field, so a value passed here is visible to
     * getListener at once, before any rebind runs.
     */
    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener);
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel);
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemChatMineGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());

    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object component) {
        // When attachToParent is true the inflated view is added to parent; a parent passed with
        // false is used only for layout parameters.
        return (ItemChatMineGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_game, parent, attachToParent, component);

    }

    @NonNull
    public static ItemChatMineGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return (ItemChatMineGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_mine_game, null, false, component);

    }

    @NonNull
    public static ItemChatMineGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemChatMineGameBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds views that already exist; the cast assumes the view was inflated from
        // item_chat_mine_game.
        return (ItemChatMineGameBinding)bind(component, view, R.layout.item_chat_mine_game);

    }
}
