/*
 * Gives typed access to the views of the activity_create_game layout: three CommonLableLayout
 * selectors, image views, an EditText and a LimitEditText, a GameEditTagView, a NumberPickerView,
 * text views, a SuperTextView and the title bar. A subclass finds each view in the inflated tree
 * and passes it to the protected constructor, which sets it once as a public final field. Static
 * overloads either create the layout, with or without a parent, or attach to a view already
 * inflated from it, all through R.layout.activity_create_game.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.app.uiframework.widget.LimitEditText;
import com.pelvilin.scriptkilluser.R;
import com.pelvilin.scriptkilluser.view.GameEditTagView;
import com.pelvilin.scriptkilluser.view.NumberPickerView;

@SuppressWarnings("deprecation")
public abstract class ActivityCreateGameBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout clSelectBusiness;

  @NonNull
  public final CommonLableLayout clSelectRoom;

  @NonNull
  public final CommonLableLayout clSelectTime;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final LimitEditText leDes;

  @NonNull
  public final SuperTextView stvCreate;

  @NonNull
  public final GameEditTagView tagView;

  @NonNull
  public final EditText textTitle;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumberPickerView viewNumber;

  /**
   * Fields are passed in alphabetical order of their names. Adding a view to the layout means a
   * new field here, a new parameter at its alphabetical place, and a matching cast in the
   * subclass.
   */
  protected ActivityCreateGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout clSelectBusiness, CommonLableLayout clSelectRoom,
      CommonLableLayout clSelectTime, ImageView img, ImageView ivLeftIcon, LimitEditText leDes,
      SuperTextView stvCreate, GameEditTagView tagView, EditText textTitle, CommonTitleBar title,
      TextView tvPrice, TextView tvTitle, NumberPickerView viewNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectBusiness = clSelectBusiness;
    this.clSelectRoom = clSelectRoom;
    this.clSelectTime = clSelectTime;
    this.img = img;
    this.ivLeftIcon = ivLeftIcon;
    this.leDes = leDes;
    this.stvCreate = stvCreate;
    this.tagView = tagView;
    this.textTitle = textTitle;
    this.title = title;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewNumber = viewNumber;
  }

  /**
   * Uses DataBindingUtil's default component and no parent, so the result is a detached tree the
   * caller must add, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCreateGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because of the component argument; this is the only overload with a parent that
   * reaches inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGameBinding>inflateInternal(inflater, R.layout.activity_create_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGameBinding>inflateInternal(inflater, R.layout.activity_create_game, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating; the view should be the root of an
   * activity_create_game layout.
   */
  public static ActivityCreateGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateGameBinding)bind(component, view, R.layout.activity_create_game);
  }
}
