/*
 * Gives screen code typed access to the views of R.layout.activity_business_detail: a Banner, a
 * CommonTitleBar, three RecyclerViews, a SuperTextView, five TextViews and a LinearLayout. The
 * constructor only stores what a subclass passes, in the declared order, and each final field
 * stays fixed afterwards. The inflate overloads build a fresh tree from that layout, and bind
 * wraps a tree that already exists. Each passes the layout id to ViewDataBinding, and the forms
 * without a component argument use DataBindingUtil's default component.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.scriptkilluser.R;
import com.youth.banner.Banner;

public abstract class ActivityBusinessDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llShowall;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final RecyclerView rvScript;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final SuperTextView tvCategory;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPrice;

  /**
   * Views are passed by position. The five TextViews and the three RecyclerViews each share a
   * type, so a subclass that swaps two of the same type still compiles but binds fields to the
   * wrong views. Keep the argument order exactly as the parameters are declared.
   */
  protected ActivityBusinessDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, LinearLayout llShowall, RecyclerView rvGame,
      RecyclerView rvRoom, RecyclerView rvScript, CommonTitleBar title, SuperTextView tvCategory,
      TextView tvIntroduction, TextView tvName, TextView tvOpenTime, TextView tvPosition,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llShowall = llShowall;
    this.rvGame = rvGame;
    this.rvRoom = rvRoom;
    this.rvScript = rvScript;
    this.title = title;
    this.tvCategory = tvCategory;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.tvPosition = tvPosition;
    this.tvPrice = tvPrice;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the inflated tree is
   * added under root.
   */
  @NonNull
  public static ActivityBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The three-argument overload calls this one with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessDetailBinding>inflateInternal(inflater, R.layout.activity_business_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place binding.getRoot() itself.
   */
  @NonNull
  public static ActivityBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessDetailBinding>inflateInternal(inflater, R.layout.activity_business_detail, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_business_detail, and supplies the default
   * component.
   */
  public static ActivityBusinessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusinessDetailBinding)bind(component, view, R.layout.activity_business_detail);
  }
}
