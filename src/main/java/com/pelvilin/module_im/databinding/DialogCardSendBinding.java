/*
 * Holds the seven views of the dialog_card_send layout and two bindable variables: a
 * CardSendDialog used as the view model and an OnBindClickListener that receives clicks. The
 * setters are abstract so the concrete subclass can mark the matching dirty flag and schedule a
 * rebind. The getters return the stored fields directly. Static factories inflate the layout or
 * bind an existing view, with the short forms supplying DataBindingUtil.getDefaultComponent().
 * Values reach the views only when the subclass runs its bindings, not when a setter returns.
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

public abstract class DialogCardSendBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etRemark;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    /**
     * Declared as a TextView, so callers get TextView methods on it, not ImageView ones.
     */
    @NonNull
    public final android.widget.TextView ivClear;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvCardName;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvNickName;

    // variables
    @Bindable
    protected com.pelvilin.module_im.dialog.CardSendDialog mViewModel;
    /**
     * The subclass's click callback reads this field at each click, so a new listener takes effect
     * on the next click without waiting for a rebind.
     */
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;

    protected DialogCardSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etRemark
        , android.widget.ImageView ivAvatar
        , android.widget.TextView ivClear
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCardName
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvNickName
        ) {
        // Passes on the local observable slot count. The implementation uses 4, one slot for each
        // view-model field it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.ivAvatar = ivAvatar;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
        this.tvCardName = tvCardName;
        this.tvConfirm = tvConfirm;
        this.tvNickName = tvNickName;
    }

    /**
     * The implementation stores the dialog, sets dirty flag 0x1, notifies BR.viewModel and
     * requests a rebind. The views change only on that later pass.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.dialog.CardSendDialog viewModel);

    @Nullable
    public com.pelvilin.module_im.dialog.CardSendDialog getViewModel() {
        // Returns the field as last set, which is null until setViewModel or setVariable has been
        // called.
        return mViewModel;
    }

    /**
     * The implementation stores the listener and sets flag 0x2. With null, clicks on clear, cancel
     * and confirm do nothing.
     */
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener);

    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {
        // Returns the listener as last set, or null before one is given.
        return mListener;
    }

    @NonNull
    public static DialogCardSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static DialogCardSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast depends on dialog_card_send mapping to this binding type. Because the id is
        // fixed here, the result always matches.
        return (DialogCardSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_card_send, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCardSendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static DialogCardSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so no layout parameters come from a container until the
        // caller adds the view.
        return (DialogCardSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_card_send, null, false, component);
    }

    @NonNull
    public static DialogCardSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static DialogCardSendBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps an existing view tree of this layout instead of inflating a new one.
        return (DialogCardSendBinding)bind(component, view, R.layout.dialog_card_send);
    }
}
