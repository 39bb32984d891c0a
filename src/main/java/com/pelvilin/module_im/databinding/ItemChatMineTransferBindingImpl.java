/*
 * Concrete binding for the transfer chat item. Each pass hands the view model's transfer status,
 * transfer model and target user to a text adapter for the content view, loads a round avatar, and
 * makes a click on the content report the whole view model. Setters and observed-field changes set
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings consumes those
 * bits, re-registers observers on four view-model fields, and then writes to the views. A null
 * view model leaves the views as they were.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatMineTransferBindingImpl extends ItemChatMineTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content view takes bindings slot 1 and the avatar takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatMineTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatMineTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each field registered in executeBindings (indexes 0 to
        // 3).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets every bit so the first pass runs in full.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 covers bits 0 to 2.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean there is a change that no pass has applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than viewModel and listener return false. A wrong value type for a known id
        // throws at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 marks the view model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules one pass for however many setters run before it.
        super.requestRebind();
    }

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // A change in any of the four observed fields sets only bit 0, which is enough to
            // rerun the whole binding block.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock lets a change made mid-pass schedule
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // True when the view model or listener bit is set. For example, with flags 0x2 the result
        // is 0x2 & 0x3 = 2, so everything is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model passes null to each slot, releasing observers registered for the
            // previous one.
            updateRegistration(0, viewModel != null ? viewModel.getTransferStatus() : null);
            updateRegistration(1, viewModel != null ? viewModel.getTransferModel() : null);
            updateRegistration(2, viewModel != null ? viewModel.getTransferToUser() : null);
            updateRegistration(3, viewModel != null ? viewModel.getAvatar() : null);
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // All three values are read fresh from their observables on each pass.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onTransferTextBinding(this.tvContent, viewModel.getTransferStatus().get(), viewModel.getTransferModel().get(), viewModel.getTransferToUser().get());
            // The avatar is loaded with head_def as its default drawable.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModel.getAvatar().get());
            // Click-time reads of mListener and mViewModel mean the newest pair is used. The click
            // is ignored if either is null.
            this.tvContent.setOnClickListener(v -> { if (mListener != null && mViewModel != null) mListener.onTransferClick(mViewModel); });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel, or a field of it that executeBindings registers (onFieldChange)
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
