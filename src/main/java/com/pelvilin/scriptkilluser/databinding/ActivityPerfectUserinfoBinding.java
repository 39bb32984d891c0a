/*
 * Declares the handles for the activity_perfect_userinfo layout: an EditText, an ImageView, three
 * RelativeLayouts, three TextViews and a SuperTextView named submit. It also provides the static
 * factories that create the concrete binding. Factories without a component argument pass
 * DataBindingUtil's default component to their deprecated overloads, which call the
 * ViewDataBinding helpers with R.layout.activity_perfect_userinfo and cast the result to this
 * type.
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

public abstract class ActivityPerfectUserinfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.ImageView ivHeadPic;

    @NonNull
    public final android.widget.RelativeLayout llCity;

    @NonNull
    public final android.widget.RelativeLayout llXing;

    @NonNull
    public final android.widget.RelativeLayout rllSelectSex;

    @NonNull
    public final com.coorchice.library.SuperTextView submit;

    @NonNull
    public final android.widget.TextView tvCityName;

    @NonNull
    public final android.widget.TextView tvSex;

    @NonNull
    public final android.widget.TextView tvXing;

    /**
     * Parameters follow field order, not the slot order the subclass uses, so each argument must
     * be matched to its field by type and name.
     */
    protected ActivityPerfectUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etName
        , android.widget.ImageView ivHeadPic
        , android.widget.RelativeLayout llCity
        , android.widget.RelativeLayout llXing
        , android.widget.RelativeLayout rllSelectSex
        , com.coorchice.library.SuperTextView submit
        , android.widget.TextView tvCityName
        , android.widget.TextView tvSex
        , android.widget.TextView tvXing
        ) {
        // Assignments run after ViewDataBinding is set up; all nine fields are final and never
        // change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivHeadPic = ivHeadPic;
        this.llCity = llCity;
        this.llXing = llXing;
        this.rllSelectSex = rllSelectSex;
        this.submit = submit;
        this.tvCityName = tvCityName;
        this.tvSex = tvSex;
        this.tvXing = tvXing;
    }

    @NonNull
    public static ActivityPerfectUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityPerfectUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Forwards parent and attachToRoot unchanged; the returned binding's root is the inflated
        // LinearLayout.
        return (ActivityPerfectUserinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_userinfo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPerfectUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityPerfectUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the caller is responsible for attaching the root view.
        return (ActivityPerfectUserinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_userinfo, null, false, component);
    }

    @NonNull
    public static ActivityPerfectUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityPerfectUserinfoBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // For a view already inflated from this layout; the cast expects the binding stored for it
        // to be of this type.
        return (ActivityPerfectUserinfoBinding)bind(component, view, R.layout.activity_perfect_userinfo);
    }
}
