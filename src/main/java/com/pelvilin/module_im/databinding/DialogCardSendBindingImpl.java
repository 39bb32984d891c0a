/*
 * Connects a CardSendDialog's observable fields to the card-send dialog views and sends clicks on
 * clear, cancel and confirm to one listener. Setting either variable ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears the flags under the lock,
 * re-registers the four observables as local slots 0 to 3, and writes avatar, nickname, card name
 * and remark into the views. The remark EditText also works in reverse: a text watcher writes each
 * edit back into the view model's remark field. Click listeners and the watcher are attached only
 * on passes where flag 0x4 is set.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class DialogCardSendBindingImpl extends DialogCardSendBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order sets the casts below. For example, bindings[4] is the remark EditText and
        // bindings[7] is the confirm text.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_card_name, 3);
        sViewsWithIds.put(R.id.et_remark, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * A single listener with source id 1 serves all three clickable views. The clicked view is
     * passed on, so the receiver tells the buttons apart by the view, not by the id.
     */
    private final android.view.View.OnClickListener mCallback1;

    public DialogCardSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCardSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots and matches updateRegistration indexes 0 to 3
        // in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback already exists when the first pass
        // attaches it to the buttons.
        mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 is 0x1 (viewModel), 0x2 (listener) and 0x4 (view setup). Only this method
                // and the field's all-ones start value set 0x4, so listeners are attached only
                // after an invalidate.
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
        // Returns true only for BR.viewModel and BR.listener. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.dialog.CardSendDialog) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.dialog.CardSendDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener) {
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
            // Observable slot i maps to bit i+8. For example, a remark change (slot 3) sets 0x1 <<
            // 11 = 0x800. Returning true makes the base class schedule a rebind.
            mDirtyFlags |= 0x1L << (localFieldId + 8);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.dialog.CardSendDialog viewModel = mViewModel;
        // With a null view model nothing is registered or written, so the views keep whatever they
        // showed before.
        if (viewModel != null) {
            // Registering each observable slot means a later change to that field calls
            // onFieldChange and triggers another pass.
            updateRegistration(0, viewModel.getAvatar());
            updateRegistration(1, viewModel.getNickName());
            updateRegistration(2, viewModel.getCardName());
            updateRegistration(3, viewModel.getRemark());
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.head_def), viewModel.getAvatar().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModel.getNickName().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, viewModel.getCardName().get());
            // Writing the remark fires the watcher set below, which writes the same text back.
            // TextViewBindingAdapter.setText skips unchanged text, which stops that loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, viewModel.getRemark().get());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher has only an after-change callback, the inverse listener, so every edit
            // flows into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, null, null, null, etRemarkandroidTextAttrChanged);
            this.ivClear.setOnClickListener(mCallback1);
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback1);
        }
        // batch finished
    }
    private final androidx.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = () -> {
        // Reads mViewModel when the text changes. Edits made while it is null stay only in the
        // EditText.
        if (mViewModel != null) mViewModel.getRemark().set(etRemark.getText().toString());
    };

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked. With no listener set, the click is dropped.
        if (mListener != null) mListener.onViewClick(callbackArg_0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
