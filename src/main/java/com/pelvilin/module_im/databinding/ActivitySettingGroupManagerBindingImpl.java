/*
 * Concrete binding for activity_setting_group_manager. Each variable setter stores its value and
 * raises a dirty bit: 0x1 for listener and 0x2 for avatarListener. It then notifies observers and
 * requests a rebind. executeBindings reads and clears the bits under the lock and pushes only the
 * changed values to the views. The click listener reaches tvAddManager through a reused
 * OnClickListenerImpl wrapper, and the icon listener goes straight to avatarGridView. setVariable
 * routes values by BR id to the same setters, so both ways of setting a variable behave the same.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivitySettingGroupManagerBindingImpl extends ActivitySettingGroupManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // avatar_grid_view goes to slot 1 and tv_add_manager goes to slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_grid_view, 1);
        sViewsWithIds.put(R.id.tv_add_manager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root plus the two views that are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass applies both variables even if neither was
        // ever set; both views start with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 is 0x1, 0x2 and 0x4 combined, so the next pass treats both variables as
                // changed.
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
        // The result starts as true and becomes false only when the id matches neither variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.avatarListener == variableId) {
            setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 is the only bit that executeBindings tests before it updates tvAddManager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // The rebind is requested rather than run here, so several setter calls can be handled in
        // one pass.
        super.requestRebind();
    }

    public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener) {
        this.mAvatarListener = avatarListener;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask that controls the avatarGridView update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatarListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given zero local fields, so no observed object can reach this method with
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed inside the lock, so a setter that runs during the
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // This stays null when mListener is null, so that tvAddManager's click listener is
        // removed.
        android.view.View.OnClickListener listenerOnViewClick = null;
        if ((dirtyFlags & 0x1L) != 0) {
            if (mListener != null) {
                // The wrapper is created once and then reused; because mListener is non-null here,
                // setValue returns the wrapper itself.
                listenerOnViewClick = (mListenerOnViewClick == null ? (mListenerOnViewClick = new OnClickListenerImpl()) : mListenerOnViewClick).setValue(mListener);
            }
            this.tvAddManager.setOnClickListener(listenerOnViewClick);
        }

        // The 0x6 mask covers bit 0x2 (avatarListener) and bit 0x4, which only invalidateAll sets.
        // For example, flags of 0x7 after construction pass both tests, while flags of 0x2 after a
        // call to setAvatarListener alone skip the tvAddManager branch.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarGridView.setListener(mAvatarListener);
        }
        // batch finished
    }
    /**
     * This field holds the single wrapper for the binding's lifetime, so changing listeners only
     * swaps its inner value.
     */
    private OnClickListenerImpl mListenerOnViewClick;

    /**
     * Adapts OnBindClickListener to View.OnClickListener by forwarding each click to onViewClick
     * with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.pelvilin.app.uiframework.base.listener.OnBindClickListener value;

        public OnClickListenerImpl setValue(com.pelvilin.app.uiframework.base.listener.OnBindClickListener value) {
            this.value = value;
            // Returning null for a null value lets the result be passed straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // In this class setValue is only called with a non-null listener before the wrapper is
            // installed, so value is set when a click arrives.
            this.value.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): avatarListener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
