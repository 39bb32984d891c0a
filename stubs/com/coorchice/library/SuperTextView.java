// Stands in for CoorChice's SuperTextView (com.coorchice.library), which is not served here: a TextView
// with a solid rounded background and one state drawable beside its text, with the members the app calls.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class SuperTextView extends AppCompatTextView {

    public enum DrawableMode { LEFT, TOP, RIGHT, BOTTOM }

    private DrawableMode stateDrawableMode = DrawableMode.LEFT;
    private Drawable drawable;
    private boolean showState;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableMode getStateDrawableMode() {
        return stateDrawableMode;
    }

    public SuperTextView setStateDrawableMode(DrawableMode mode) {
        stateDrawableMode = mode;
        showDrawable();
        return this;
    }

    public SuperTextView setDrawable(int resId) {
        return setDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public SuperTextView setDrawable(Drawable d) {
        drawable = d;
        showDrawable();
        return this;
    }

    public SuperTextView setShowState(boolean show) {
        showState = show;
        showDrawable();
        return this;
    }

    public SuperTextView setSolid(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        // The corner radius is fixed at 4dp here; in the library, setSolid changes only the fill
        // colour and the corner comes from the view's own corner setting.
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setBackground(bg);
        return this;
    }

    private void showDrawable() {
        Drawable d = showState ? drawable : null;
        setCompoundDrawablesWithIntrinsicBounds(stateDrawableMode == DrawableMode.LEFT ? d : null,
                stateDrawableMode == DrawableMode.TOP ? d : null,
                stateDrawableMode == DrawableMode.RIGHT ? d : null,
                stateDrawableMode == DrawableMode.BOTTOM ? d : null);
    }
}
