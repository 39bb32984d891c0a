/*
 * Concrete binding for the member list layout: slot 1 of the mapped array holds the avatar grid
 * view and slot 0 the root ScrollView. Its one variable, the avatar listener, uses two dirty bits:
 * bit 0 for the listener and bit 1 for a full invalidate. Setting the listener, directly or
 * through setVariable, raises bit 0 and requests a rebind. executeBindings then hands the current
 * listener to the grid view whenever either bit is set.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityGroupMemberListBindingImpl extends ActivityGroupMemberListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 in the mapped array; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.groupAvatarView, 1);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityGroupMemberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 2 covers the root slot and the single id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGroupMemberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets both dirty bits so the first pass pushes the listener to the grid view, even when
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 raises the listener bit and the invalidate bit together.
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
        // Returns true only for the avatar listener id; any other id leaves state untouched and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (BR.avatarListener == variableId) {
            setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener) {
        this.mAvatarListener = avatarListener;
        synchronized(this) {
            // OR keeps any bits already pending from earlier changes.
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding hear about the change before the rebind is queued.
        notifyPropertyChanged(BR.avatarListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 tests both bits; for example after only setAvatarListener the flags are 0x1,
        // and 0x1 & 0x3 = 0x1, so the grid receives the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.groupAvatarView.setListener(mAvatarListener);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
