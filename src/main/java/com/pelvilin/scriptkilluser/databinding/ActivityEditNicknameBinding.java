/*
 * Exposes three views of the activity_edit_nickname layout (an ImageView, an EditText and a
 * TextView) and provides the static inflate and bind methods used to obtain them. Overloads
 * without a component argument delegate to the deprecated overloads using
 * DataBindingUtil.getDefaultComponent(). Those overloads call into ViewDataBinding with
 * R.layout.activity_edit_nickname, which returns the matching concrete subclass.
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

public abstract class ActivityEditNicknameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView clearText;

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * Parameters mirror the fields in alphabetical order, and subclasses pass views positionally,
     * so any reorder must be matched in each caller.
     */
    protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearText
        , android.widget.EditText etName
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearText = clearText;
        this.etName = etName;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default, which is null
        // unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast relies on ViewDataBinding returning the binding class for
        // R.layout.activity_edit_nickname.
        return (ActivityEditNicknameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_nickname, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the root view is detached and has no parent-derived layout
        // parameters.
        return (ActivityEditNicknameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_nickname, null, false, component);
    }

    @NonNull
    public static ActivityEditNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityEditNicknameBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Expects view to be the root of an activity_edit_nickname hierarchy; the cast assumes the
        // binding found for it belongs to this layout.
        return (ActivityEditNicknameBinding)bind(component, view, R.layout.activity_edit_nickname);
    }
}
