/*
 * Keeps a chat row that shows a game card in step with a ChatMsgItemViewModel and forwards taps on
 * that row to a ChatMsgItemViewModel.Listener. The setters and the field-change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes a copy of those bits,
 * reads only the view-model values whose bits are set, and writes them into the views. Four
 * OnClickListener objects send taps back into _internalCallbackOnClick by id, and that method
 * calls the current listener. mDirtyFlags is the shared state, and every read or write of it
 * happens inside synchronized(this).
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

/**
 * Implements OnClickListener.Listener so that each callback object can hand its numeric id back to
 * this binding, which picks the matching listener method.
 */
public class ItemChatMineGameBindingImpl extends ItemChatMineGameBinding  implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are mapped here by index. head_pic_view
        // lands in slot 11, which the constructor casts to CornerImageView, so the two indices
        // must stay the same.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_pic_view, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback3;
    private final OnClickListener mCallback4;

    public ItemChatMineGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 12-slot array, indices 0 to 11, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemChatMineGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, local ids 0 to 6. It must match the
        // updateRegistration ids in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to find each view during mapping, so the views carry no
        // leftover tag values.
        this.imgHead.setTag(null);
        this.llCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tv.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the inflated
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough to refresh everything, because every group mask in
                // executeBindings contains that bit. For example, 0x301 & 0x200 is non-zero, so
                // the isMultiChecked group runs too.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no child bindings whose
            // pending state would need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows the variable does not belong
        // to this layout. A value of the wrong type fails the cast with ClassCastException.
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
    public void setListener(@Nullable ChatMsgItemViewModel.Listener Listener) {
        // Clicks read mListener at tap time, so a new listener applies to the next tap without any
        // view being rebound.
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 is outside the 0x37f mask, so changing only the listener makes
            // executeBindings skip every read and view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every group mask, so a new view model causes all seven of its
            // observables to be read again and registered again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class to schedule a rebind, and an unknown slot returns false.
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
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-object change notification, BR._all, marks the field dirty. Any other
        // property id returns false and leaves mDirtyFlags unchanged.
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
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null: false, 0, or a null string.
        int viewModelChatStatusPublishViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowCheckBoxGet = false;
        java.lang.String viewModelGameModelTitle = null;
        com.pelvilin.module_im.leancloud.entity.GameModel viewModelGameModelGet = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelChatStatusErrorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGameModelNum = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        int viewModelTimeClearTypeGet = 0;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusGetEqualsError = false;
        boolean viewModelChatStatusGetEqualsPublish = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelIsMultiCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel> viewModelGameModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelGameModelStartTime = null;
        boolean viewModelTimeClearTypeGetInt0 = false;

        // 0x37f covers the seven field bits plus the view-model and full-invalidate bits. A change
        // that only sets the listener bit skips all view-model reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each group runs when its own field bit is set or when 0x100 or 0x200 is set, so a
            // new view model refreshes every group.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Passing the current observable, or null when there is no view model,
                    // replaces whatever was in slot 0 before. Later changes then reach
                    // onFieldChange case 0 for the right object only.
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                    }
            }
            // The time-clear type is turned into a show flag. For example, -1 gives false and
            // hides mboundView9, while 0 or 3 gives true. A null view model reads as 0, so the
            // text is shown.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    // Registers slot 1 so that changing the ObservableInt value sets bit 0x2
                    // through onChangeViewModelTimeClearType.
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.getTimeClearType().get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read viewModel.getTimeClearType().get() >= 0
                    viewModelTimeClearTypeGetInt0 = (viewModelTimeClearTypeGet) >= (0);
            }
            // The checkbox visibility flag read here is used for two views further down.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
            }
            // Avatar changes set bit 0x8, which triggers only the image load for imgHead.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(3, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            // Remaining-time text. A null view model or a null field leaves the string null, and
            // that null is written to mboundView9.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(4, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.getTimeClearSurplusTxt().get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            // The outer ObservableField is watched, but the GameModel's own getters are not.
            // Changing title, num or start time inside the same GameModel does not rebind unless
            // the field is set again.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGameModel
                        viewModelGameModel = viewModel.getGameModel();
                    }
                    updateRegistration(5, viewModelGameModel);


                    if (viewModelGameModel != null) {
                        // read viewModel.getGameModel().get()
                        viewModelGameModelGet = viewModelGameModel.get();
                    }


                    // When no GameModel is set, title, num and start time stay null, so all three
                    // text views are cleared.
                    if (viewModelGameModelGet != null) {
                        // read viewModel.getGameModel().getTitle()
                        viewModelGameModelTitle = viewModelGameModelGet.getTitle();
                        // read viewModel.getGameModel().getNum()
                        viewModelGameModelNum = viewModelGameModelGet.getNum();
                        // read viewModel.getGameModel().getStartTime()
                        viewModelGameModelStartTime = viewModelGameModelGet.getStartTime();
                    }
            }
            // The status is compared by identity with two enum constants. A null status or any
            // other constant matches neither, and both status views become GONE.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(6, viewModelChatStatus);


                    if (viewModelChatStatus != null) {
                        // read viewModel.getChatStatus().get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read (viewModel.getChatStatus().get()) == (com.pelvilin.module_im.enums.ChatState.ERROR)
                    viewModelChatStatusGetEqualsError = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read (viewModel.getChatStatus().get()) == (com.pelvilin.module_im.enums.ChatState.PUBLISH)
                    viewModelChatStatusGetEqualsPublish = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                // Records the result of the ERROR check as a bit in the local copy only.
                // mDirtyFlags is not changed here.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusGetEqualsError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Records the result of the PUBLISH check in the same way, again only in the local
                // copy.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusGetEqualsPublish) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.getChatStatus().get()) == (com.pelvilin.module_im.enums.ChatState.ERROR) ? View.VISIBLE : View.GONE
                    viewModelChatStatusErrorViewVISIBLEViewGONE = ((viewModelChatStatusGetEqualsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModel.getChatStatus().get()) == (com.pelvilin.module_im.enums.ChatState.PUBLISH) ? View.VISIBLE : View.GONE
                    viewModelChatStatusPublishViewVISIBLEViewGONE = ((viewModelChatStatusGetEqualsPublish) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Loads the avatar URL into imgHead as a rounded image, with the head_def drawable passed
        // alongside it. A null URL is passed through unchanged.
        if ((dirtyFlags & 0x308L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgHead, AppCompatResources.getDrawable(imgHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // The click listeners are fixed objects for the life of this binding, so they are attached
        // only on full invalidation. llCard maps to id 1, mboundView7 to 2, mboundView8 to 3 and
        // mboundView10 to 4.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llCard.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Passes the multi-select state of this message to mboundView1. A null view model or
            // observable passes false.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // One flag drives both mboundView1 and mboundView10, so the two views are shown or
            // hidden together.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView10, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The title goes to mboundView4, the start time to mboundView5, and the count from
            // getNum to tv.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelGameModelTitle);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelGameModelStartTime);
            TextViewBindingAdapter.setText(this.tv, viewModelGameModelNum);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Example: ERROR shows mboundView7 and hides mboundView8. PUBLISH does the reverse.
            // Any other status hides both.
            this.mboundView7.setVisibility(viewModelChatStatusErrorViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelChatStatusPublishViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Writes the remaining-time string. Whether the view shows at all is decided
            // separately by the time-clear type below.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Uses the flag computed in the time-clear group, so a negative type hides mboundView9
            // whatever its text.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelTimeClearTypeGetInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;



        // mViewModel and mListener are each read once into locals, so a setter running during the
        // tap cannot swap one of them partway through. A null listener ignores the tap, and a null
        // view model is passed through as is.
        switch(sourceId) {
            // Id 1 comes from llCard and reports a tap on the game card.
            case 1: {
                // listener.onCardClick(viewModel)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onCardClick(viewModel);
                }
                break;
            }
            // Id 4 comes from mboundView10, which is shown and hidden with the checkbox.
            case 4: {
                // listener.onItemClick(viewModel)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onItemClick(viewModel);
                }
                break;
            }
            // Id 2 comes from mboundView7, the view shown only when the status is ERROR.
            case 2: {
                // listener.onResendClick(viewModel)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onResendClick(viewModel);
                }
                break;
            }
            // Id 3 comes from mboundView8, the RotateView shown only when the status is PUBLISH.
            // It calls the same onResendClick as id 2.
            case 3: {
                // listener.onResendClick(viewModel)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onResendClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiChecked
        flag 1 (0x2L): viewModel.timeClearType
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.avatar
        flag 4 (0x10L): viewModel.timeClearSurplusTxt
        flag 5 (0x20L): viewModel.gameModel
        flag 6 (0x40L): viewModel.chatStatus
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.chatStatus.get() != com.pelvilin.module_im.enums.ChatState.PUBLISH
        flag 11 (0x800L): viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH
        flag 12 (0x1000L): viewModel.chatStatus.get() != com.pelvilin.module_im.enums.ChatState.ERROR
        flag 13 (0x2000L): viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR
    flag mapping end*/
}
