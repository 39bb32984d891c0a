/*
 * Concrete binding that feeds three observables on QueryCompositeViewModel, read through
 * isShowContacts, isShowGroup and isShowChatTitle, to ViewBindingAdapter.onShowBinding for the
 * contacts list, the group list and the chat title. setViewModel, or setVariable with
 * BR.viewModel, stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * registers the three observables in local slots 0 to 2 and applies their current values. A change
 * in any of them comes back through onFieldChange, which sets the same bit so all three are
 * reapplied on the next pass.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class HeaderQueryCompositeBindingImpl extends HeaderQueryCompositeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_contacts, 1);
        sViewsWithIds.put(R.id.recycler_group, 2);
        sViewsWithIds.put(R.id.tv_chat_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderQueryCompositeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderQueryCompositeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots are reserved for the observables registered in executeBindings; the
        // slot indexes used there must stay below this count.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both mapped bits; since 0x3 & 0x3 is nonzero, the first pass binds
                // everything once a model is present.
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
            setViewModel((com.pelvilin.module_im.chat.vm.QueryCompositeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.QueryCompositeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is ignored: any of the three slots sets the same bit, and returning true
        // asks the base class to schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change arriving mid-pass sets a
            // new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.pelvilin.module_im.chat.vm.QueryCompositeViewModel viewModel = mViewModel;
        // Example: after setViewModel with a non-null model the mask is 0x1, and 0x1 & 0x3 is 1,
        // so all registrations and view updates below run.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Registering before reading ties later changes to onFieldChange; registering the same
            // object again in a slot keeps its existing listener.
            updateRegistration(0, viewModel.isShowContacts());
            updateRegistration(1, viewModel.isShowGroup());
            updateRegistration(2, viewModel.isShowChatTitle());
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.recyclerContacts, viewModel.isShowContacts().get());
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.recyclerGroup, viewModel.isShowGroup().get());
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.tvChatTitle, viewModel.isShowChatTitle().get());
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
