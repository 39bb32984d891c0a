/*
 * Gives typed access to the activity_album_details layout. The shorter inflate and bind overloads
 * supply DataBindingUtil's default component, then defer to versions that hand this layout id to
 * ViewDataBinding. That call builds or attaches the view tree, and the binding it returns is cast
 * to this type. No view fields or variables are declared.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {

    /**
     * Protected; _localFieldCount is the number of observable fields a subclass asks the base
     * class to track.
     */
    protected ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only provides layout params and the view stays detached.
     */
    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast relies on this layout id mapping to a subclass of this type.
        return (ActivityAlbumDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_details, root, attachToRoot, component);
    }

    /**
     * A null parent means the root element's layout_ attributes are not yet applied.
     */
    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityAlbumDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_details, null, false, component);
    }

    /**
     * Works only for a view tree inflated from activity_album_details.
     */
    @NonNull
    public static ActivityAlbumDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivityAlbumDetailsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityAlbumDetailsBinding)bind(component, view, R.layout.activity_album_details);
    }
}
