/*
 * Exposes the two views of the activity_complaint_category layout, a RecyclerView and a
 * SmartRefreshLayout, as public final fields. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and the data binding library
 * returns the concrete subclass, so callers only ever hold this abstract type.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.scriptkilluser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Deprecation warnings are silenced because the non-deprecated factories delegate to the
 * deprecated overloads that take a component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityComplaintCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * The subclass passes the views it finds in the inflated tree; both are stored once here and
   * never reassigned.
   */
  protected ActivityComplaintCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SmartRefreshLayout sm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.sm = sm;
  }

  /**
   * Inflates with no parent, so the new root is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static ActivityComplaintCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintCategoryBinding>inflateInternal(inflater, R.layout.activity_complaint_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintCategoryBinding>inflateInternal(inflater, R.layout.activity_complaint_category, null, false, component);
  }

  public static ActivityComplaintCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityComplaintCategoryBinding)bind(component, view, R.layout.activity_complaint_category);
  }
}
