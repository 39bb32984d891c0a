/*
 * Implements the login binding by mapping nine named views into slots and routing clicks from six
 * of them to one OnBindClickListener. setListener records the listener and sets dirty bit 0x1.
 * executeBindings then wraps that listener in one reused OnClickListenerImpl and installs the
 * wrapper on those six views. The two EditText fields and the CheckBox get no click handler from
 * this class.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.scriptkilluser.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 must agree with the casts in the private constructor, and slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.right_close, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.bt_login, 4);
        sViewsWithIds.put(R.id.to_register, 5);
        sViewsWithIds.put(R.id.reset_password, 6);
        sViewsWithIds.put(R.id.iv_wechat_login, 7);
        sViewsWithIds.put(R.id.cb, 8);
        sViewsWithIds.put(R.id.tv_yhxy, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both bit 0x1 (listener) and bit 0x2, so the first executeBindings
                // passes the 0x1 check and installs whatever listener is set, even null.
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
        // Starts true and turns false only when the id is not the listener id. The value is cast
        // without a type check, so an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // OR keeps any bits already pending: a pending 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified now, but the views themselves are updated later, in
        // executeBindings.
        notifyPropertyChanged(BR.listener);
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
        android.view.View.OnClickListener listenerOnViewClick = null;
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null listener the local stays null, so the setOnClickListener calls below
            // clear any click handler that was set before.
            if (mListener != null) {
                // Creates the wrapper once and reuses it on later binds by swapping in the current
                // listener. setValue returns the wrapper itself because the value is non-null
                // here.
                listenerOnViewClick = (mListenerOnViewClick == null ? (mListenerOnViewClick = new OnClickListenerImpl()) : mListenerOnViewClick).setValue(mListener);
            }
            // All six views share one wrapper, so they report to the same listener, which receives
            // the clicked view as its argument.
            this.rightClose.setOnClickListener(listenerOnViewClick);
            this.toRegister.setOnClickListener(listenerOnViewClick);
            this.resetPassword.setOnClickListener(listenerOnViewClick);
            this.btLogin.setOnClickListener(listenerOnViewClick);
            this.ivWechatLogin.setOnClickListener(listenerOnViewClick);
            this.tvYhxy.setOnClickListener(listenerOnViewClick);
        }
        // batch finished
    }
    /**
     * Created lazily at the first bind with a non-null listener and kept across rebinds.
     */
    private OnClickListenerImpl mListenerOnViewClick;

    /**
     * Adapts View.OnClickListener to OnBindClickListener by forwarding the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.pelvilin.app.uiframework.base.listener.OnBindClickListener value;

        public OnClickListenerImpl setValue(com.pelvilin.app.uiframework.base.listener.OnBindClickListener value) {
            this.value = value;
            // Returning null for a null value lets the result be used directly as the listener to
            // install.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, the wrapper is installed only after setValue has received a
            // non-null listener.
            this.value.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
