/*
 * Exposes the voice-tips dialog's ImageView and TextView as final fields and holds one bindable
 * variable, a VoiceTipsDialog, as the view model. setViewModel is abstract so the concrete
 * subclass can mark its dirty flag and schedule a rebind, while getViewModel returns the stored
 * field. Static factories inflate dialog_voice_tips or bind an existing view, with short forms
 * supplying DataBindingUtil.getDefaultComponent().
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

public abstract class DialogVoiceTipsBinding extends ViewDataBinding {

    /**
     * The binding never writes to this image, so any change to it is made by the caller directly.
     */
    @NonNull
    public final android.widget.ImageView imgVoiceTip;

    @NonNull
    public final android.widget.TextView tvTips;

    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.view.VoiceTipsDialog mViewModel;

    protected DialogVoiceTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgVoiceTip
        , android.widget.TextView tvTips
        ) {
        // The implementation passes 2 slots, one for each observable it watches on the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVoiceTip = imgVoiceTip;
        this.tvTips = tvTips;
    }

    /**
     * The implementation stores the dialog, sets flag 0x1, notifies BR.viewModel and requests a
     * rebind. tvTips changes only on that later pass.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.view.VoiceTipsDialog viewModel);

    @Nullable
    public com.pelvilin.module_im.leancloud.view.VoiceTipsDialog getViewModel() {
        // Returns the field as last set, which is null until a view model is given.
        return mViewModel;
    }

    @NonNull
    public static DialogVoiceTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters under the usual
        // LayoutInflater rule.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogVoiceTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id is fixed, so the cast to this binding type holds.
        return (DialogVoiceTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_tips, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVoiceTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogVoiceTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the root lacks parent layout parameters until it is
        // attached.
        return (DialogVoiceTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_tips, null, false, component);
    }

    @NonNull
    public static DialogVoiceTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogVoiceTipsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps an existing view tree of this layout instead of inflating one.
        return (DialogVoiceTipsBinding)bind(component, view, R.layout.dialog_voice_tips);
    }
}
