/*
 * Gives screen code typed access to the views of R.layout.activity_bind_mobile: two EditTexts, a
 * Button, a SuperTextView, a plain View and two LinearLayouts. The inflate overloads build a fresh
 * tree from that layout, and bind wraps a tree that already exists. The two-argument and
 * one-argument forms fill in DataBindingUtil's default component before handing the layout id to
 * ViewDataBinding. The constructor only stores the views it receives, and those final fields stay
 * fixed afterwards.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelvilin.scriptkilluser.R;

public abstract class ActivityBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btBind;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llLoginPhone;

  /**
   * Arguments arrive by position in the declared field order. etCode and etPhone are both
   * EditText, as are llLoginPassword and llLoginPhone both LinearLayout, so swapping either pair
   * compiles but binds each field to the other's view.
   */
  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btBind, Button btnCode, EditText etCode, EditText etPhone, View line,
      LinearLayout llLoginPassword, LinearLayout llLoginPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBind = btBind;
    this.btnCode = btnCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.line = line;
    this.llLoginPassword = llLoginPassword;
    this.llLoginPhone = llLoginPhone;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to root.
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindMobileBinding>inflateInternal(inflater, R.layout.activity_bind_mobile, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_bind_mobile, and uses the default component.
   */
  public static ActivityBindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindMobileBinding)bind(component, view, R.layout.activity_bind_mobile);
  }
}
