/*
 * Concrete binding for the create-game layout. The static table maps thirteen view ids to slots 1
 * to 13, and mapBindings fills a 14-slot array from the inflated tree, with the root LinearLayout
 * at slot 0. The private constructor then casts each slot into the parent's fields. A single dirty
 * bit is raised on construction and cleared by executeBindings; with no variables or observed
 * fields, nothing is written to the views.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavex.app.R;

public class ActivityCreateGameBindingImpl extends ActivityCreateGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the puts, not field names, and the array length passed
        // to mapBindings must be the highest slot plus one: 13 + 1 = 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.tagView, 4);
        sViewsWithIds.put(R.id.le_des, 5);
        sViewsWithIds.put(R.id.cl_select_business, 6);
        sViewsWithIds.put(R.id.cl_select_room, 7);
        sViewsWithIds.put(R.id.cl_select_time, 8);
        sViewsWithIds.put(com.pelvilin.scriptkilluser.R.id.iv_left_icon, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.view_number, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.stv_create, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered to match the parent's parameters. The first argument is slot 6, which
        // the table fills from R.id.cl_select_business, so clSelectBusiness gets that view.
        // Swapping two slots here would hand the wrong view to a field or throw a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.pelvilin.app.uiframework.widget.LimitEditText) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.pelvilin.scriptkilluser.view.GameEditTagView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.pelvilin.app.uiframework.toolbar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.pelvilin.scriptkilluser.view.NumberPickerView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the views and the root tag are in place before a rebind is
        // queued.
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
        // No variables are declared, so any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
