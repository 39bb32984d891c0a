/*
 * Concrete binding for the group QR code layout, keeping three dirty bits: 0x1 for the listener,
 * 0x2 for the view model, and 0x4 for a full invalidate. A setter raises its own bit and requests
 * a rebind, and any change in an observed field of the view model raises 0x2 as well.
 * executeBindings snapshots the bits, then uses mask 0x5 to rewire the save and share click
 * handlers and mask 0x6 to re-register the nickname and avatar observables and copy their values
 * into the name and avatar views. Observed fields sit in local slots 0 and 1, matching the field
 * count 2 passed to the base type.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityGroupQrCodeBindingImpl extends ActivityGroupQrCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 must match the indexes cast in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.group_avatar_view, 2);
        sViewsWithIds.put(R.id.tv_group_name, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.tv_save_image, 5);
        sViewsWithIds.put(R.id.tv_share, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 7 is the root slot plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGroupQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 2 reserves the two observable slots that updateRegistration fills with the
        // nickname and the avatar list.
        super(bindingComponent, root, 2
            , (com.pelvilin.android.widght.CustomGroupAvatarView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 raises all three bits, so the first pass sets both click handlers and, when
                // a model is present, both data views.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener and view model ids are accepted; any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.qrcode.vm.GroupQRViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // OR keeps bits already pending, such as a view model change not yet bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.qrcode.vm.GroupQRViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Same bit that onFieldChange raises, so a new model and a changed field trigger the
            // same refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either observed slot maps to the view model bit; returning true tells the base class a
        // rebind is needed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        com.pelvilin.module_im.qrcode.vm.GroupQRViewModel viewModel = mViewModel;
        // Mask 0x5 means the listener bit or a full invalidate; after only setViewModel the flags
        // are 0x2 and 0x2 & 0x5 = 0, so the click handlers stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener gives a null handler, clearing clicks on both views; otherwise the
            // method reference captures the listener as it is at this pass.
            View.OnClickListener click = listener == null ? null : listener::onViewClick;
            this.tvSaveImage.setOnClickListener(click);
            this.tvShare.setOnClickListener(click);
        }
        // Mask 0x6 means the view model bit or a full invalidate; for example flags 0x2 give 0x2 &
        // 0x6 = 0x2, so the text and avatars refresh. With no model, the whole block is skipped.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // Registration uses slots 0 and 1, so a later change to either observable calls
            // onFieldChange and raises 0x2.
            updateRegistration(0, viewModel.getGroupNickName());
            updateRegistration(1, viewModel.getGroupAvatars());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, viewModel.getGroupNickName().get());
            this.groupAvatarView.setDatas(viewModel.getGroupAvatars());
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
