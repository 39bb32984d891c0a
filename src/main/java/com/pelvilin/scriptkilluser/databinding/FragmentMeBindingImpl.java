/*
 * Fills FragmentMeBinding's typed view fields from a layout with a LinearLayout root and fourteen
 * id-mapped views, and carries no data variables. The public constructor walks the view tree once
 * through mapBindings, and the private one casts each slot and passes the views up. mDirtyFlags,
 * guarded by this object's lock, is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cl_relation, 2);
        sViewsWithIds.put(R.id.iv_head_pic, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        sViewsWithIds.put(R.id.fans, 5);
        sViewsWithIds.put(R.id.follows, 6);
        sViewsWithIds.put(R.id.rll_my_game, 7);
        sViewsWithIds.put(R.id.order_time, 8);
        sViewsWithIds.put(R.id.order_waiting, 9);
        sViewsWithIds.put(R.id.order_yuyue, 10);
        sViewsWithIds.put(R.id.order_evaluate, 11);
        sViewsWithIds.put(R.id.cl_my_dynamic, 12);
        sViewsWithIds.put(R.id.cl_colloction, 13);
        sViewsWithIds.put(R.id.cl_my_bill, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at slot 0 plus the 14 ids mapped above to slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 13
        // (R.id.cl_colloction) goes first and slot 1 (R.id.title, a CommonTitleBar) goes last.
        // Each cast fails at runtime if the view under that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.pelvilin.app.uiframework.toolbar.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super(), so mDirtyFlags has every bit set here;
        // invalidateAll narrows it to flag 0, the only flag defined.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so an invalidateAll that arrives
            // later sets them again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
