/*
 * Binds a chat row for an incoming voice message to a ChatMsgItemViewModel and a click listener.
 * Setters and observable-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, rereads just the view-model values whose bits
 * are set, re-registers the matching observables and pushes the results to the views. Bits 10 (new
 * view model) and 11 (full rebind) are part of each value-reading mask, so either one refreshes
 * everything. Four fixed click callbacks, attached on a full rebind, route through
 * _internalCallbackOnClick to the listener read at click time, and mDirtyFlags is only changed
 * inside synchronized(this).
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the click-callback Listener interface so the four callback objects made in the
 * constructor can report clicks back to this binding by numeric id.
 */
public class ItemChatOtherAudioBindingImpl extends ItemChatOtherAudioBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that carry an id but no binding expression are listed here with their slot in the
        // bindings array; frame_voice gets slot 10, which the constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_voice, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public ItemChatOtherAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array (slots 0 to 9 for tagged
        // views, 10 for frame_voice), which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields this binding can watch, matching ids 0 to
        // 8 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags that let mapBindings find bound views are cleared once each view is stored in a
        // field, so those views' tags are free again.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.txtChatVideoVoice.setTag(null);
        this.txtChatVoice.setTag(null);
        // setRootTag links the root view back to this binding, which lets a later bind on the same
        // view find it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        // Marks the whole layout dirty and schedules the first bind; without it no view would be
        // filled until a setter or observable change ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment keeps only bit 11; because each value mask in executeBindings
                // includes 0x800, this alone makes the next pass reread every value and attach the
                // click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including listener bit 9 that executeBindings never tests, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the listener and viewModel ids are accepted; any other id is ignored and reported
        // as false so the caller can tell it was not taken.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x200 is outside the 0xdff mask, so a new listener redraws nothing; it still
            // takes effect because click callbacks read mListener when the click happens.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 appears in every value mask, so swapping the view model rereads all nine
            // observables and the nickname, and moves each registration to the new view model's
            // objects.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVoiceDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVideoVoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsVoiceUnread((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-object change notification, which these observable types send when set,
        // marks bit 0x1; any other field id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoiceDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelVoiceDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationType(androidx.databinding.ObservableInt ViewModelConversationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoVoice(androidx.databinding.ObservableBoolean ViewModelIsVideoVoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVoiceUnread(androidx.databinding.ObservableBoolean ViewModelIsVoiceUnread, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        java.lang.String viewModelVoiceDurationGet = null;
        boolean viewModelTimeClearTypeGetViewModelTimeClearTypeGetGT0 = false;
        boolean isVideoVoiceGetViewModelIsVideoVoiceJavaLangBooleanFalseBooleanNotViewModelIsVideoVoiceJavaLangBooleanFalse = false;
        boolean viewModelIsVideoVoiceGet = false;
        boolean viewModelConversationTypeGetViewModelConversationTypeGetInt01 = false;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        boolean viewModelIsVoiceUnreadGet = false;
        boolean viewModelIsVoiceUnreadGetViewModelIsVoiceUnreadJavaLangBooleanFalseBooleanNotViewModelIsVoiceUnreadJavaLangBooleanFalse = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        java.lang.String userNickname = null;
        boolean isShowCheckBoxGet = false;
        boolean viewModelIsMultiCheckedJavaLangBooleanFalse = false;

        // 0xdff covers bits 0 to 8, 10 and 11 but not bit 9, so a listener-only change skips all
        // value reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each block tests its own bit plus 0xc00; for example 0xc01 runs when isMultiChecked
            // changed (0x1), the view model was replaced (0x400) or a full rebind was asked
            // (0x800).
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
                if (viewModel != null) {
                    // read viewModel.isMultiChecked
                    viewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Registration happens even when the observable is null, which drops the watch on
                // whatever object slot 0 pointed to before, so a replaced view model stops feeding
                // changes here.
                updateRegistration(0, viewModelIsMultiChecked);
                if (viewModelIsMultiChecked != null) {
                    // read ViewModel.isMultiChecked.get()
                    viewModelIsMultiCheckedJavaLangBooleanFalse = viewModelIsMultiChecked.get();
                }
            }


            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelVoiceDuration = null;
                if (viewModel != null) {
                    // read viewModel.voiceDuration()
                    viewModelVoiceDuration = viewModel.getVoiceDuration();
                }
                updateRegistration(1, viewModelVoiceDuration);
                if (viewModelVoiceDuration != null) {
                    // read ViewModel.voiceDuration.get()
                    viewModelVoiceDurationGet = viewModelVoiceDuration.get();
                }
            }


            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableInt viewModelTimeClearType = null;
                if (viewModel != null) {
                    // read viewModel.timeClearType()
                    viewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(2, viewModelTimeClearType);
                // read ViewModel.timeClearType.get(), 0 when missing
                int viewModelTimeClearTypeGet = viewModelTimeClearType != null ? viewModelTimeClearType.get() : 0;
                // read ViewModel.timeClearType.get() >= 0
                viewModelTimeClearTypeGetViewModelTimeClearTypeGetGT0 = (viewModelTimeClearTypeGet) >= (0);
            }

            // The nickname is a plain value, not an observable, so it is only reread when the view
            // model is replaced or on a full rebind.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                        // read viewModel.userNickname
                        userNickname = viewModel.getUserNickname();
                }


            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
                if (viewModel != null) {
                    // read viewModel.isShowCheckBox()
                    viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                updateRegistration(3, viewModelIsShowCheckBox);
                if (viewModelIsShowCheckBox != null) {
                    // read ViewModel.isShowCheckBox().get()
                    isShowCheckBoxGet = viewModelIsShowCheckBox.get();
                }
            }


            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableInt viewModelConversationType = null;
                if (viewModel != null) {
                    // read viewModel.conversationType()
                    viewModelConversationType = viewModel.getConversationType();
                }
                updateRegistration(4, viewModelConversationType);
                // read ViewModel.conversationType.get(), 0 when missing
                int viewModelConversationTypeGet = viewModelConversationType != null ? viewModelConversationType.get() : 0;
                // read ViewModel.conversationType.get() == 1
                viewModelConversationTypeGetViewModelConversationTypeGetInt01 = (viewModelConversationTypeGet) == (1);
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
                if (viewModel != null) {
                    // read viewModel.avatar()
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(5, viewModelAvatar);
                if (viewModelAvatar != null) {
                    // read ViewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }


            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
                if (viewModel != null) {
                    // read viewModel.timeClearSurplusTxt()
                    viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                }
                updateRegistration(6, viewModelTimeClearSurplusTxt);
                if (viewModelTimeClearSurplusTxt != null) {
                    // read ViewModel.timeClearSurplusTxt.get()
                    viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                }
            }


            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsVideoVoice = null;
                if (viewModel != null) {
                    // read viewModel.isVideoVoice()
                    viewModelIsVideoVoice = viewModel.isVideoVoice();
                }
                updateRegistration(7, viewModelIsVideoVoice);
                if (viewModelIsVideoVoice != null) {
                    // read ViewModel.isVideoVoice().get()
                    viewModelIsVideoVoiceGet = viewModelIsVideoVoice.get();
                }
                    // read (!ViewModel.isVideoVoice().get())
                    isVideoVoiceGetViewModelIsVideoVoiceJavaLangBooleanFalseBooleanNotViewModelIsVideoVoiceJavaLangBooleanFalse = !(viewModelIsVideoVoiceGet);
            }


            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsVoiceUnread = null;
                if (viewModel != null) {
                    // read viewModel.isVoiceUnread()
                    viewModelIsVoiceUnread = viewModel.isVoiceUnread();
                }
                updateRegistration(8, viewModelIsVoiceUnread);
                if (viewModelIsVoiceUnread != null) {
                    // read ViewModel.isVoiceUnread().get()
                    viewModelIsVoiceUnreadGet = viewModelIsVoiceUnread.get();
                }
                    // read (!ViewModel.isVoiceUnread().get())
                    viewModelIsVoiceUnreadGetViewModelIsVoiceUnreadJavaLangBooleanFalseBooleanNotViewModelIsVoiceUnreadJavaLangBooleanFalse = !(viewModelIsVoiceUnreadGet);
            }
        }
        // The apply phase uses the same masks as the read phase, so each view is touched only when
        // a value it depends on was recomputed in this pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userNickname);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVoiceDurationGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChatVideoVoice, viewModelVoiceDurationGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, isVideoVoiceGetViewModelIsVideoVoiceJavaLangBooleanFalseBooleanNotViewModelIsVideoVoiceJavaLangBooleanFalse);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtChatVideoVoice, viewModelIsVideoVoiceGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtChatVoice, isVideoVoiceGetViewModelIsVideoVoiceJavaLangBooleanFalseBooleanNotViewModelIsVideoVoiceJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeGetViewModelConversationTypeGetInt01);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsVoiceUnreadGetViewModelIsVoiceUnreadJavaLangBooleanFalseBooleanNotViewModelIsVoiceUnreadJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // mboundView1 and mboundView9 share the isShowCheckBox value, so both appear together;
            // a click on mboundView9 goes to onItemClick through callback 4.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, isShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, isShowCheckBoxGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeGetViewModelTimeClearTypeGetGT0);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The selected state is the isMultiChecked value, which stays false when the view
            // model or its observable is missing.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The head_def drawable is resolved from the avatar view's own context and passed
            // along with the avatar string, which is null when no view model or observable is
            // present.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Listeners are attached only on a full rebind, which is enough because the callback
            // objects never change and look up mListener and mViewModel at click time.
            this.ivAvatar.setOnClickListener(mCallback39);
            this.mboundView9.setOnClickListener(mCallback42);
            this.txtChatVideoVoice.setOnClickListener(mCallback41);
            this.txtChatVoice.setOnClickListener(mCallback40);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



        // A null listener makes every click a no-op, and the view model passed on may be null; ids
        // 2 and 3 both call onVoiceClick, so both duration texts act alike, and an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onAvatarClick(viewModel)
                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onItemClick(viewModel)
                    listener.onItemClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onVoiceClick(viewModel)
                    listener.onVoiceClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onVoiceClick(viewModel)
                    listener.onVoiceClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiChecked
        flag 1 (0x2L): viewModel.voiceDuration
        flag 2 (0x4L): viewModel.timeClearType
        flag 3 (0x8L): viewModel.isShowCheckBox
        flag 4 (0x10L): viewModel.conversationType
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): viewModel.timeClearSurplusTxt
        flag 7 (0x80L): viewModel.isVideoVoice
        flag 8 (0x100L): viewModel.isVoiceUnread
        flag 9 (0x200L): listener
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): full rebind, also sets the click listeners
    flag mapping end*/
}
