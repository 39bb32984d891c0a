/*
 * Binds a ChatP2GDetailViewModel, a click listener and an avatar-grid listener to the views of a
 * group chat details screen through the Android data binding library. Setters and observable
 * change notifications only set bits in a shared dirty mask and request a rebind. executeBindings
 * later snapshots and clears that mask, re-reads only the view-model observables whose bits are
 * set, re-registers them, and pushes texts, switch states and show flags into the views. Clicks
 * travel the other way: sixteen numbered callbacks all funnel into _internalCallbackOnClick, which
 * dispatches by number to whatever click listener is current at the moment of the tap. The
 * constructor must finish capturing views and call invalidateAll before the first pass, because
 * only the full-rebind bit attaches most click listeners and the constant show flags.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.app.uiframework.binding.ViewBindingAdapter;
import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the callback Listener so that every mCallback instance reports its taps back to this
 * binding; clLeaderTr, groupAvatarView, the switches and the mListener, mAvatarListener and
 * mViewModel variables are inherited from ActivityChatP2gDetailsBinding.
 */
public class ActivityChatP2gDetailsBindingImpl extends ActivityChatP2gDetailsBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views that carry an id but no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // line_bottom goes to slot 26 and tv_title to slot 27, just past the tagged views in slots
        // 0 to 25; both are handed to the superclass and never touched by executeBindings.
        sViewsWithIds.put(R.id.line_bottom, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    /**
     * Receives its text from viewModel.groupBulletin, while its show flag comes from the bulletin
     * inside the model bean, a separate source.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Its show flag follows the leader-or-manager test.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Tapping it reaches case 9 (onGroupManager); every full rebind passes it a constant false
     * through onShowBinding.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView12;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView13;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView14;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView15;
    /**
     * Displays the timerClear string.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Tapping it reaches case 1 (onCheckAllGroupMember); its show flag is true only for 18 or more
     * members.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Its show flag follows the leader-or-manager test, like mboundView11.
     */
    @NonNull
    private final android.view.View mboundView20;
    /**
     * Has no click listener and always receives false through onShowBinding on a full rebind.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView23;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Group avatar row: its right image comes from groupAvatar, its size from the dp_24 resource
     * id, and both its right-next marker and its clickability depend on the leader-or-manager
     * test.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView3;
    /**
     * Shows groupNickName on the right; like mboundView3, its click is gated by role.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView4;
    /**
     * Shows groupInNickName on the right and always reaches case 5 when tapped.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView6;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Clickable only for a leader or manager; a tap reaches case 8 (onGroupNotice).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Bits 0x1 to 0x400 track the eleven observables by registration slot, 0x800 the click
     * listener, 0x1000 the avatar listener, 0x2000 the view model and 0x4000 a full rebind. Bits
     * 0x8000 and 0x10000 exist only in the local copy inside executeBindings. The initial all-ones
     * value is overwritten by invalidateAll at the end of the constructor. Every access is guarded
     * by synchronizing on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each callback carries a number from 1 to 16 (its name's suffix minus 9) that selects a case
     * in _internalCallbackOnClick; for example, mCallback15 is built with 6 and leads to
     * onGroupQrCode.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills a 28-slot array: tagged views land at their
     * tag index and the id-only views at the slots listed in sViewsWithIds.
     */
    public ActivityChatP2gDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityChatP2gDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching the local field ids 0 to 10 that
        // onFieldChange handles.
        super(bindingComponent, root, 11
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5]
            , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (ch.ielse.view.SwitchView) bindings[17]
            , (ch.ielse.view.SwitchView) bindings[22]
            , (ch.ielse.view.SwitchView) bindings[16]
            , (android.widget.TextView) bindings[27]
            );
        // The tags on bound views only served mapBindings as markers; they are cleared once each
        // view has been captured.
        this.clLeaderTr.setTag(null);
        this.groupAvatarView.setTag(null);
        this.llSafe.setTag(null);
        // mboundView fields hold views this class updates but the superclass does not expose; the
        // number in each name is the view's slot in bindings.
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.svDisturb.setTag(null);
        this.svScreenshot.setTag(null);
        this.svTopChat.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 14);
        mCallback11 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 10);
        mCallback16 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 15);
        mCallback17 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 8);
        mCallback25 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 16);
        mCallback13 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 12);
        mCallback20 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 11);
        mCallback14 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 13);
        mCallback18 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 9);
        // Sets the full-rebind bit and schedules the first executeBindings; the click listeners of
        // the always-active rows are attached during a pass that carries this bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 is contained in every mask that drives a view
                // update, so this single bit already repaints every view, and any pending bits
                // would be redundant.
                mDirtyFlags = 0x4000L;
        }
        // Schedules the pass instead of running the bindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any setter or observable change, until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable to its typed setter by BR id and returns false for ids this layout
        // does not declare. A value of the wrong type fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener) variable);
        }
        else if (BR.avatarListener == variableId) {
            setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener Listener) {
        // Only sets dirty bit 0x800, which no mask in executeBindings tests. The click callbacks
        // read mListener at tap time, so a new listener takes effect on the next tap even before
        // any rebind runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener AvatarListener) {
        this.mAvatarListener = AvatarListener;
        synchronized(this) {
            // Bit 0x1000 falls inside the 0x5000 mask, so the next pass hands the new listener to
            // groupAvatarView.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.avatarListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is part of every view-model mask (0x6xxx), so the next pass re-reads all
            // eleven observables from the new model, moves their registrations over and refreshes
            // every dependent view. Null is accepted and resets the values to their defaults.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the library when a registered observable changes. localFieldId is the slot
        // given to updateRegistration in executeBindings, so 0 is disturbStatus, 1 is model, and
        // so on up to 10 for groupInNickName. A true result makes the library schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisturbStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelScreenshotStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsLeaderOrManager((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTopStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelGroupBulletin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGroupNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTimerClear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelGroupMemeberCount((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelGroupAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelGroupInNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisturbStatus(androidx.databinding.ObservableInt ViewModelDisturbStatus, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableInt.set sends) marks bit 0x1; any
        // other property id is ignored. The ten handlers below repeat this pattern with one bit
        // per slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupInfoBean> ViewModelModel, int fieldId) {
        // Bit 0x2 refreshes only the bulletin show flag of mboundView10, derived from the model
        // bean, and not its text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenshotStatus(androidx.databinding.ObservableInt ViewModelScreenshotStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLeaderOrManager(androidx.databinding.ObservableInt ViewModelIsLeaderOrManager, int fieldId) {
        // Bit 0x8 re-evaluates the role test that gates six views and three click targets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopStatus(androidx.databinding.ObservableInt ViewModelTopStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupBulletin(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupBulletin, int fieldId) {
        // Bit 0x20 refreshes the text of mboundView10 independently of the model bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerClear(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerClear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupMemeberCount(androidx.databinding.ObservableInt ViewModelGroupMemeberCount, int fieldId) {
        // Bit 0x100 re-tests the inclusive member-count threshold of 18.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupInNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupInNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The library runs this pass on the UI thread when a rebind is due. The mask is snapshotted
     * and cleared under the lock, so a change that lands during the pass sets fresh bits and
     * triggers another pass instead of being lost. Inputs are read only for dirty bits, and only
     * views whose mask intersects the snapshot are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once so the whole pass sees a single view model and
        // listener, even if a setter runs meanwhile.
        com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener listener = mListener;
        com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener = mAvatarListener;
        com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel viewModel = mViewModel;
        // These defaults (zero, false, null strings) are what the views receive when the view
        // model or one of its observables is null.
        int memeberHeaderSize = 0;
        androidx.databinding.ObservableInt viewModelDisturbStatus = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupInfoBean> viewModelModel = null;
        com.pelvilin.module_im.leancloud.entity.GroupInfoBean viewModelModelGet = null;
        androidx.databinding.ObservableInt viewModelScreenshotStatus = null;
        androidx.databinding.ObservableInt viewModelIsLeaderOrManager = null;
        androidx.databinding.ObservableInt viewModelTopStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupBulletin = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupNickName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerClear = null;
        androidx.databinding.ObservableInt viewModelGroupMemeberCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupInNickName = null;
        java.lang.String viewModelModelGroupBulletin = null;
        java.lang.String viewModelGroupBulletinGet = null;
        java.lang.String viewModelGroupNickNameGet = null;
        java.lang.String viewModelTimerClearGet = null;
        java.lang.String viewModelGroupAvatarGet = null;
        java.lang.String viewModelGroupInNickGet = null;
        int viewModelIsLeaderOrManagerGet = 0;
        boolean viewModelIsLeaderOrManagerInt1 = false;
        boolean viewModelDisturbStatusInt1 = false;
        boolean viewModelScreenshotStatusInt1 = false;
        boolean viewModelTopStatusInt1 = false;
        boolean groupBulletinNotEmpty = false;
        boolean viewModelGroupMemeberCountInt18 = false;
        boolean leaderOrManagerVisible = false;

        // memeberHeaderSize holds the resource id of dp_24, not a pixel size; it is read only on a
        // full rebind and passed on to setIvRightSize.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read @dimen/dp_24
            memeberHeaderSize = com.pelvilin.module_im.R.dimen.dp_24;
        }

        // 0x67ff covers the view-model bit, the full-rebind bit and all eleven observable bits,
        // but not the two listener bits, so a listener-only change skips every view-model read.
        if ((dirtyFlags & 0x67ffL) != 0) {


            // Each block below follows one pattern. Its mask joins the full-rebind and view-model
            // bits with one observable bit. It fetches the observable (null when there is no view
            // model), registers it under its slot so later changes reach onFieldChange, and
            // derives the value the views need.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disturbStatus
                        viewModelDisturbStatus = viewModel.getDisturbStatus();
                    }
                    // Registering null drops any earlier registration in slot 0, so a replaced or
                    // cleared view model stops delivering changes.
                    updateRegistration(0, viewModelDisturbStatus);


                    // read viewModel.disturbStatus.get() == 1
                    viewModelDisturbStatusInt1 = (viewModelDisturbStatus != null ? viewModelDisturbStatus.get() : 0) == 1;
            }
            // The bulletin is reached through model.get().groupBulletin. A null view model,
            // observable or bean, or an empty string, all yield false.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    updateRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        viewModelModelGet = viewModelModel.get();
                    }


                    if (viewModelModelGet != null) {
                        // read viewModel.model.get().groupBulletin
                        viewModelModelGroupBulletin = viewModelModelGet.getGroupBulletin();
                    }


                    // read !TextUtils.isEmpty(viewModel.model.get().groupBulletin)
                    groupBulletinNotEmpty = !android.text.TextUtils.isEmpty(viewModelModelGroupBulletin);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenshotStatus
                        viewModelScreenshotStatus = viewModel.getScreenshotStatus();
                    }
                    updateRegistration(2, viewModelScreenshotStatus);


                    // read viewModel.screenshotStatus.get() == 1
                    viewModelScreenshotStatusInt1 = (viewModelScreenshotStatus != null ? viewModelScreenshotStatus.get() : 0) == 1;
            }
            // The role is read as a plain int, defaulting to 0, and compared with 1. The same
            // 0x6008 mask later gates every role-dependent view update.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeaderOrManager
                        viewModelIsLeaderOrManager = viewModel.isLeaderOrManager();
                    }
                    updateRegistration(3, viewModelIsLeaderOrManager);


                    if (viewModelIsLeaderOrManager != null) {
                        // read viewModel.isLeaderOrManager.get()
                        viewModelIsLeaderOrManagerGet = viewModelIsLeaderOrManager.get();
                    }


                    // read viewModel.isLeaderOrManager.get() == 1
                    viewModelIsLeaderOrManagerInt1 = (viewModelIsLeaderOrManagerGet) == (1);
                if((dirtyFlags & 0x6008L) != 0) {
                    // A value of 1 marks 0x10000. Any other value marks 0x8000, and only then is
                    // the == 2 comparison below evaluated.
                    if(viewModelIsLeaderOrManagerInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topStatus
                        viewModelTopStatus = viewModel.getTopStatus();
                    }
                    updateRegistration(4, viewModelTopStatus);


                    // read viewModel.topStatus.get() == 1
                    viewModelTopStatusInt1 = (viewModelTopStatus != null ? viewModelTopStatus.get() : 0) == 1;
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupBulletin
                        viewModelGroupBulletin = viewModel.getGroupBulletin();
                    }
                    updateRegistration(5, viewModelGroupBulletin);


                    if (viewModelGroupBulletin != null) {
                        // read viewModel.groupBulletin.get()
                        viewModelGroupBulletinGet = viewModelGroupBulletin.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupNickName
                        viewModelGroupNickName = viewModel.getGroupNickName();
                    }
                    updateRegistration(6, viewModelGroupNickName);


                    if (viewModelGroupNickName != null) {
                        // read viewModel.groupNickName.get()
                        viewModelGroupNickNameGet = viewModelGroupNickName.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerClear
                        viewModelTimerClear = viewModel.getTimerClear();
                    }
                    updateRegistration(7, viewModelTimerClear);


                    if (viewModelTimerClear != null) {
                        // read viewModel.timerClear.get()
                        viewModelTimerClearGet = viewModelTimerClear.get();
                    }
            }
            // A null count is treated as 0. The threshold is inclusive: 17 gives false and 18
            // gives true.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupMemeberCount
                        viewModelGroupMemeberCount = viewModel.getGroupMemeberCount();
                    }
                    updateRegistration(8, viewModelGroupMemeberCount);


                    // read viewModel.groupMemeberCount.get() >= 18
                    viewModelGroupMemeberCountInt18 = (viewModelGroupMemeberCount != null ? viewModelGroupMemeberCount.get() : 0) >= 18;
            }
            // The avatar string is passed as is to setIvRightUrl; null is passed when the view
            // model is absent.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupAvatar
                        viewModelGroupAvatar = viewModel.getGroupAvatar();
                    }
                    updateRegistration(9, viewModelGroupAvatar);


                    if (viewModelGroupAvatar != null) {
                        // read viewModel.groupAvatar.get()
                        viewModelGroupAvatarGet = viewModelGroupAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupInNickName
                        viewModelGroupInNickName = viewModel.getGroupInNickName();
                    }
                    updateRegistration(10, viewModelGroupInNickName);


                    if (viewModelGroupInNickName != null) {
                        // read viewModel.groupInNickName.get()
                        viewModelGroupInNickGet = viewModelGroupInNickName.get();
                    }
            }
        }
        // Reached only when the role was read and was not 1, since 0x8000 is set only in the
        // branch above. For example, 2 gives true, while 0 or 3 give false.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.isLeaderOrManager.get() == 2
                leaderOrManagerVisible = (viewModelIsLeaderOrManagerGet) == (2);
        }

        // leader (1) or manager (2) sees the management entries
        if ((dirtyFlags & 0x6008L) != 0) {
            // Worked cases: 1 sets true here; 2 keeps the true from the comparison above; 0 stays
            // false.
            if (viewModelIsLeaderOrManagerInt1) {
                    leaderOrManagerVisible = true;
            }
        }
        else {
            // Fallback for when the role was not re-read. The value then goes unused, because the
            // updates below need the same bit.
            leaderOrManagerVisible = false;
        }

        // One flag drives the onShowBinding state of clLeaderTr, mboundView11 and mboundView20,
        // and the right-next marker of mboundView3 and mboundView4. Through the androidx
        // setOnClick adapter, it also sets both the listener and the clickable state of
        // mboundView3, mboundView4 and mboundView9.
        if ((dirtyFlags & 0x6008L) != 0) {
            ViewBindingAdapter.onShowBinding(this.clLeaderTr, leaderOrManagerVisible);
            ViewBindingAdapter.onShowBinding(this.mboundView11, leaderOrManagerVisible);
            ViewBindingAdapter.onShowBinding(this.mboundView20, leaderOrManagerVisible);
            this.mboundView3.setRightNextVisible(leaderOrManagerVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback11, leaderOrManagerVisible);
            this.mboundView4.setRightNextVisible(leaderOrManagerVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback12, leaderOrManagerVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView9, mCallback17, leaderOrManagerVisible);
        }
        // Wiring done only on a full rebind. Each remaining view gets its numbered callback, and
        // setOnClickListener makes it clickable whatever the role. llSafe, mboundView12,
        // mboundView15 and mboundView21 get a fixed false through onShowBinding, and mboundView3
        // gets the dp_24 size id.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.clLeaderTr.setOnClickListener(mCallback13);
            this.llSafe.setOnClickListener(mCallback22);
            ViewBindingAdapter.onShowBinding(this.llSafe, false);
            this.mboundView12.setOnClickListener(mCallback18);
            ViewBindingAdapter.onShowBinding(this.mboundView12, false);
            this.mboundView13.setOnClickListener(mCallback19);
            this.mboundView14.setOnClickListener(mCallback20);
            this.mboundView15.setOnClickListener(mCallback21);
            ViewBindingAdapter.onShowBinding(this.mboundView15, false);
            this.mboundView2.setOnClickListener(mCallback10);
            ViewBindingAdapter.onShowBinding(this.mboundView21, false);
            this.mboundView23.setOnClickListener(mCallback23);
            this.mboundView24.setOnClickListener(mCallback24);
            this.mboundView25.setOnClickListener(mCallback25);
            this.mboundView3.setIvRightSize(memeberHeaderSize);
            this.mboundView6.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback15);
            this.mboundView8.setOnClickListener(mCallback16);
        }
        // 0x5000 is the avatar-listener bit plus the full-rebind bit, so a view-model change does
        // not resend the listener.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.groupAvatarView.setListener(avatarListener);
        }
        // The text and the show flag in the next block have separate inputs. For example, a
        // non-empty groupBulletin with an empty bean bulletin sets the text but passes false as
        // the flag.
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGroupBulletinGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBindingAdapter.onShowBinding(this.mboundView10, groupBulletinNotEmpty);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelTimerClearGet);
        }
        // mboundView2, the view that triggers onCheckAllGroupMember, gets a true flag only for 18
        // or more members.
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewBindingAdapter.onShowBinding(this.mboundView2, viewModelGroupMemeberCountInt18);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.mboundView3.setIvRightUrl(viewModelGroupAvatarGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.mboundView4.setRightText(viewModelGroupNickNameGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView6.setRightText(viewModelGroupInNickGet);
        }
        // A switch opens only for a value of exactly 1; 0, 2 or a missing observable leave it
        // closed. The same rule applies to svScreenshot and svTopChat below.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.svDisturb.setOpened(viewModelDisturbStatusInt1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.svScreenshot.setOpened(viewModelScreenshotStatusInt1);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.svTopChat.setOpened(viewModelTopStatusInt1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener listener = mListener;
        // mListener is read once into a local, so a concurrent setListener cannot null it between
        // the check and the call. A null listener turns every tap into a no-op.
        boolean listenerJavaLangObjectNull = false;

        // sourceId is the number each mCallback was built with. For example, a tap on mboundView7
        // arrives as 6, and one on mboundView25 arrives as 16. Numbers outside 1 to 16 match no
        // case and do nothing.
        switch(sourceId) {
            case 6: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onGroupQrCode();
                }
                break;
            }
            // Sent by mboundView23 through mCallback23, which is attached on every full rebind.
            case 14: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClearChat();
                }
                break;
            }
            // Sent by mboundView3, whose listener is attached only while the role value is 1 or 2,
            // so other roles never reach this case.
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onModifyGroupAvatar();
                }
                break;
            }
            case 10: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCheckPicture();
                }
                break;
            }
            case 7: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onGroupInstruct();
                }
                break;
            }
            // Sent by mboundView4, which is role-gated in the same way as case 2.
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onModifyGroupName();
                }
                break;
            }
            case 15: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onComplaint();
                }
                break;
            }
            // Sent by mboundView9, the third role-gated click target.
            case 8: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onGroupNotice();
                }
                break;
            }
            // Sent by mboundView25, a plain text view that is always clickable after a full
            // rebind.
            case 16: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onQuitGroup();
                }
                break;
            }
            // Sent by clLeaderTr, which is always clickable, while its show flag follows the role.
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onGroupLeaderTransfer();
                }
                break;
            }
            // Sent by mboundView15, whose onShowBinding flag is always false.
            case 12: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onWithoutReceiveRedPocket();
                }
                break;
            }
            case 11: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFindChatContent();
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onModifyGroupInName();
                }
                break;
            }
            // Sent by mboundView2, whose show flag depends on the member count reaching 18.
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCheckAllGroupMember();
                }
                break;
            }
            // Sent by llSafe, whose onShowBinding flag is always false, while mboundView19
            // displays the timerClear text.
            case 13: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onTimeClear();
                }
                break;
            }
            // Sent by mboundView12, whose onShowBinding flag is always false.
            case 9: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onGroupManager();
                }
                break;
            }
        }
    }
}
