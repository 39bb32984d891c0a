/*
 * Base binding type for the group QR code screen: it exposes six views from the
 * activity_group_qr_code layout and two variables, a click listener and a GroupQRViewModel. Both
 * setters are abstract, so a subclass decides how a new value is stored and turned into a binding
 * pass, while the getters return the shared protected fields. The static inflate and bind
 * overloads pair up: the short form adds DataBindingUtil's default component and the long form
 * calls ViewDataBinding.inflateInternal or bind with this layout id, then casts the result.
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

public abstract class ActivityGroupQrCodeBinding extends ViewDataBinding {

    /**
     * Avatar view that receives the view model's group avatar list during binding.
     */
    @NonNull
    public final com.pelvilin.android.widght.CustomGroupAvatarView groupAvatarView;

    /**
     * Image view for the QR picture; no binding expression writes to it, so callers set its
     * content themselves.
     */
    @NonNull
    public final android.widget.ImageView ivQrCode;

    /**
     * Top container, exposed so callers can reach it; nothing is bound to it here.
     */
    @NonNull
    public final android.widget.LinearLayout llTop;

    /**
     * Text view that shows the view model's group nickname.
     */
    @NonNull
    public final android.widget.TextView tvGroupName;

    /**
     * Receives the click listener during binding, shared with tvShare.
     */
    @NonNull
    public final android.widget.TextView tvSaveImage;

    /**
     * Shares one click listener with tvSaveImage; the handler has to tell the two apart by the
     * view it is given.
     */
    @NonNull
    public final android.widget.TextView tvShare;

    // variables
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;
    /**
     * View model whose observable nickname and avatar list feed tvGroupName and groupAvatarView;
     * null until setViewModel runs.
     */
    @Bindable
    protected com.pelvilin.module_im.qrcode.vm.GroupQRViewModel mViewModel;

    /**
     * Subclasses pass views already located in the layout; the field count covers the observables
     * they register.
     */
    protected ActivityGroupQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.android.widght.CustomGroupAvatarView groupAvatarView
        , android.widget.ImageView ivQrCode
        , android.widget.LinearLayout llTop
        , android.widget.TextView tvGroupName
        , android.widget.TextView tvSaveImage
        , android.widget.TextView tvShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAvatarView = groupAvatarView;
        this.ivQrCode = ivQrCode;
        this.llTop = llTop;
        this.tvGroupName = tvGroupName;
        this.tvSaveImage = tvSaveImage;
        this.tvShare = tvShare;
    }

    /**
     * Implementations store the listener in mListener and make it reach the save and share views
     * on the next pass.
     */
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener);

    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {
        return mListener;
    }

    /**
     * Implementations store the model in mViewModel and schedule a refresh of the name and avatar
     * views.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.qrcode.vm.GroupQRViewModel viewModel);

    @Nullable
    public com.pelvilin.module_im.qrcode.vm.GroupQRViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGroupQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ActivityGroupQrCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_qr_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupQrCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and no attach, so the returned root view is detached.
        return (ActivityGroupQrCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_qr_code, null, false, component);
    }

    @NonNull
    public static ActivityGroupQrCodeBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityGroupQrCodeBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The layout id selects which binding class is built for the view.
        return (ActivityGroupQrCodeBinding)bind(component, view, R.layout.activity_group_qr_code);
    }
}
