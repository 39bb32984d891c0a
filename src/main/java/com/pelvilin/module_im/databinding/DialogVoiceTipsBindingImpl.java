/*
 * Copies a VoiceTipsDialog's observable tips text and pressed state into the tips TextView,
 * setting its text and background colour. setViewModel marks flag 0x1 and requests a rebind.
 * executeBindings then copies and clears the flags under the lock, registers the two observables
 * as local slots 0 and 1, and writes the text and colour. A later change to either observable
 * arrives through onFieldChange, which marks a bit and triggers another pass.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class DialogVoiceTipsBindingImpl extends DialogVoiceTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is imgVoiceTip and slot 2 is tvTips, matching the cast order in the private
        // constructor.
        sViewsWithIds.put(R.id.img_voice_tip, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogVoiceTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogVoiceTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local observable slot count, matching the updateRegistration indexes 0 and 1
        // below.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 is 0x1 (viewModel) plus 0x2, so the whole binding is redone on the next
                // pass.
                mDirtyFlags = 0x3L;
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
        // Returns true only for BR.viewModel. Any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.view.VoiceTipsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.view.VoiceTipsDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Slot i maps to bit i+8. For example, a change to the tips field (slot 1) sets 0x1 <<
            // 9 = 0x200, and returning true makes the base class schedule a rebind.
            mDirtyFlags |= 0x1L << (localFieldId + 8);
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
        com.pelvilin.module_im.leancloud.view.VoiceTipsDialog viewModel = mViewModel;
        // With a null view model nothing is registered or written, so tvTips keeps its previous
        // text and colour.
        if (viewModel != null) {
            // Registering both observables means a later set on either one leads back through
            // onFieldChange to a new pass.
            updateRegistration(0, viewModel.isPressed());
            updateRegistration(1, viewModel.getTips());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, viewModel.getTips().get());
            // When pressed is true the background is 0x00000000, with alpha 0 and so fully
            // transparent. Otherwise it is 0xFFE53935, whose FF alpha makes it fully opaque.
            this.tvTips.setBackgroundColor(viewModel.isPressed().get() ? 0x00000000 : 0xFFE53935);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
