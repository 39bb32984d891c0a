/*
 * Gives screen code typed access to the five TextViews of R.layout.activity_bill_details, so it
 * does not have to look them up by id. The inflate methods build a new view tree from that layout,
 * and bind wraps a tree that already exists. Each of them hands the layout id to ViewDataBinding.
 * The constructor only stores the views a subclass passes in, and the final fields never change
 * afterwards.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public abstract class ActivityBillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayId;

  @NonNull
  public final TextView tvPayOrderNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeType;

  /**
   * A subclass passes the views in the order amount, pay id, pay order number, time, trade type.
   * All five are TextView, so a wrong order still compiles but puts views under the wrong fields.
   */
  protected ActivityBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvPayId, TextView tvPayOrderNo, TextView tvTime,
      TextView tvTradeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvPayId = tvPayId;
    this.tvPayOrderNo = tvPayOrderNo;
    this.tvTime = tvTime;
    this.tvTradeType = tvTradeType;
  }

  /**
   * Uses DataBindingUtil's default component so callers need not supply one. With attachToRoot
   * false, root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillDetailsBinding>inflateInternal(inflater, R.layout.activity_bill_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view
   * itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillDetailsBinding>inflateInternal(inflater, R.layout.activity_bill_details, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from activity_bill_details, and uses the default
   * component.
   */
  public static ActivityBillDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillDetailsBinding)bind(component, view, R.layout.activity_bill_details);
  }
}
