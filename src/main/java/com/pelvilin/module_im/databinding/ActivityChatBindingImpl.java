/*
 * Keeps the chat screen's views in step with a ChatViewModel and sends taps on those views to
 * listener objects. Setters and observable change callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * only the view-model fields whose bits are set, and pushes the results into the views and the
 * included emoji layout binding. Text typed into editChat flows back into viewModel.chatContent
 * through an inverse listener. Each click listener built in the constructor calls
 * _internalCallbackOnClick with its own id, and that method picks the matching listener method to
 * call.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pelvilin.module_im.BR;

/**
 * Implementing OnClickListener.Listener lets each per-view click listener pass its fixed source id
 * back into _internalCallbackOnClick on this object.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Describes included layouts for mapBindings: slot 18, the kpsPanel container, holds
     * layout_emoijs, and that layout's binding object lands in slot 19 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their bindings slots: refresh_chat to 20
     * and recycler_chat to 21, the last two of the 22 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Inverse half of the two-way text binding on editChat. The text watcher installed in
     * executeBindings calls onChange on each edit, and onChange copies the current text into
     * viewModel.chatContent. When mViewModel or its chatContent field is null, the text is read
     * but dropped, so typing before setViewModel leaves the model unchanged.
     */
    private InverseBindingListener editChatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chatContent
            androidx.databinding.ObservableField<java.lang.String> viewModelChatContent = null;
            // viewModel
            com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
            // viewModel.chatContent != null
            boolean viewModelChatContentJavaLangObjectNull = false;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editChat)
            java.lang.String viewModelChatContentSetEditChatAndroidTextString = null;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editChat)
            viewModelChatContentSetEditChatAndroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editChat);


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelChatContent = viewModel.getChatContent();

                viewModelChatContentJavaLangObjectNull = (viewModelChatContent) != (null);
                if (viewModelChatContentJavaLangObjectNull) {




                    // Setting chatContent fires its change notification, which sets bit 0x20
                    // through onFieldChange, so the next executeBindings pass runs the editChat
                    // setText step with this same text.
                    viewModelChatContent.set(((java.lang.String) viewModelChatContentSetEditChatAndroidTextString));
                }
            }
        }
    };

    static {
        // The size 22 matches the slot count given to mapBindings in the public constructor, and
        // it must stay at least one more than the highest slot index used below (21).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(18,
                new String[]{"layout_emoijs"},
                new int[]{19},
                new int[]{com.pelvilin.module_im.R.layout.layout_emoijs});
        // Only views needed in code but untouched by binding expressions go here; views with
        // expressions are found by the tags that mapBindings reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvilin.module_im.R.id.refresh_chat, 20);
        sViewsWithIds.put(com.pelvilin.module_im.R.id.recycler_chat, 21);
    }
    // views
    @NonNull
    private final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array, using sIncludes and
     * sViewsWithIds to place views and the included layout. The private constructor then unpacks
     * that array by slot index.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, 0 to 8, used by updateRegistration and
        // onFieldChange. The remaining arguments fill the base class's view fields by slot, for
        // example slot 2 becomes btnBack, slot 14 editChat and slot 19 the included layoutEmojis
        // binding.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[18]
                , (com.pelvilin.module_im.databinding.LayoutEmoijsBinding) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[20]
                , (com.pelvilin.module_im.leancloud.view.VoiceTextView) bindings[13]
                );
        // Tags that mapBindings used to locate these views are reset to null once each view is
        // captured in a field, so the views don't keep binding tags.
        this.btnBack.setTag(null);
        this.editChat.setTag(null);
        this.imgEmoji.setTag(null);
        this.imgMore.setTag(null);
        this.imgVoice.setTag(null);
        this.kpsPanel.setTag(null);
        this.mboundView0 = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtAudio.setTag(null);
        // Associates the root view with this binding object so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        // Each listener carries a fixed id that _internalCallbackOnClick switches on: 1 btnBack, 2
        // mboundView3, 3 mboundView4, 4 mboundView6, 5 mboundView8, 6 mboundView9, 7 mboundView10
        // and 8 imgVoice, matching the setters in executeBindings.
        mCallback55 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 8);
        mCallback56 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 6);
        mCallback58 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty so the first executeBindings installs the listeners and reads
        // every view-model field.
        invalidateAll();
    }

    /**
     * Setting only bit 0x4000 is enough for a full rebind because every mask tested in
     * executeBindings contains it, for example 0x61bf, 0x6080 and 0x4800. A plain assignment is
     * used because the full pass covers all other bits. The included emoji binding is invalidated
     * as well, then one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        layoutEmojis.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or when the included emoji binding has its
     * own, because executeBindings runs both together.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmojis.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable to its typed setter by BR id. A value of the wrong type fails at the cast
     * with ClassCastException. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener) variable);
        }
        else if (BR.chatKeyListener == variableId) {
            setChatKeyListener((com.pelvilin.module_im.leancloud.help.ChatKeyClickListener) variable);
        }
        else if (BR.emojiListener == variableId) {
            setEmojiListener((com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener) variable);
        }
        else if (BR.atScrollListener == variableId) {
            setAtScrollListener((com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and marks bit 0x200, which executeBindings tests as 0x4200 to pass the
     * listener on to layoutEmojis, then notifies observers and schedules a rebind. Clicks read
     * mListener at tap time, so they see the new value even before that rebind runs.
     */
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set and no rebind is requested.
     */
    public void setChatKeyListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatKeyClickListener ChatKeyListener) {
        this.mChatKeyListener = ChatKeyListener;
    }
    /**
     * Bit 0x800 is tested as 0x4800 in executeBindings, where the emoji listener is handed on to
     * layoutEmojis.
     */
    public void setEmojiListener(@Nullable com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener EmojiListener) {
        this.mEmojiListener = EmojiListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.emojiListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in no executeBindings mask. atScrollListener is read only when a click with id
     * 3 or 4 arrives.
     */
    public void setAtScrollListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener AtScrollListener) {
        this.mAtScrollListener = AtScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.atScrollListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is part of every view-model mask (0x6001 through 0x6100, and 0x6000). A new view
     * model therefore makes executeBindings re-read each observable field, re-register for its
     * changes and pass the model to layoutEmojis.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner, so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmojis.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration: 0 inputType, 1 chatTitle, 2 chatType, 3 isShowAtTip, 4 forbiddenStatus,
     * 5 chatContent, 6 the included layoutEmojis, 7 isMultiChoose, 8 atMeTip. Returning true tells
     * the base class a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputType((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType>) object, fieldId);
            case 1 :
                return onChangeViewModelChatTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChatType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowAtTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelForbiddenStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelChatContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLayoutEmojis((com.pelvilin.module_im.databinding.LayoutEmoijsBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsMultiChoose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAtMeTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputType(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType> ViewModelInputType, int fieldId) {
        // Only a whole-object change (BR._all), which the androidx Observable field types report
        // when their value is set, marks the bit. Other property ids return false and trigger no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelChatTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatType(androidx.databinding.ObservableInt ViewModelChatType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAtTip(androidx.databinding.ObservableBoolean ViewModelIsShowAtTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForbiddenStatus(androidx.databinding.ObservableInt ViewModelForbiddenStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatContent(androidx.databinding.ObservableField<java.lang.String> ViewModelChatContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears in no executeBindings mask; the included binding's own pending work runs
     * through executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeLayoutEmojis(com.pelvilin.module_im.databinding.LayoutEmoijsBinding LayoutEmojis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChoose(androidx.databinding.ObservableBoolean ViewModelIsMultiChoose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAtMeTip(androidx.databinding.ObservableField<java.lang.String> ViewModelAtMeTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled rebind. It first snapshots the dirty bits, then reads the
     * selected view-model fields into locals, and finally writes those locals into the views in
     * masked groups.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives while the views
        // update sets fresh bits and schedules another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0, and the views receive those defaults whenever the view
        // model or a field is null. For example, a null inputType leaves both equality checks
        // false, so editChat and txtAudio both get false from onShowBinding.
        java.lang.String viewModelChatTitleGet = null;
        com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
        com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener emojiListener = mEmojiListener;
        android.graphics.drawable.Drawable viewModelIsMultiChooseBoolean1ContextGetDrawableBtnBackAndroidInt0DrawableTransparentContextGetDrawableBtnBackAndroidInt0DrawableNavBack = null;
        java.lang.String btnBackResourcesGetStringR_string_cancel = null;
        boolean viewModelInputTypeGetChatTypeAudio = false;
        java.lang.String viewModelAtMeTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChatTitle = null;
        boolean viewModelForbiddenStatusInt0 = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChoose = null;
        java.lang.String viewModelChatContentGet = null;
        androidx.databinding.ObservableInt viewModelForbiddenStatus = null;
        int viewModelForbiddenStatusGet = 0;
        int viewModelChatTypeGet = 0;
        boolean viewModelChatTypeInt1 = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType> viewModelInputType = null;
        androidx.databinding.ObservableInt viewModelChatType = null;
        androidx.databinding.ObservableBoolean viewModelIsShowAtTip = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChatContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAtMeTip = null;
        boolean viewModelForbiddenStatusInt1 = false;
        com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;
        boolean viewModelInputTypeGetChatTypeTxt = false;
        boolean viewModelIsShowAtTipGetBoolean1 = false;
        boolean viewModelIsMultiChooseGet = false;
        boolean viewModelIsMultiChooseGetNot = false;
        android.graphics.drawable.Drawable viewModelInputTypeGetChatTypeAudioBoolean1ContextGetDrawableImgVoiceAndroidInt0DrawableChatBottombarKeyboardAndroidInt0DrawableChatBottombarRecord = null;
        com.pelvilin.module_im.enums.ChatType viewModelInputTypeGetChatType = null;

        // 0x61bf combines the field bits 0x1 to 0x20, 0x80 and 0x100 with 0x2000 (view model) and
        // 0x4000 (full invalidate). When none of them is set, no view-model field is read at all.
        if ((dirtyFlags & 0x61bfL) != 0) {


            // Each block tests its field bit together with 0x6000, so a new view model or a full
            // invalidate also re-reads that field.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputType
                        viewModelInputType = viewModel.getInputType();
                    }
                // Registers inputType in slot 0 so its changes reach onFieldChange. Passing null,
                // when there is no view model or no field, drops any earlier registration in that
                // slot.
                updateRegistration(0, viewModelInputType);


                if (viewModelInputType != null) {
                    // read viewModel.inputType.get()
                    viewModelInputTypeGetChatType = viewModelInputType.get();
                }


                    // read (viewModel.inputType.get()) == (com.pelvilin.module_im.enums.ChatType.AUDIO)
                    viewModelInputTypeGetChatTypeAudio = (viewModelInputTypeGetChatType) == (com.pelvilin.module_im.enums.ChatType.AUDIO);
                    // read (viewModel.inputType.get()) == (com.pelvilin.module_im.enums.ChatType.TXT)
                    viewModelInputTypeGetChatTypeTxt = (viewModelInputTypeGetChatType) == (com.pelvilin.module_im.enums.ChatType.TXT);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelInputTypeGetChatTypeAudio) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Worked case: inputType AUDIO gives imgVoice the keyboard drawable, and editChat
                // gets false and txtAudio true. TXT gives the record drawable, with editChat true
                // and txtAudio false.
                if((dirtyFlags & 0x6001L) != 0) {
                    // read ((viewModel.inputType.get()) == (com.pelvilin.module_im.enums.ChatType.AUDIO)) ? (@drawable/chat_bottombar_keyboard) : (@drawable/chat_bottombar_record)
                    viewModelInputTypeGetChatTypeAudioBoolean1ContextGetDrawableImgVoiceAndroidInt0DrawableChatBottombarKeyboardAndroidInt0DrawableChatBottombarRecord = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgVoice.getContext(), (viewModelInputTypeGetChatTypeAudio) ? (com.pelvilin.module_im.R.drawable.chat_bottombar_keyboard) : (com.pelvilin.module_im.R.drawable.chat_bottombar_record));
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatTitle
                        viewModelChatTitle = viewModel.getChatTitle();
                    }
                // Slot 1 tracks chatTitle. Its value, possibly null, becomes the text of
                // mboundView1 under mask 0x6002.
                updateRegistration(1, viewModelChatTitle);


                if (viewModelChatTitle != null) {
                    // read viewModel.chatTitle.get()
                    viewModelChatTitleGet = viewModelChatTitle.get();
                }
            }
            // Only chatType == 1 passes true to onShowBinding for mboundView3. Any other value, or
            // a null field read as 0, passes false.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatType
                        viewModelChatType = viewModel.getChatType();
                    }
                updateRegistration(2, viewModelChatType);


                if (viewModelChatType != null) {
                    // read viewModel.chatType.get()
                    viewModelChatTypeGet = viewModelChatType.get();
                }


                    // read (viewModel.chatType.get()) == (1)
                    viewModelChatTypeInt1 = (viewModelChatTypeGet) == (1);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAtTip
                        viewModelIsShowAtTip = viewModel.isShowAtTip();
                    }
                // Slot 3 tracks isShowAtTip, whose value drives onShowBinding for mboundView4
                // under mask 0x6008.
                updateRegistration(3, viewModelIsShowAtTip);


                if (viewModelIsShowAtTip != null) {
                    // read viewModel.isShowAtTip.get()
                    viewModelIsShowAtTipGetBoolean1 = viewModelIsShowAtTip.get();
                }
            }
            // forbiddenStatus yields two flags. With 0, editChat stays enabled, imgEmoji and
            // imgMore stay clickable and imgVoice's click stays active. With 1, those are turned
            // off and mboundView15 gets true. Any other value, for example 2 (or a null field read
            // as 0 behaves like 0), turns the inputs off only when not 0 and gives mboundView15
            // false.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forbiddenStatus
                        viewModelForbiddenStatus = viewModel.getForbiddenStatus();
                    }
                updateRegistration(4, viewModelForbiddenStatus);


                if (viewModelForbiddenStatus != null) {
                    // read viewModel.forbiddenStatus.get()
                    viewModelForbiddenStatusGet = viewModelForbiddenStatus.get();
                }


                    // read (viewModel.forbiddenStatus.get()) == (0)
                    viewModelForbiddenStatusInt0 = (viewModelForbiddenStatusGet) == (0);
                    // read (viewModel.forbiddenStatus.get()) == (1)
                    viewModelForbiddenStatusInt1 = (viewModelForbiddenStatusGet) == (1);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatContent
                        viewModelChatContent = viewModel.getChatContent();
                    }
                // Slot 5 tracks chatContent. This is also the field the inverse listener writes,
                // so edits cause a pass that sets the same text back on editChat.
                updateRegistration(5, viewModelChatContent);


                if (viewModelChatContent != null) {
                    // read viewModel.chatContent.get()
                    viewModelChatContentGet = viewModelChatContent.get();
                }
            }
            // Worked case: isMultiChoose true gives btnBack the transparent drawable and the
            // cancel string, mboundView11 false and mboundView7 true. false gives nav_back,
            // R.string.empty, mboundView11 true and mboundView7 false.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChoose
                        viewModelIsMultiChoose = viewModel.isMultiChoose();
                    }
                updateRegistration(7, viewModelIsMultiChoose);


                if (viewModelIsMultiChoose != null) {
                    // read viewModel.isMultiChoose.get()
                    viewModelIsMultiChooseGet = viewModelIsMultiChoose.get();
                }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelIsMultiChooseGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !(viewModel.isMultiChoose.get())
                    viewModelIsMultiChooseGetNot = !viewModelIsMultiChooseGet;
                // Resources come from btnBack's own context and resources, so the drawable and
                // text follow that view's theme and configuration.
                if((dirtyFlags & 0x6080L) != 0) {
                    // read (viewModel.isMultiChoose.get()) ? (@drawable/transparent) : (@drawable/nav_back)
                    viewModelIsMultiChooseBoolean1ContextGetDrawableBtnBackAndroidInt0DrawableTransparentContextGetDrawableBtnBackAndroidInt0DrawableNavBack = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnBack.getContext(), ((viewModelIsMultiChooseGet) ? ((com.pelvilin.module_im.R.drawable.transparent)) : ((com.pelvilin.module_im.R.drawable.nav_back))));
                    // read (viewModel.isMultiChoose.get()) ? (@string/cancel) : (@string/empty)
                    btnBackResourcesGetStringR_string_cancel = btnBack.getResources().getString(((viewModelIsMultiChooseGet) ? ((com.pelvilin.module_im.R.string.cancel)) : ((com.pelvilin.module_im.R.string.empty))));
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.atMeTip
                        viewModelAtMeTip = viewModel.getAtMeTip();
                    }
                // Slot 8 tracks atMeTip, whose text goes to mboundView5 under mask 0x6100.
                updateRegistration(8, viewModelAtMeTip);


                if (viewModelAtMeTip != null) {
                    // read viewModel.atMeTip.get()
                    viewModelAtMeTipGet = viewModelAtMeTip.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Click listeners and the text watcher are attached only when bit 0x4000 is set, which
            // happens after construction and on later invalidateAll calls; passes driven by field
            // changes leave them as they are.
            this.btnBack.setOnClickListener(mCallback55);
            // Only the inverse listener is supplied. The three null hooks mean no before, on or
            // after text callbacks run besides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editChat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editChatandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback56);
            this.mboundView4.setOnClickListener(mCallback57);
            this.mboundView6.setOnClickListener(mCallback58);
            this.mboundView8.setOnClickListener(mCallback59);
            this.mboundView9.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Updated together under 0x6080 so the back button's icon, its text and the two
            // container flags always reflect the same isMultiChoose value.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnBack, viewModelIsMultiChooseBoolean1ContextGetDrawableBtnBackAndroidInt0DrawableTransparentContextGetDrawableBtnBackAndroidInt0DrawableNavBack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, btnBackResourcesGetStringR_string_cancel);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView11, viewModelIsMultiChooseGetNot);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsMultiChooseGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.editChat.setEnabled(viewModelForbiddenStatusInt0);
            this.imgEmoji.setClickable(viewModelForbiddenStatusInt0);
            this.imgMore.setClickable(viewModelForbiddenStatusInt0);
            // imgVoice's click goes through setOnClick with clickable bound to forbiddenStatus ==
            // 0. Its listener is therefore tied to that flag rather than set once in the 0x4000
            // block, and it is absent while input is forbidden.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgVoice, mCallback62, viewModelForbiddenStatusInt0);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView15, viewModelForbiddenStatusInt1);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editChat, viewModelChatContentGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // editChat visibility and txtAudio visibility come from separate TXT and AUDIO checks,
            // so a value that is neither gives both false.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.editChat, viewModelInputTypeGetChatTypeTxt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgVoice, viewModelInputTypeGetChatTypeAudioBoolean1ContextGetDrawableImgVoiceAndroidInt0DrawableChatBottombarKeyboardAndroidInt0DrawableChatBottombarRecord);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtAudio, viewModelInputTypeGetChatTypeAudio);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            this.layoutEmojis.setEmojiListener(emojiListener);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            this.layoutEmojis.setListener(listener);
        }
        // The included binding receives the view model whenever it changes or on a full
        // invalidate; listener and emojiListener are forwarded above under their own bits.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.layoutEmojis.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelChatTitleGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelChatTypeInt1);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView4, viewModelIsShowAtTipGetBoolean1);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAtMeTipGet);
        }
        // Runs the included binding's pending work last, after it has received the view model and
        // listeners above, so it binds with current values.
        executeBindingsOn(layoutEmojis);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;
        // atScrollListener != null
        boolean atScrollListenerJavaLangObjectNull3 = false;
        // listener != null
        boolean listenerJavaLangObjectNull4 = false;
        // atScrollListener != null
        boolean atScrollListenerJavaLangObjectNull5 = false;
        // listener != null
        boolean listenerJavaLangObjectNull6 = false;
        // listener != null
        boolean listenerJavaLangObjectNull7 = false;
        // listener != null
        boolean listenerJavaLangObjectNull9 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull10 = false;
        // viewModel.inputType
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType> viewModelInputType = null;
        // atScrollListener
        com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener atScrollListener = mAtScrollListener;
        // viewModel.inputType.get()
        com.pelvilin.module_im.enums.ChatType viewModelInputTypeGet = null;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;



        // mListener, mAtScrollListener and mViewModel are read at tap time, and each case does
        // nothing when the object it needs is null. Ids 3 and 4 go to atScrollListener, and every
        // other id goes to listener.
        switch(sourceId) {
            // Id 8 (imgVoice) needs listener, viewModel and inputType all non-null. The value from
            // inputType.get() may itself be null and is passed on unchanged.
            case 8: {



                listenerJavaLangObjectNull9 = (listener) != (null);
                if (listenerJavaLangObjectNull9) {


                    viewModelJavaLangObjectNull10 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull10) {

                        // read viewModel.inputType
                        viewModelInputType = viewModel.getInputType();


                        if (viewModelInputType != null) {
                            // read viewModel.inputType.get()
                            viewModelInputTypeGet = viewModelInputType.get();


                            listener.onInputTypeClick(viewModelInputTypeGet);
                        }
                    }
                }
                break;
            }
            // Id 1 comes from btnBack, which shows nav_back or cancel depending on isMultiChoose;
            // both states reach onBackClick.
            case 1: {



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onBackClick();
                }
                break;
            }
            // Id 2 comes from mboundView3, whose onShowBinding flag is chatType == 1.
            case 2: {



                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {


                    listener.onChatMore();
                }
                break;
            }
            // Id 3 comes from mboundView4, whose onShowBinding flag is isShowAtTip.
            case 3: {



                atScrollListenerJavaLangObjectNull3 = (atScrollListener) != (null);
                if (atScrollListenerJavaLangObjectNull3) {


                    atScrollListener.onScrollClick();
                }
                break;
            }
            // Id 4 comes from mboundView6, a view inside mboundView4's container in the slot
            // order.
            case 4: {



                atScrollListenerJavaLangObjectNull5 = (atScrollListener) != (null);
                if (atScrollListenerJavaLangObjectNull5) {


                    atScrollListener.onDelete();
                }
                break;
            }
            // Ids 5, 6 and 7 come from mboundView8, mboundView9 and mboundView10, the views that
            // follow mboundView7, which gets true from onShowBinding during multi-choose.
            case 5: {



                listenerJavaLangObjectNull7 = (listener) != (null);
                if (listenerJavaLangObjectNull7) {


                    listener.onMultiTransmit();
                }
                break;
            }
            case 6: {



                listenerJavaLangObjectNull6 = (listener) != (null);
                if (listenerJavaLangObjectNull6) {


                    listener.onMultiMoreAlbum();
                }
                break;
            }
            case 7: {



                listenerJavaLangObjectNull4 = (listener) != (null);
                if (listenerJavaLangObjectNull4) {


                    listener.onMultiDelete();
                }
                break;
            }
        }
    }
}
