/*
 * Connects one screen's views to a GroupManagerViewModel with two-way text binding. setViewModel
 * and changes to watched observable fields set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-registers the view
 * model's five observable fields under local ids 0 to 4, and copies their values into the views.
 * Bit 0x2 is set only by invalidateAll, which the constructor calls. That is the only time the
 * watchers that write edited text back into the view model are installed.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityModifyNameBindingImpl extends ActivityModifyNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // layout, so the five ids take slots 1 to 5 and mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 1);
        sViewsWithIds.put(R.id.tv_modify_title, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.clear_text, 4);
        sViewsWithIds.put(R.id.et_notice, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModifyNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding may watch, matching local ids 0 to
        // 4 in executeBindings. Each cast picks its slot by the sViewsWithIds numbers; for
        // example, slot 4 is clear_text.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.GroupManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change in any watched field, ids 0 to 4 alike, sets the viewModel bit and returns true
     * to request a rebind. So every bound view is refreshed together rather than only the one tied
     * to the changed field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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

        com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel = mViewModel;
        // With no view model set, nothing here runs and the views keep their previous contents.
        // The 0x2 bit alone also enters this block when a view model is present.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            updateRegistration(0, viewModel.getModifyPageType());
            updateRegistration(1, viewModel.getModifyTitle());
            updateRegistration(2, viewModel.getModifyHint());
            updateRegistration(3, viewModel.getModifyName());
            updateRegistration(4, viewModel.getGroupNotice());
            // Example: when the page type is PAGE_PUBLISH_NOTICE, notice is true, so llName is
            // passed false and etNotice true. Any other page type gives the reverse, so exactly
            // one of the two receives true.
            boolean notice = viewModel.getModifyPageType().get() == com.pelvilin.android.enums.ModifyNamePageType.PAGE_PUBLISH_NOTICE;
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.llName, !notice);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.etNotice, notice);
            this.tvModifyTitle.setText(viewModel.getModifyTitle().get());
            this.etName.setHint(viewModel.getModifyHint().get());
            // Setting text here and copying it back in the watcher form a loop.
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which ends the loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModel.getModifyName().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNotice, viewModel.getGroupNotice().get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Each watcher copies the edited text into the matching view-model field and does
            // nothing while mViewModel is null. The watchers read mViewModel at change time, so
            // they follow a later setViewModel without being reattached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, () -> { if (mViewModel != null) mViewModel.getModifyName().set(this.etName.getText().toString()); });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNotice, null, null, null, () -> { if (mViewModel != null) mViewModel.getGroupNotice().set(this.etNotice.getText().toString()); });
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
