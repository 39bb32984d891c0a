/*
 * Concrete binding for the third-share chat item. On each binding pass it shows the shared item's
 * title, loads a round avatar with a default head drawable, and makes a click on the share
 * container report the item's link URL. Setters and observable-field callbacks OR bits into
 * mDirtyFlags under the instance lock, then ask for a rebind. executeBindings takes those bits,
 * clears them, re-registers observers on the view model's forward-model and avatar fields, and
 * writes the values to the views. When the view model is null, nothing is written, so the views
 * keep whatever they last showed.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatMineThirdShareBindingImpl extends ItemChatMineThirdShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // the root, so the three ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_share, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatMineThirdShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatMineThirdShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the updateRegistration indexes 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 sets flag bits 0, 1 and 2 together.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel or listener. A value of the wrong
        // type for a known id fails at the cast.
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
        // Only schedules the pass. Several setter calls made before it runs are merged into one
        // executeBindings.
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
            // A change to either registered field, forward model or avatar, sets the same bit 0,
            // and returning true asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that lands during the pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // 0x3 covers the view model and listener bits. For example, calling only setListener gives
        // 0x2 & 0x3 = 2, which is non-zero, so every view is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null drops any observer left on slot 0 by an earlier view model.
            updateRegistration(0, viewModel != null ? viewModel.getThirdShareForwardModel() : null);
            updateRegistration(1, viewModel != null ? viewModel.getAvatar() : null);
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // When the forward model holds nothing, the text is set to null instead of a title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModel.getThirdShareForwardModel().get() != null ? viewModel.getThirdShareForwardModel().get().getTitle() : null);
            // head_def is passed as the fallback drawable alongside the avatar value.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModel.getAvatar().get());
            // The lambda reads mListener and mViewModel when the click happens, so it uses the
            // latest ones set. It does nothing if either is null and sends "" when no forward
            // model is present.
            this.llShare.setOnClickListener(v -> { if (mListener != null && mViewModel != null) mListener.onThirdShareClick(mViewModel.getThirdShareForwardModel().get() == null ? "" : mViewModel.getThirdShareForwardModel().get().getLinkUrl()); });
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
