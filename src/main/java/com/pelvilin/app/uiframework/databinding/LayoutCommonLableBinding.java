/*
 * Collects the eight id-carrying views of layout_common_lable as final fields: a top container, a
 * left icon, the title and description texts, a right text, two right-side images and a bottom
 * line. Static factories either inflate layout_common_lable or bind to a root already inflated
 * from it. The overloads without a component call the ones with a component, using
 * DataBindingUtil's default component. Those delegate to ViewDataBinding, and the result is cast
 * to this class. The fields are assigned only in the protected constructor, so the order of its
 * view parameters must match what a subclass passes.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding of layout_common_lable, the row of CommonLableLayout: left icon, title and description,
 * right text, right image, arrow and bottom line.
 */
public abstract class LayoutCommonLableBinding extends ViewDataBinding {

    /**
     * Unlike in LayoutCommonEditBinding, where llTop is a RelativeLayout, the type here is
     * LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout llTop;

    @NonNull
    public final android.widget.ImageView ivLeftIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvRight;

    /**
     * ivRight and ivRightIcon are separate ImageViews, so code that changes one right-side image
     * has to choose which field it means.
     */
    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRightIcon;

    @NonNull
    public final android.widget.FrameLayout lineBottom;

    /**
     * Subclasses provide the eight views already resolved from the tree, plus how many observable
     * fields the base class should follow.
     */
    protected LayoutCommonLableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTop
        , android.widget.ImageView ivLeftIcon
        , android.widget.TextView tvTitle
        , android.widget.TextView tvDesc
        , android.widget.TextView tvRight
        , android.widget.ImageView ivRight
        , android.widget.ImageView ivRightIcon
        , android.widget.FrameLayout lineBottom
        ) {
        // Runs before the field assignments, as Java requires, so the component and root are known
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.ivLeftIcon = ivLeftIcon;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvRight = tvRight;
        this.ivRight = ivRight;
        this.ivRightIcon = ivRightIcon;
        this.lineBottom = lineBottom;
    }

    @NonNull
    public static LayoutCommonLableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If root is not null and attachToRoot is false, root only provides layout parameters and
        // the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static LayoutCommonLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because ViewDataBinding creates the binding class paired with
        // R.layout.layout_common_lable.
        return (LayoutCommonLableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_lable, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommonLableBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component stored by DataBindingUtil.setDefaultComponent, which is null
        // if none was stored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static LayoutCommonLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent leaves the inflated row detached and without parent layout parameters.
        return (LayoutCommonLableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_lable, null, false, component);
    }

    /**
     * The view must be the root of an inflated layout_common_lable.
     */
    @NonNull
    public static LayoutCommonLableBinding bind(@NonNull View view) {
        // Binds with the default component, so the result matches a binding made by inflate
        // without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static LayoutCommonLableBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id lets the data binding mapper create the binding class that fits this view
        // tree.
        return (LayoutCommonLableBinding)bind(component, view, R.layout.layout_common_lable);
    }
}
