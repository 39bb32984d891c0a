/*
 * Connects a ChatP2PDetailViewModel and a click listener to the one-to-one chat details layout.
 * Setters and observable changes set dirty flags under the object lock and request a rebind.
 * executeBindings snapshots and clears the flags, then, whenever a view model is present,
 * re-registers seven observables and copies name, avatar, three switch states and the timer text
 * into the views. On a full invalidation it also attaches seven click callbacks; each callback is
 * built with an id, and _internalCallbackOnClick maps that id to one listener method.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityChatP2pDetailsBindingImpl extends ActivityChatP2pDetailsBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root
     * LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must agree with the constructor's indices, e.g. R.id.ll_user is slot 1, and
        // bindings[1] becomes llUser.
        sViewsWithIds.put(R.id.ll_user, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_add, 4);
        sViewsWithIds.put(R.id.ll_find_content, 5);
        sViewsWithIds.put(R.id.ll_check_picture, 6);
        sViewsWithIds.put(R.id.sv_top_chat, 7);
        sViewsWithIds.put(R.id.sv_disturb, 8);
        sViewsWithIds.put(R.id.sv_screenshot, 9);
        sViewsWithIds.put(R.id.ll_timer_clear, 10);
        sViewsWithIds.put(R.id.tv_timer_clear, 11);
        sViewsWithIds.put(R.id.tv_clear_chat, 12);
        sViewsWithIds.put(R.id.tv_complaint, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Each callback is created once in the constructor with ids 1 to 7 and reused by every rebind.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public ActivityChatP2pDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at index 0 plus the thirteen mapped views at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChatP2pDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the registration slots 0 to 6 used in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (ch.ielse.view.SwitchView) bindings[8]
            , (ch.ielse.view.SwitchView) bindings[9]
            , (ch.ielse.view.SwitchView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag marks the root with this binding, so
        // a later bind on the same view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first executeBindings has
        // non-null handlers to attach.
        mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 sets flags 0, 1 and 2; flag 2 is set only here and gates attaching the click
                // callbacks.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits onFieldChange sets from bit 8
            // upward.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller setting
        // variables generically can tell which ones were handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel viewModel) {
        // The field is written before the flag, so executeBindings reads the new view model once
        // it takes the flags.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Flag 1 is not tested in executeBindings, but the requested pass still refreshes
            // every view-model value, because that block depends only on a non-null view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Each observable gets its own bit from bit 8 up, e.g. localFieldId 3 sets 1 << 11 =
            // 0x800. These bits keep hasPendingBindings true until the next pass clears them,
            // though executeBindings does not test them.
            mDirtyFlags |= 0x1L << (localFieldId + 8);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and reset under the lock, so a change arriving during the pass
            // sets a fresh flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel viewModel = mViewModel;
        // This block ignores dirtyFlags, so any pass with a view model, whether started by a
        // setter, an observable change or invalidateAll, rewrites every view below.
        if (viewModel != null) {
            // Slots 0 to 6 are re-pointed at the current view model's observables, so a change in
            // any of them reaches onFieldChange.
            updateRegistration(0, viewModel.getNickName());
            updateRegistration(1, viewModel.getRemarkNickName());
            updateRegistration(2, viewModel.getAvatar());
            updateRegistration(3, viewModel.getTopStatus());
            updateRegistration(4, viewModel.getDisturbStatus());
            updateRegistration(5, viewModel.getScreenshotStatus());
            updateRegistration(6, viewModel.getTimerClear());
            String remark = viewModel.getRemarkNickName().get();
            // The remark wins unless it is null or empty: remark "Boss" shows "Boss", while remark
            // "" shows the nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, remark == null || remark.isEmpty() ? viewModel.getNickName().get() : remark);
            // Passes the head_def drawable and the current avatar value to the round-image loader.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.head_def), viewModel.getAvatar().get());
            // Each switch opens only for status 1; 0 or any other value shows it closed.
            this.svTopChat.setOpened(viewModel.getTopStatus().get() == 1);
            this.svDisturb.setOpened(viewModel.getDisturbStatus().get() == 1);
            this.svScreenshot.setOpened(viewModel.getScreenshotStatus().get() == 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimerClear, viewModel.getTimerClear().get());
        }
        // Only a full invalidation reaches this, so the seven callbacks are attached once and not
        // reattached on a later listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llUser.setOnClickListener(mCallback1);
            this.tvAdd.setOnClickListener(mCallback2);
            this.llFindContent.setOnClickListener(mCallback3);
            this.llCheckPicture.setOnClickListener(mCallback4);
            this.llTimerClear.setOnClickListener(mCallback5);
            this.tvClearChat.setOnClickListener(mCallback6);
            this.tvComplaint.setOnClickListener(mCallback7);
        }
        // batch finished
    }
    /**
     * The callback's source id decides the action: 1 user row, 2 add, 3 find content, 4 check
     * picture, 5 timer clear, 6 clear chat, 7 complaint.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read once into a local, so one click calls at most one method on a
        // single listener even if setListener runs concurrently.
        com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener listener = mListener;
        // Clicks made while no listener is set are dropped silently.
        if (listener == null) return;
        // An id outside 1 to 7 matches no case and does nothing.
        switch(sourceId) {
            case 1: listener.onUserClick(); break;
            case 2: listener.onAddClick(); break;
            case 3: listener.onFindChatContent(); break;
            case 4: listener.onCheckPicture(); break;
            case 5: listener.onTimeClear(); break;
            case 6: listener.onClearChat(); break;
            case 7: listener.onComplaint(); break;
        }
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
