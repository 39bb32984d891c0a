package com.pelvilin.app.uiframework.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pelvilin.app.uiframework.R;

/**
 * @Description Dialog基类
 * <p>
 * The second argument is where the dialog sits (a Gravity value such as Gravity.BOTTOM) or, for a
 * dialog with its own look, a style resource (R.style.X): resource ids carry a package byte in their
 * top bits and the gravities passed here do not. A styled dialog sits in the centre.
 * Subclasses set their content with setView; getWidthIsFull true stretches the dialog across the
 * screen.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int gravityOrStyle) {
        super(context, isStyle(gravityOrStyle) ? gravityOrStyle : R.style.uiframework_BaseDialog);
        Window window = getWindow();
        if (window != null) window.setGravity(isStyle(gravityOrStyle) ? Gravity.CENTER : gravityOrStyle);
    }

    private static boolean isStyle(int value) {
        return (value >>> 24) != 0;
    }

    public void setView(View view) {
        if (view != null) setContentView(view);
    }

    /**
     * 宽度是否占满屏幕
     */
    public boolean getWidthIsFull() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (getWidthIsFull() && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
