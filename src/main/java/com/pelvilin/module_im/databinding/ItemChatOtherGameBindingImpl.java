/*
 * Binds a chat view model to a list item layout that shows the sender's avatar and nickname, a
 * game card with title, start time and count, an optional countdown text and a multi-select
 * checkbox. The view model's observables and the listener come in through setVariable,
 * setViewModel or setListener. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads only the view-model values whose bits are set and pushes them into
 * the views. Clicks on the avatar, the card and the check area go through three OnClickListener
 * callbacks into _internalCallbackOnClick, which forwards each one to the current listener
 * together with the current view model.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public class ItemChatOtherGameBindingImpl extends ItemChatOtherGameBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so mapBindings can still
        // place them in the bindings array; headPicView goes into slot 10, which the constructor
        // passes to the superclass as the CornerImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headPicView, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView checkImage;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView startTimeText;
    @NonNull
    private final android.widget.TextView timeClearText;
    @NonNull
    private final android.view.View checkArea;
    // listeners
    private OnClickListener mCallback7;
    private OnClickListener mCallback9;
    private OnClickListener mCallback8;
    /**
     * Local field 0 is isMultiChecked. Only BR._all, which an ObservableBoolean sends on set,
     * marks bit 0x1 and returns true so a rebind follows. Any other field id returns false and
     * changes nothing. The six handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is timeClearType, and it marks bit 0x2.
     */
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is isShowCheckBox, and it marks bit 0x4.
     */
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is conversationType, and it marks bit 0x8.
     */
    private boolean onChangeViewModelConversationType(androidx.databinding.ObservableInt ViewModelConversationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is the avatar URL field, and it marks bit 0x10.
     */
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is the countdown text, and it marks bit 0x20.
     */
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is the game model field, and it marks bit 0x40. A change to the whole model
     * object re-reads title, start time and count together.
     */
    private boolean onChangeViewModelGameModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel> ViewModelGameModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public ItemChatOtherGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 11 slots, indices 0 to 10. The slot
        // numbers used in the private constructor must match this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable registrations to track, matching local
        // field ids 0 to 6 used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags set for view lookup leaves each bound view's tag free for other code.
        // setRootTag then ties the root back to this binding.
        this.ivAvatar.setTag(null);
        this.llCard.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.checkImage = (android.widget.ImageView) bindings[1];
        this.checkImage.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[6];
        this.startTimeText.setTag(null);
        this.timeClearText = (android.widget.TextView) bindings[8];
        this.timeClearText.setTag(null);
        this.checkArea = (android.view.View) bindings[9];
        this.checkArea.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind. Without this call the views stay empty until a variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is used because 0x200 is part of every mask in
                // executeBindings. Setting it alone reruns every block, for example 0x200 & 0x301
                // is not zero. The initial all-ones value is replaced here.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do. The read is locked because
        // setters and field callbacks may write the flags from other threads.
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
        // Sets bit 0x80, which no mask in executeBindings includes (0x37f leaves out bit 7). So
        // changing the listener never updates a view. The new listener takes effect because click
        // handling reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatMsgItemViewModel ViewModel) {
        // Bit 0x100 is in every 0x3xx mask, so a new view model, or null, makes executeBindings
        // re-read every value and move each observable registration to the new object. With null,
        // every value falls back to null, false or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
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
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGameModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated sets new bits and leads to another pass, rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        java.lang.String viewModelNum = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelUserNickname = null;
        boolean viewModelIsMultiChecked1 = false;
        java.lang.String viewModelAvatarGet = null;
        boolean viewModelIsShowCheckBox1 = false;
        boolean viewModelTimeClearTypeInt1Boolean = false;
        int viewModelTimeClearType1 = 0;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelConversationType1 = 0;
        boolean viewModelConversationTypeInt1 = false;
        com.pelvilin.module_im.leancloud.entity.GameModel viewModelGameModelGet = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        java.lang.String viewModelStartTime = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GameModel> viewModelGameModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;

        // 0x37f covers bits 0–6 plus 0x100 and 0x200, meaning any view-model-related change. A
        // listener-only change (0x80) skips all reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Runs when isMultiChecked changed (0x1), the view model was replaced (0x100) or
            // everything is invalid (0x200). updateRegistration(0, …) watches the current
            // observable and drops the old one, so a null view model leaves the checked state
            // false.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMultiChecked
                            viewModelIsMultiChecked = viewModel.isMultiChecked();
                        }
                        updateRegistration(0, viewModelIsMultiChecked);


                        if (viewModelIsMultiChecked != null) {
                            // read viewModel.isMultiChecked.get()
                            viewModelIsMultiChecked1 = viewModelIsMultiChecked.get();
                        }
            }
            // Shows the countdown text when the type is 0 or more. A missing view model or
            // observable leaves the type at 0, which counts as visible. For example, a type of -1
            // gives false and the text is hidden.
            if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTimeClearType()
                            viewModelTimeClearType = viewModel.getTimeClearType();
                        }
                        updateRegistration(1, viewModelTimeClearType);


                        if (viewModelTimeClearType != null) {
                            // read viewModel.getTimeClearType().get()
                            viewModelTimeClearType1 = viewModelTimeClearType.get();
                        }


                        // read (viewModel.getTimeClearType().get()) >= (0)
                        viewModelTimeClearTypeInt1Boolean = (viewModelTimeClearType1) >= (0);
            }
            // The nickname is a plain getter with no observable behind it, so it refreshes only
            // when the view model is replaced or everything is invalidated (0x300), not when the
            // underlying value changes.
            if ((dirtyFlags & 0x300L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getUserNickname()
                            viewModelUserNickname = viewModel.getUserNickname();
                        }
            }
            // The same isShowCheckBox value later drives both the check image and the check area,
            // so hiding it also removes the click target.
            if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowCheckBox
                            viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                        }
                        updateRegistration(2, viewModelIsShowCheckBox);


                        if (viewModelIsShowCheckBox != null) {
                            // read viewModel.isShowCheckBox.get()
                            viewModelIsShowCheckBox1 = viewModelIsShowCheckBox.get();
                        }
            }
            // Shows the nickname only when the conversation type equals 1. For example, a type of
            // 2, or a missing view model, which yields 0, hides it.
            if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getConversationType()
                            viewModelConversationType = viewModel.getConversationType();
                        }
                        updateRegistration(3, viewModelConversationType);


                        if (viewModelConversationType != null) {
                            // read viewModel.getConversationType().get()
                            viewModelConversationType1 = viewModelConversationType.get();
                        }


                        // read ((viewModel.getConversationType().get()) == (1))
                        viewModelConversationTypeInt1 = ((viewModelConversationType1) == (1));
            }
            // The avatar URL is read here and used below with a default head drawable. A null URL
            // is passed through unchanged.
            if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAvatar()
                            viewModelAvatar = viewModel.getAvatar();
                        }
                        updateRegistration(4, viewModelAvatar);


                        if (viewModelAvatar != null) {
                            // read viewModel.getAvatar().get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
            }
            // The countdown string is read here. Its visibility is decided separately by
            // timeClearType.
            if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTimeClearSurplusTxt()
                            viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                        }
                        updateRegistration(5, viewModelTimeClearSurplusTxt);


                        if (viewModelTimeClearSurplusTxt != null) {
                            // read viewModel.getTimeClearSurplusTxt().get()
                            viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                        }
            }
            // The game model is an observable field holding one object, so bit 0x40 fires when the
            // whole object is replaced, not when its properties change.
            if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getGameModel()
                            viewModelGameModel = viewModel.getGameModel();
                        }
                        updateRegistration(6, viewModelGameModel);


                        if (viewModelGameModel != null) {
                            // read viewModel.getGameModel().get()
                            viewModelGameModelGet = viewModelGameModel.get();
                        }


                        // With a null game model, title, start time and count all stay null, and
                        // the three text views are set to null text.
                        if (viewModelGameModelGet != null) {
                            // read viewModel.getGameModel().get().getStartTime()
                            viewModelStartTime = viewModelGameModelGet.getStartTime();
                            // read viewModel.getGameModel().get().getTitle()
                            viewModelTitle = viewModelGameModelGet.getTitle();
                            // read viewModel.getGameModel().get().getNum()
                            viewModelNum = viewModelGameModelGet.getNum();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full invalidation (0x200) because the callback
            // objects never change. Later rebinds leave them in place.
            this.ivAvatar.setOnClickListener(mCallback7);
            this.llCard.setOnClickListener(mCallback8);
            this.checkArea.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Loads the avatar URL into the rounded image view, passing the head_def drawable to
            // the loader along with the URL.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The checked state decides the check image's selected state, separate from its
            // visibility below.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.checkImage, viewModelIsMultiChecked1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The check image and check area share one visibility value, so they always show or
            // hide together.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.checkImage, viewModelIsShowCheckBox1);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.checkArea, viewModelIsShowCheckBox1);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs only on 0x300 bits, matching the non-observable nickname read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Visibility uses the conversation-type test computed above, independent of the
            // nickname text itself.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.nicknameText, viewModelConversationTypeInt1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // All three game-card texts update together from the same game model snapshot,
            // including the count in tv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, viewModelNum);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Text and visibility of timeClearText are driven by different observables (0x20 vs
            // 0x2), so either can change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeClearText, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Hidden only when timeClearType is negative.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.timeClearText, viewModelTimeClearTypeInt1Boolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



        // Reads mListener and mViewModel once, at click time, so a click always uses the latest
        // ones even though setListener triggers no rebind. A null listener makes the click do
        // nothing. A null view model is still passed to the listener.
        switch(sourceId) {
            case 1: {
                // listener
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 1 comes from the avatar view.
                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 2 comes from the card layout llCard.
                    listener.onCardClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 3 comes from the check area, which is clickable only while
                    // isShowCheckBox keeps it shown.
                    listener.onItemClick(viewModel);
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
        flag 3 (0x8L): viewModel.conversationType
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.timeClearSurplusTxt
        flag 6 (0x40L): viewModel.gameModel
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
