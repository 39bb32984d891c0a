/*
 * Connects the game details layout to the typed view fields declared by
 * ActivityGameDetailsBinding. The static id table gives each identified view a slot from 1 to 39
 * in the array that mapBindings fills, and slot 0 holds the root LinearLayout. The private
 * constructor casts each slot and passes it to the superclass constructor in that class's
 * parameter order. No variable is accepted and no observable field is tracked, so the dirty-flag
 * cycle here only records whether a rebind is still pending.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public class ActivityGameDetailsBindingImpl extends ActivityGameDetailsBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and each slot number must match the
        // index cast in the private constructor: R.id.about goes to slot 20, and bindings[20]
        // becomes the superclass's first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_player_nums, 6);
        sViewsWithIds.put(R.id.ll_shop, 7);
        sViewsWithIds.put(R.id.shopName, 8);
        sViewsWithIds.put(R.id.shopAddress, 9);
        sViewsWithIds.put(R.id.roomName, 10);
        sViewsWithIds.put(R.id.unit_price, 11);
        sViewsWithIds.put(R.id.tv_des, 12);
        sViewsWithIds.put(R.id.ll_des_see_more, 13);
        sViewsWithIds.put(R.id.tv_status_time, 14);
        sViewsWithIds.put(R.id.rll_wait_approve, 15);
        sViewsWithIds.put(R.id.stv_apply_num, 16);
        sViewsWithIds.put(R.id.rv_player, 17);
        sViewsWithIds.put(R.id.stv_remind_ready, 18);
        sViewsWithIds.put(R.id.stv_help, 19);
        sViewsWithIds.put(R.id.about, 20);
        sViewsWithIds.put(R.id.cl_room, 21);
        sViewsWithIds.put(R.id.chat_room, 22);
        sViewsWithIds.put(R.id.ll_my_group, 23);
        sViewsWithIds.put(R.id.rll_my_group, 24);
        sViewsWithIds.put(R.id.createGroupChat, 25);
        sViewsWithIds.put(R.id.iv_chat_arrow, 26);
        sViewsWithIds.put(R.id.ll_qrcode, 27);
        sViewsWithIds.put(R.id.qr_code, 28);
        sViewsWithIds.put(R.id.tv_verifyCode, 29);
        sViewsWithIds.put(R.id.tv_appointOrderNo, 30);
        sViewsWithIds.put(R.id.tv_totalAmount, 31);
        sViewsWithIds.put(R.id.tv_payBalanceTime, 32);
        sViewsWithIds.put(R.id.tv_receiveTime, 33);
        sViewsWithIds.put(R.id.ll_ready_notice, 34);
        sViewsWithIds.put(R.id.ll_reserve_notice, 35);
        sViewsWithIds.put(R.id.ll_refund_notice, 36);
        sViewsWithIds.put(R.id.ll_bottom_opt, 37);
        sViewsWithIds.put(R.id.ll_bottom, 38);
        sViewsWithIds.put(R.id.stv_opt, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 40 covers the root at slot 0 plus the 39 mapped views, so a smaller
        // count could not hold slot 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Each later argument is a slot cast to
        // the view type the superclass expects, so pairing a slot with the wrong type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.coorchice.library.SuperTextView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (com.coorchice.library.SuperTextView) bindings[39]
            , (com.coorchice.library.SuperTextView) bindings[18]
            , (com.pelvilin.scriptkilluser.view.GameTagView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root layout. Its tag is reset to null once mapping is done, and setRootTag
        // then stores this binding on the root view so it can be found from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with a pending flag and a rebind request makes hasPendingBindings report true
        // until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This runs from the constructor after the field initialisers, so plain assignment
        // replaces the all-ones starting value with the single bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, and that pass clears the flags again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, because reads and writes of a long are not
        // guaranteed atomic in Java.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so callers always get false here.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields registered, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. An invalidateAll that arrives after this
        // step sets the flag again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
