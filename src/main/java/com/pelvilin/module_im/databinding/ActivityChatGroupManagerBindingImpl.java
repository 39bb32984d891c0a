/*
 * Connects a ChatGroupManagerViewModel and a click listener to the group-manager layout, using a
 * bit mask of dirty flags to decide what executeBindings refreshes. The setters and onFieldChange
 * set flags under the object lock and ask for a rebind. executeBindings snapshots and clears the
 * mask, then re-registers four observable values from the view model and copies them into the
 * three switches and the manager-count row. Only on a full invalidation does it install the five
 * row click handlers, which read mListener at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityChatGroupManagerBindingImpl extends ActivityChatGroupManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
     * LinearLayout, which needs no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots must match the indices the private constructor reads, e.g. R.id.cl_set_manager
        // goes to slot 1, and bindings[1] becomes clSetManager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_set_manager, 1);
        sViewsWithIds.put(R.id.cl_leader_tr, 2);
        sViewsWithIds.put(R.id.sv_all_forbidden, 3);
        sViewsWithIds.put(R.id.sv_member_protection, 4);
        sViewsWithIds.put(R.id.sv_group_approve, 5);
        sViewsWithIds.put(R.id.cl_forbid_red_pocket, 6);
        sViewsWithIds.put(R.id.cl_no_active, 7);
        sViewsWithIds.put(R.id.cl_quick_group, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 9 is the array size: the root at index 0 plus the eight mapped views at 1 to 8.
     */
    public ActivityChatGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChatGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the registration slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[8]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1]
            , (ch.ielse.view.SwitchView) bindings[3]
            , (ch.ielse.view.SwitchView) bindings[5]
            , (ch.ielse.view.SwitchView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout's own tag on the root is cleared before setRootTag marks the root with this
        // binding, so a later bind on the same view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets all three flags, so the first executeBindings both fills the views and attaches the
        // click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 is flags 0, 1 and 2; flag 2 is set only here, so click handlers are attached
                // once per full invalidation.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the field's initial all-ones value does too, until
            // the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller setting
        // variables generically can tell which ones were handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel viewModel) {
        // The field is written before the flag, so executeBindings, which reads mViewModel after
        // taking the flags, sees the new value.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Flag 1 is not tested in executeBindings: a mask of 0x2 matches neither 0x5 nor 0x4,
            // so a listener change alone touches no view. The click lambdas still use the new
            // listener because they read mListener when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in the four registered observables sets flag 0, so the whole view-model block
        // reruns whichever one changed; localFieldId is not used.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and reset under the lock, so a flag set while bindings run
            // lands in the cleared field and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel viewModel = mViewModel;
        // 0x5 covers the view-model flag and the full-invalidation flag: after invalidateAll, 0x7
        // passes, and after setViewModel, 0x1 passes. With a null view model the block is skipped,
        // and the views keep their last values.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            // Slots 0 to 3 are re-pointed at the current view model's observables, so a later
            // change to any of them reaches onFieldChange.
            updateRegistration(0, viewModel.getForbiddenStatus());
            updateRegistration(1, viewModel.getMemberProtectionStatus());
            updateRegistration(2, viewModel.getApproveStatus());
            updateRegistration(3, viewModel.getGroupManagerCount());
            // A switch opens only for status 1; 0 or any other value shows it closed.
            this.svAllForbidden.setOpened(viewModel.getForbiddenStatus().get() == 1);
            this.svMemberProtection.setOpened(viewModel.getMemberProtectionStatus().get() == 1);
            this.svGroupApprove.setOpened(viewModel.getApproveStatus().get() == 1);
            // The count is shown with the suffix 人, e.g. 3 becomes "3人".
            this.clSetManager.setRightText(viewModel.getGroupManagerCount().get() + "人");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each handler does nothing while mListener is null and calls the listener current at
            // click time.
            this.clSetManager.setOnClickListener(v -> { if (mListener != null) mListener.onSettingManager(); });
            this.clLeaderTr.setOnClickListener(v -> { if (mListener != null) mListener.onGroupLeaderTransfer(); });
            this.clForbidRedPocket.setOnClickListener(v -> { if (mListener != null) mListener.onForbidReceiveRedPocket(); });
            this.clNoActive.setOnClickListener(v -> { if (mListener != null) mListener.onNoActiveMember(); });
            this.clQuickGroup.setOnClickListener(v -> { if (mListener != null) mListener.onQuickGroupMember(); });
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
