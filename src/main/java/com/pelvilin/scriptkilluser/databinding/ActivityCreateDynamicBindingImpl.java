/*
 * Concrete binding for the create-dynamic layout. It collects the four id'd views plus the root
 * LinearLayout into a bindings array and hands them to the abstract parent. It keeps one dirty bit
 * that is set on construction and cleared when bindings run; no variable or field changes feed it,
 * so executeBindings only resets that bit.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavex.app.R;

public class ActivityCreateDynamicBindingImpl extends ActivityCreateDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 follow the order of these puts, with slot 0 reserved for the root. For
        // example, R.id.et_content lands in slot 4 and becomes etContent. Some ids come from the
        // fully qualified scriptkilluser R, the others from the imported R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.pelvilin.scriptkilluser.R.id.lv_photo, 2);
        sViewsWithIds.put(com.pelvilin.scriptkilluser.R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_content, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCreateDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.pelvilin.scriptkilluser.view.HorizontalListView) bindings[2]
            , (com.pelvilin.app.uiframework.toolbar.CommonTitleBar) bindings[1]
            );
        // The root is held privately in mboundView0, since the parent exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
