/*
 * Exposes the single WebView of the activivty_local_webview layout as a final field, with static
 * factories to inflate that layout or wrap an already inflated tree. The factories without a
 * component argument add the default component and call the overloads that take one. Those
 * overloads pass R.layout.activivty_local_webview to the library and cast the returned binding to
 * this type.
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

public abstract class ActivivtyLocalWebviewBinding extends ViewDataBinding {

    /**
     * Final and non-null, so the field refers to the same WebView for the life of this binding.
     */
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The superclass receives the observed-field count before the WebView reference is stored.
     */
    protected ActivivtyLocalWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * With attachToRoot false, the caller is responsible for adding the root view to a parent.
     */
    @NonNull
    public static ActivivtyLocalWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static ActivivtyLocalWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id tells the library which binding class to build, which is why this cast
        // holds.
        return (ActivivtyLocalWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activivty_local_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivivtyLocalWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view carries no layout parameters yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static ActivivtyLocalWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivivtyLocalWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activivty_local_webview, null, false, component);
    }

    @NonNull
    public static ActivivtyLocalWebviewBinding bind(@NonNull View view) {
        // The view must be the top of an activivty_local_webview tree that was inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This version is deprecated. Use {@link #bind(android.view.View)}
    */
    @Deprecated
    @NonNull
    public static ActivivtyLocalWebviewBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds by layout id, so the binding built for this root view matches this layout.
        return (ActivivtyLocalWebviewBinding)bind(component, view, R.layout.activivty_local_webview);
    }
}
