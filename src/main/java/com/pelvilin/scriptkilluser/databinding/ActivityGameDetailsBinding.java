/*
 * Holds typed references to thirty-nine views of the activity_game_details layout and offers
 * static inflate and bind methods that produce a binding for that layout. The fields mix platform
 * widgets with SuperTextView instances from the coorchice library and the app's own GameTagView.
 * All of them are set once by the protected constructor. Overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). Those pass
 * R.layout.activity_game_details to ViewDataBinding, which creates the concrete subclass.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

/**
 * Abstract, so callers reach it only through inflate or bind. Its fields are declared in
 * alphabetical order of name, and the constructor repeats that order.
 */
public abstract class ActivityGameDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView about;

    @NonNull
    public final android.widget.TextView chatRoom;

    @NonNull
    public final android.widget.LinearLayout clRoom;

    /**
     * createGroupChat and the four stv fields are typed as the library's SuperTextView, so its own
     * methods are available without a cast.
     */
    @NonNull
    public final com.coorchice.library.SuperTextView createGroupChat;

    @NonNull
    public final android.widget.ImageView img;

    @NonNull
    public final android.widget.ImageView ivChatArrow;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.LinearLayout llBottomOpt;

    @NonNull
    public final android.widget.LinearLayout llDesSeeMore;

    @NonNull
    public final android.widget.LinearLayout llMyGroup;

    @NonNull
    public final android.widget.LinearLayout llQrcode;

    @NonNull
    public final android.widget.LinearLayout llReadyNotice;

    @NonNull
    public final android.widget.LinearLayout llRefundNotice;

    @NonNull
    public final android.widget.LinearLayout llReserveNotice;

    @NonNull
    public final android.widget.LinearLayout llShop;

    @NonNull
    public final android.widget.ImageView qrCode;

    /**
     * rllMyGroup and rllWaitApprove are the only RelativeLayout fields; every other container
     * field is a LinearLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout rllMyGroup;

    @NonNull
    public final android.widget.RelativeLayout rllWaitApprove;

    @NonNull
    public final android.widget.TextView roomName;

    /**
     * rvPlayer is the only RecyclerView here, and this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlayer;

    @NonNull
    public final android.widget.TextView shopAddress;

    @NonNull
    public final android.widget.TextView shopName;

    @NonNull
    public final com.coorchice.library.SuperTextView stvApplyNum;

    @NonNull
    public final com.coorchice.library.SuperTextView stvHelp;

    @NonNull
    public final com.coorchice.library.SuperTextView stvOpt;

    @NonNull
    public final com.coorchice.library.SuperTextView stvRemindReady;

    /**
     * binding.tag refers to this GameTagView field, not to a view tag. ViewDataBinding is not a
     * View, so the name does not clash with View.getTag.
     */
    @NonNull
    public final com.pelvilin.scriptkilluser.view.GameTagView tag;

    @NonNull
    public final android.widget.TextView tvAppointOrderNo;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvDes;

    @NonNull
    public final android.widget.TextView tvPayBalanceTime;

    @NonNull
    public final android.widget.TextView tvPlayerNums;

    @NonNull
    public final android.widget.TextView tvReceiveTime;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvStatusTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTotalAmount;

    @NonNull
    public final android.widget.TextView tvVerifyCode;

    @NonNull
    public final android.widget.TextView unitPrice;

    /**
     * Thirty-nine views arrive positionally in field order. Many parameters share a type (for
     * example, the TextView ones), so a subclass that passes them in the wrong order still
     * compiles but fills fields with the wrong views.
     */
    protected ActivityGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView about
        , android.widget.TextView chatRoom
        , android.widget.LinearLayout clRoom
        , com.coorchice.library.SuperTextView createGroupChat
        , android.widget.ImageView img
        , android.widget.ImageView ivChatArrow
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llBottomOpt
        , android.widget.LinearLayout llDesSeeMore
        , android.widget.LinearLayout llMyGroup
        , android.widget.LinearLayout llQrcode
        , android.widget.LinearLayout llReadyNotice
        , android.widget.LinearLayout llRefundNotice
        , android.widget.LinearLayout llReserveNotice
        , android.widget.LinearLayout llShop
        , android.widget.ImageView qrCode
        , android.widget.RelativeLayout rllMyGroup
        , android.widget.RelativeLayout rllWaitApprove
        , android.widget.TextView roomName
        , androidx.recyclerview.widget.RecyclerView rvPlayer
        , android.widget.TextView shopAddress
        , android.widget.TextView shopName
        , com.coorchice.library.SuperTextView stvApplyNum
        , com.coorchice.library.SuperTextView stvHelp
        , com.coorchice.library.SuperTextView stvOpt
        , com.coorchice.library.SuperTextView stvRemindReady
        , com.pelvilin.scriptkilluser.view.GameTagView tag
        , android.widget.TextView tvAppointOrderNo
        , android.widget.TextView tvDate
        , android.widget.TextView tvDes
        , android.widget.TextView tvPayBalanceTime
        , android.widget.TextView tvPlayerNums
        , android.widget.TextView tvReceiveTime
        , android.widget.TextView tvStatus
        , android.widget.TextView tvStatusTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTotalAmount
        , android.widget.TextView tvVerifyCode
        , android.widget.TextView unitPrice
        ) {
        // Base state is set up first, then each field is assigned once; being final, none can be
        // reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.chatRoom = chatRoom;
        this.clRoom = clRoom;
        this.createGroupChat = createGroupChat;
        this.img = img;
        this.ivChatArrow = ivChatArrow;
        this.llBottom = llBottom;
        this.llBottomOpt = llBottomOpt;
        this.llDesSeeMore = llDesSeeMore;
        this.llMyGroup = llMyGroup;
        this.llQrcode = llQrcode;
        this.llReadyNotice = llReadyNotice;
        this.llRefundNotice = llRefundNotice;
        this.llReserveNotice = llReserveNotice;
        this.llShop = llShop;
        this.qrCode = qrCode;
        this.rllMyGroup = rllMyGroup;
        this.rllWaitApprove = rllWaitApprove;
        this.roomName = roomName;
        this.rvPlayer = rvPlayer;
        this.shopAddress = shopAddress;
        this.shopName = shopName;
        this.stvApplyNum = stvApplyNum;
        this.stvHelp = stvHelp;
        this.stvOpt = stvOpt;
        this.stvRemindReady = stvRemindReady;
        this.tag = tag;
        this.tvAppointOrderNo = tvAppointOrderNo;
        this.tvDate = tvDate;
        this.tvDes = tvDes;
        this.tvPayBalanceTime = tvPayBalanceTime;
        this.tvPlayerNums = tvPlayerNums;
        this.tvReceiveTime = tvReceiveTime;
        this.tvStatus = tvStatus;
        this.tvStatusTime = tvStatusTime;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVerifyCode = tvVerifyCode;
        this.unitPrice = unitPrice;
    }

    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component installed with
        // DataBindingUtil.setDefaultComponent, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root;
        // otherwise root at most supplies layout parameters.
        return (ActivityGameDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and attachToRoot false mean the returned root view is detached and has no
        // layout parameters from a parent.
        return (ActivityGameDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_details, null, false, component);
    }

    @NonNull
    public static ActivityGameDetailsBinding bind(@NonNull View view) {
        // For a hierarchy already inflated from activity_game_details, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityGameDetailsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast relies on view being the root of an activity_game_details hierarchy, so that
        // the binding created for it is a subclass of this class.
        return (ActivityGameDetailsBinding)bind(component, view, R.layout.activity_game_details);
    }
}
