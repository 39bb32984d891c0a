/*
 * Base binding type for the name editing screen: it exposes the clear icon, the two edit texts,
 * the name row and the title text from the activity_modify_name layout, plus one
 * GroupManagerViewModel variable. The setter is abstract, so a subclass decides how storing the
 * model schedules a binding pass, while the getter reads the shared mViewModel field. The static
 * inflate and bind overloads pair up: the short form adds DataBindingUtil's default component and
 * the long form calls ViewDataBinding.inflateInternal or bind with this layout id, then casts the
 * result.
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

public abstract class ActivityModifyNameBinding extends ViewDataBinding {

    /**
     * Clear icon next to the name field; any click handling is left to the caller.
     */
    @NonNull
    public final android.widget.ImageView clearText;

    /**
     * Editable name field inside llName.
     */
    @NonNull
    public final android.widget.EditText etName;

    /**
     * Second editable field, separate from etName; callers choose which of the two to show.
     */
    @NonNull
    public final android.widget.EditText etNotice;

    /**
     * Row holding the name field and its clear icon, exposed so callers can show or hide it as a
     * unit.
     */
    @NonNull
    public final android.widget.LinearLayout llName;

    /**
     * Title text above the fields; callers set its wording.
     */
    @NonNull
    public final android.widget.TextView tvModifyTitle;

    // variables
    @Bindable
    protected com.pelvilin.module_im.chat.vm.GroupManagerViewModel mViewModel;

    /**
     * Subclasses pass the five views located in the layout and their observable field count.
     */
    protected ActivityModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearText
        , android.widget.EditText etName
        , android.widget.EditText etNotice
        , android.widget.LinearLayout llName
        , android.widget.TextView tvModifyTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearText = clearText;
        this.etName = etName;
        this.etNotice = etNotice;
        this.llName = llName;
        this.tvModifyTitle = tvModifyTitle;
    }

    /**
     * Implementations store the model in mViewModel and schedule a pass; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.chat.vm.GroupManagerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ActivityModifyNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_name, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and no attach, so the returned root view is detached and its layout params are
        // not resolved against a parent.
        return (ActivityModifyNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_name, null, false, component);
    }

    @NonNull
    public static ActivityModifyNameBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityModifyNameBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityModifyNameBinding)bind(component, view, R.layout.activity_modify_name);
    }
}
