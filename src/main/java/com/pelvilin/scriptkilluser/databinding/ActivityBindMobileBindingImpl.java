/*
 * Builds the bind-mobile binding by finding the root LinearLayout and seven views in an inflated
 * tree, then passing those seven to the parent constructor in its parameter order. The static
 * table gives each view id a slot in the array that mapBindings fills, with slot 0 kept for the
 * root. The layout has no variables or observed fields, so setVariable stores nothing. The
 * dirty-flag methods only track whether a rebind was requested, and executeBindings only clears
 * that record.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public class ActivityBindMobileBindingImpl extends ActivityBindMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots 1 to 7 assigned here must match the indexes the private constructor casts and
        // reads.
        sViewsWithIds.put(R.id.ll_login_phone, 1);
        sViewsWithIds.put(com.torvavex.app.R.id.et_phone, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ll_login_password, 4);
        sViewsWithIds.put(com.torvavex.app.R.id.et_code, 5);
        sViewsWithIds.put(com.torvavex.app.R.id.btn_code, 6);
        sViewsWithIds.put(R.id.bt_bind, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 holds the root at slot 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order btBind, btnCode, etCode, etPhone, line, llLoginPassword, llLoginPhone
        // takes slots 7, 6, 5, 2, 3, 4, 1. Because etCode and etPhone share a type, swapping slots
        // 5 and 2 would compile yet bind each field to the other field's view.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Reports true for any variable id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; with no binding expressions, view contents are set by screen code
        // directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
