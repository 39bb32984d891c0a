/*
 * Holds the views of the activity_create_dynamic layout, two EditTexts, a HorizontalListView and a
 * CommonTitleBar, as public final fields, and provides static inflate and bind entry points for
 * that layout. The shorter inflate calls fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass R.layout.activity_create_dynamic to
 * ViewDataBinding.inflateInternal.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.scriptkilluser.R;
import com.pelvilin.scriptkilluser.view.HorizontalListView;

@SuppressWarnings("deprecation")
public abstract class ActivityCreateDynamicBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final HorizontalListView lvPhoto;

  @NonNull
  public final CommonTitleBar title;

  /**
   * Parameters come in field-name order, not layout order, so a subclass must cast each located
   * view into the matching position.
   */
  protected ActivityCreateDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, EditText etTitle, HorizontalListView lvPhoto,
      CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.lvPhoto = lvPhoto;
    this.title = title;
  }

  @NonNull
  public static ActivityCreateDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; with root null, attachToRoot
   * has nothing to attach to.
   */
  @NonNull
  public static ActivityCreateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateDynamicBinding>inflateInternal(inflater, R.layout.activity_create_dynamic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateDynamicBinding>inflateInternal(inflater, R.layout.activity_create_dynamic, null, false, component);
  }

  public static ActivityCreateDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated activity_create_dynamic layout; the library's
   * result is cast to this type.
   */
  @Deprecated
  public static ActivityCreateDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateDynamicBinding)bind(component, view, R.layout.activity_create_dynamic);
  }
}
