/*
 * Declares the five CommonLableLayout handles of the activity_person_info layout and the static
 * factories that inflate or bind it. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass
 * R.layout.activity_person_info to ViewDataBinding and cast the returned binding to this type. The
 * handles are final and set once in the constructor, so code holding a binding always sees the
 * same view objects.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout llCity;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout llHeadPic;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout llNickName;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout llSex;

    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonLableLayout llXing;

    /**
     * Parameters arrive in field order with llCity first, while the subclass's slot order puts the
     * head-picture row first, so each argument must be matched by name.
     */
    protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.widget.CommonLableLayout llCity
        , com.pelvilin.app.uiframework.widget.CommonLableLayout llHeadPic
        , com.pelvilin.app.uiframework.widget.CommonLableLayout llNickName
        , com.pelvilin.app.uiframework.widget.CommonLableLayout llSex
        , com.pelvilin.app.uiframework.widget.CommonLableLayout llXing
        ) {
        // All five rows are assigned here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCity = llCity;
        this.llHeadPic = llHeadPic;
        this.llNickName = llNickName;
        this.llSex = llSex;
        this.llXing = llXing;
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Root and attachToRoot are forwarded as given, so the parent receives the tree only when
        // attachToRoot is true.
        return (ActivityPersonInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Detached inflation: no parent is passed and attachToRoot is false.
        return (ActivityPersonInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
    }

    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps an existing view of this layout; the cast fails if the binding found for the view
        // is not of this type.
        return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
    }
}
