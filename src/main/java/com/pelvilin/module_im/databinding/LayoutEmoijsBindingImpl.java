/*
 * Binds the layout_emoijs tree to its three variables and two observable fields of the view model.
 * Each setter stores its value, ORs its own dirty bit, notifies and requests a rebind.
 * onFieldChange turns any whole-object change of the watched fields into the view-model bit, and
 * executeBindings reads the bits it took to decide which groups of views to refresh. The click
 * handlers are attached only when bit 0x8 is set and look up the current listener and view model
 * each time they fire.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class LayoutEmoijsBindingImpl extends LayoutEmoijsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the bindings array; the super call reads slots 1 to 5
        // by these numbers, so both sides must change together.
        sViewsWithIds.put(R.id.pager_emoji, 1);
        sViewsWithIds.put(R.id.emoji_gif, 2);
        sViewsWithIds.put(R.id.img_normal_emoji, 3);
        sViewsWithIds.put(R.id.img_gif, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEmoijsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEmoijsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are watched: slot 0 follows isGifEmoji and slot 1 follows
        // getGifLists.
        super(bindingComponent, root, 2
            , (com.pelvilin.module_im.leancloud.help.emoji.EmojiGifRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.pelvilin.module_im.leancloud.help.emoji.EmojiconGridView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xf sets all four bits, the three variables plus 0x8, which only this call or
                // the all-ones start value sets, so the click handlers are attached only on a full
                // rebind.
                mDirtyFlags = 0xfL;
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
        // The flag starts true and is cleared only by the final else, so an id matching one of the
        // three variables returns true even when the value is null.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener) variable);
        }
        else if (BR.emojiListener == variableId) {
            setEmojiListener((com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener) {
        this.mListener = listener;
        synchronized(this) {
            // The bit is ORed under the lock so a concurrent executeBindings snapshot cannot wipe
            // a change made by another setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setEmojiListener(@Nullable com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener emojiListener) {
        this.mEmojiListener = emojiListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emojiListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with BR._all counts, and either slot raises 0x4, so the
        // view-model branch re-reads both fields; any other fieldId returns false and triggers no
        // rebind.
        if (localFieldId <= 1 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
        boolean gif = false;
        if ((dirtyFlags & 0x4L) != 0) {
            // Registering slot 0 against the current field, or null when there is no view model,
            // swaps the observer to the new object, so an old view model's flag no longer causes
            // rebinds.
            updateRegistration(0, viewModel != null ? viewModel.isGifEmoji() : null);
            // Example: isGifEmoji true makes pagerEmoji hidden and emojiGif shown; with no view
            // model gif stays false, which gives the reverse.
            gif = viewModel != null && viewModel.isGifEmoji().get();
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.pagerEmoji, !gif);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.emojiGif, gif);
            updateRegistration(1, viewModel != null ? viewModel.getGifLists() : null);
            // With a null view model emojiGif keeps whatever list it was last given.
            if (viewModel != null) this.emojiGif.setDatas(viewModel.getGifLists());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both pickers receive the same listener, and a null value is passed on as it is.
            this.pagerEmoji.setEmojiClickListener(mEmojiListener);
            this.emojiGif.setEmojiClickListener(mEmojiListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The lambdas read mListener and mViewModel when clicked instead of capturing them, so
            // later setter calls are seen, and a null in either turns the click into a no-op.
            this.imgNormalEmoji.setOnClickListener(v -> { if (mListener != null) mListener.onEmojiClick(v); });
            this.imgGif.setOnClickListener(v -> { if (mListener != null) mListener.onEmojiClick(v); });
            this.tvSend.setOnClickListener(v -> { if (mListener != null && mViewModel != null) mListener.onSendClick(mViewModel.getChatContent().get()); });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): emojiListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
