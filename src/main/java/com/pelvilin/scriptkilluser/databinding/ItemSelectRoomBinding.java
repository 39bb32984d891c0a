/*
 * Carries the five views of the item_select_room layout, four text views and one image, together
 * with static factories that return them ready to use. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent(). They forward to the deprecated
 * overloads, which inflate or bind R.layout.item_select_room through ViewDataBinding and cast the
 * result to this type.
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

public abstract class ItemSelectRoomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView des;

    @NonNull
    public final android.widget.ImageView down;

    @NonNull
    public final android.widget.TextView roomName;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Arguments come in field-name order, and the subclass fills them from slots 4, 5, 1, 3 and 2
     * of its mapBindings array. So des, the first argument, is the fourth mapped id.
     */
    protected ItemSelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView des
        , android.widget.ImageView down
        , android.widget.TextView roomName
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.des = des;
        this.down = down;
        this.roomName = roomName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemSelectRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemSelectRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_room, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemSelectRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_room, null, false, component);
    }

    @NonNull
    public static ItemSelectRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ItemSelectRoomBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ItemSelectRoomBinding)bind(component, view, R.layout.item_select_room);
    }
}
