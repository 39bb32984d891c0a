/*
 * Declares the typed binding for the item_chat_other_game layout: it holds four view fields plus
 * the bound listener and view model, and offers static inflate and bind entry points that all pass
 * through ViewDataBinding with that layout id. The setters are abstract, so a concrete subclass
 * must store mListener and mViewModel and schedule the rebind.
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

import com.pelvilin.app.uiframework.util.image.CornerImageView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatOtherGameBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView headPicView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tv;

  /**
   * Protected so subclass setters can write it; getListener returns it as is, null until set.
   */
  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * The view arguments come from the subclass after it maps the inflated tree, and
   * _localFieldCount sets how many observables the subclass may watch.
   */
  protected ItemChatOtherGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView headPicView, ImageView ivAvatar, LinearLayout llCard, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headPicView = headPicView;
    this.ivAvatar = ivAvatar;
    this.llCard = llCard;
    this.tv = tv;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component and delegate to
    // the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOtherGameBinding>inflateInternal(inflater, R.layout.item_chat_other_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the new view is never attached to a parent; the caller must add it.
    return ViewDataBinding.<ItemChatOtherGameBinding>inflateInternal(inflater, R.layout.item_chat_other_game, null, false, component);
  }

  public static ItemChatOtherGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the result to item_chat_other_game, so the view passed in should be that
    // layout's root.
    return (ItemChatOtherGameBinding)bind(component, view, R.layout.item_chat_other_game);
  }
}
