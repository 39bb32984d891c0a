/*
 * Binds a chat-message view model and a click listener to the views of one chat list row. The row
 * shows an avatar, a selection box with a mask over it, a cover image with a title, a text taken
 * from the card model, a send-status icon, a spinner and a time label. Setters and
 * observable-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and rewrites only the views whose inputs changed. Each of
 * the eight observables read from the view model is registered under a local id whose bit is 1 <<
 * id, so a change to one of them re-reads only that one. Clicks arrive through
 * _internalCallbackOnClick, which forwards them to whatever listener is set at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the click Listener interface so that the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick, each tagged with its own source id.
 */
public class ItemChatMineCardBindingImpl extends ItemChatMineCardBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no extra id lookups, mapBindings finds all eleven views through
     * their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.ImageView selectBox;
    @NonNull
    private final android.view.View maskView;
    @NonNull
    private final android.widget.ImageView coverView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView sortLetterView;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView rotateView;
    @NonNull
    private final android.widget.TextView timeView;
    // Listener Callbacks
    private final android.view.View.OnClickListener resendCallback;
    /**
     * Attached to the rotating status view in executeBindings; a click sends source id 2.
     */
    private final android.view.View.OnClickListener itemClickCallback;
    /**
     * Attached to llCard; a click sends source id 1, while itemClickCallback on the mask view
     * sends id 3.
     */
    private final android.view.View.OnClickListener cardClickCallback;
    /* dirty flag bits
        0x1L: viewModel.isMultiChecked
        0x2L: viewModel.timeClearType
        0x4L: viewModel.isShowCheckBox
        0x8L: viewModel.avatar
        0x10L: viewModel.timeClearSurplusTxt
        0x20L: viewModel.gameModel
        0x40L: viewModel.cardModel
        0x80L: viewModel.chatStatus
        0x100L: listener
        0x200L: viewModel
        0x400L: full rebind
        0x800L / 0x1000L: chatStatus is not / is PUBLISH
        0x2000L / 0x4000L: chatStatus is not / is ERROR
    */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 11 tagged views of the inflated layout into an array indexed by
     * their binding position, and the private constructor then picks views out of that array by
     * index.
     */
    public ItemChatMineCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemChatMineCardBindingImpl(androidx.databinding.DataBindingComponent bindComponent, View root, Object[] bindings) {
        // 8 is the number of observables that can be registered (local ids 0 to 7, matching the
        // cases in onFieldChange); bindings[2] and bindings[3] become the imgHead and llCard
        // fields held by the base class.
        super(bindComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each tag is cleared once its view is captured, so the binding markers don't remain on
        // the views.
        this.imgHead.setTag(null);
        this.llCard.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.selectBox = (android.widget.ImageView) bindings[1];
        this.selectBox.setTag(null);
        this.maskView = (android.view.View) bindings[10];
        this.maskView.setTag(null);
        this.coverView = (android.widget.ImageView) bindings[4];
        this.coverView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.sortLetterView = (android.widget.TextView) bindings[6];
        this.sortLetterView.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.rotateView = (com.pelvilin.app.uiframework.widget.RotateView) bindings[8];
        this.rotateView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[9];
        this.timeView.setTag(null);
        // Marks the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        resendCallback = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // The ids 2, 3 and 1 given to these callbacks are the sourceId values switched on in
        // _internalCallbackOnClick.
        itemClickCallback = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        cardClickCallback = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every view block in
                // executeBindings tests a mask that includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x100 from a listener change, even though that bit
            // alone rewrites no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener and viewModel ids are accepted; any other id leaves state untouched
        // and returns false so the caller can tell the variable does not belong to this layout.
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

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x100 is outside the 0x6ff mask tested in executeBindings, so a new listener changes
            // no view; it takes effect because the click handler reads mListener at click time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every observable block mask (0x6xx), so a new view model makes the
            // next pass re-read and re-register all eight observables, replacing those of the
            // previous model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable; returning true
        // tells the base class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGameModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel>) object, fieldId);
            case 6 :
                return onChangeViewModelCardModel((androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts>) object, fieldId);
            case 7 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the field dirty; a notification
        // for any other field id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel> ViewModelGameModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardModel(androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts> ViewModelCardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMultiCheckedGet = false;
        boolean viewModelIsShowCheckBoxGet = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        int viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISHViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts> viewModelCardModel = null;
        java.lang.String viewModelGameModelTitle = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel> viewModelGameModel = null;
        boolean viewModelTimeClearTypeGetVISIBLEViewGONE = false;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        java.lang.String viewModelCardModelSli = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        int viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERRORViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        com.pelvilin.module_im.leancloud.entity.GameModel viewModelGameModelGet = null;
        java.lang.String viewModelGameModelCover = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERROR = false;
        boolean viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISH = false;
        int viewModelTimeClearTypeGet = 0;
        com.pelvilin.module_im.contacts.entity.Contacts viewModelCardModelGet = null;

        // 0x6ff is every observable bit plus viewModel and full rebind; it leaves out 0x100, so a
        // listener-only change skips all reads.
        if ((dirtyFlags & 0x6ffL) != 0) {


                // 0x601 is 0x400 | 0x200 | 0x1: this observable is re-read on a full rebind, on a
                // new view model, or when it alone changed; the blocks below follow the same
                // pattern with their own bit.
                if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.isMultiChecked
                    viewModelIsMultiChecked = viewModel != null ? viewModel.isMultiChecked() : null;
                    // When viewModel is null the observable is null, and registering null drops
                    // any earlier registration for id 0; the checked value stays false.
                    updateRegistration(0, viewModelIsMultiChecked);

                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                    }
                }

                if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.timeClearType
                    viewModelTimeClearType = viewModel != null ? viewModel.getTimeClearType() : null;
                    updateRegistration(1, viewModelTimeClearType);

                    // The label is shown when the value is 0 or more. For example, with no view
                    // model the value stays at its default 0, so the timer label is shown; -1
                    // would hide it.
                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }

                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGetVISIBLEViewGONE = ((viewModelTimeClearTypeGet) >= (0));
                }

                if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.isShowCheckBox
                    viewModelIsShowCheckBox = viewModel != null ? viewModel.isShowCheckBox() : null;
                    updateRegistration(2, viewModelIsShowCheckBox);

                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
                }

                if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.avatar
                    viewModelAvatar = viewModel != null ? viewModel.getAvatar() : null;
                    updateRegistration(3, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                }

                if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.timeClearSurplusTxt
                    viewModelTimeClearSurplusTxt = viewModel != null ? viewModel.getTimeClearSurplusTxt() : null;
                    updateRegistration(4, viewModelTimeClearSurplusTxt);

                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
                }

                if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.gameModel
                    viewModelGameModel = viewModel != null ? viewModel.getGameModel() : null;
                    updateRegistration(5, viewModelGameModel);

                    if (viewModelGameModel != null) {
                        // read viewModel.gameModel.get()
                        viewModelGameModelGet = viewModelGameModel.get();
                    }


                    // A missing view model, observable or game model leaves both cover and title
                    // null, so the cover shows the placeholder and the title is cleared.
                    if (viewModelGameModelGet != null) {
                        // read viewModel.gameModel.get().cover
                        viewModelGameModelCover = viewModelGameModelGet.getCover();
                        // read viewModel.gameModel.get().title
                        viewModelGameModelTitle = viewModelGameModelGet.getTitle();
                    }
                }

                if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.cardModel
                    viewModelCardModel = viewModel != null ? viewModel.getCardModel() : null;
                    updateRegistration(6, viewModelCardModel);

                    if (viewModelCardModel != null) {
                        // read viewModel.cardModel.get()
                        viewModelCardModelGet = viewModelCardModel.get();
                    }


                    // A null contact leaves the text null, which clears sortLetterView.
                    if (viewModelCardModelGet != null) {
                        // read viewModel.cardModel.get().sli
                        viewModelCardModelSli = viewModelCardModelGet.getSli();
                    }
                }

                if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.chatStatus
                    viewModelChatStatus = viewModel != null ? viewModel.getChatStatus() : null;
                    updateRegistration(7, viewModelChatStatus);

                    if (viewModelChatStatus != null) {
                        // read viewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // With a null status both comparisons stay false, so both the error icon and
                    // the spinner end up GONE.
                    if (viewModelChatStatusGet != null) {
                        // read viewModel.chatStatus.get().equals(com.pelvilin.module_im.enums.ChatState.ERROR)
                        viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERROR = viewModelChatStatusGet.equals(com.pelvilin.module_im.enums.ChatState.ERROR);
                        // read viewModel.chatStatus.get().equals(com.pelvilin.module_im.enums.ChatState.PUBLISH)
                        viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISH = viewModelChatStatusGet.equals(com.pelvilin.module_im.enums.ChatState.PUBLISH);
                    }

                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERROR) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISH) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.chatStatus.get().equals(com.pelvilin.module_im.enums.ChatState.ERROR)? View.VISIBLE : View.GONE
                    viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERRORViewVISIBLEViewGONE = viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERROR ? View.VISIBLE : View.GONE;
                    // read viewModel.chatStatus.get().equals(com.pelvilin.module_im.enums.ChatState.PUBLISH)? View.VISIBLE : View.GONE
                    viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISHViewVISIBLEViewGONE = viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISH ? View.VISIBLE : View.GONE;
                }
            }

        // The avatar string may be null; head_def is the placeholder drawable handed to the loader
        // for that case.
        if ((dirtyFlags & 0x608L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // The click listeners never change, so they are attached only on a full rebind and not on
        // every view-model change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.llCard.setOnClickListener(cardClickCallback);
            this.maskView.setOnClickListener(itemClickCallback);
            this.rotateView.setOnClickListener(resendCallback);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The selection state drives selectBox through a shared adapter, separately from its
            // visibility below.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.selectBox, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // One flag controls both the selection box and the mask that receives item clicks, so
            // the two are always updated together.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.selectBox, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.maskView, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Cover and title come from the same game-model snapshot, so they always change
            // together.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.coverView, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), R.drawable.head_def), viewModelGameModelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGameModelTitle);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortLetterView, viewModelCardModelSli);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // ERROR shows only the status icon and PUBLISH shows only the rotating view. Any other
            // status hides both, because a status cannot equal both constants.
            this.statusIcon.setVisibility(viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStateERRORViewVISIBLEViewGONE);
            this.rotateView.setVisibility(viewModelChatStatusEqualsComPelvilinModuleImEnumsChatStatePUBLISHViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The text is updated independently of visibility; the label can hold text while
            // hidden by the timeClearType rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.timeView, viewModelTimeClearTypeGetVISIBLEViewGONE);
        }
    }

    /**
     * Reads mListener and mViewModel once into locals, so a setter running on another thread
     * during the click cannot swap them between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is the id given to the OnClickListener in the constructor. For example, a click
        // on llCard arrives as 1 and calls onCardClick. An unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set the click is dropped; the view model passed along may
                // itself be null.
                if (listenerJavaLangObjectNull) {




                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick(viewModel);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onCardClick(viewModel);
                }
                break;
            }
        }
    }
}
