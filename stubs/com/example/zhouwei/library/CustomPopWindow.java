// Stand-in for CustomPopWindow (com.example.zhouwei.library, not served): a PopupWindow built from a view.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow window;

    private CustomPopWindow(PopupWindow window) {
        this.window = window;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        window.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        window.dismiss();
    }

    public static class PopupWindowBuilder {
        /**
         * PopupWindow's no-argument constructor starts at zero width and height, so size must be
         * called; the library wraps the content when no size is given.
         */
        private final PopupWindow window = new PopupWindow();

        public PopupWindowBuilder(Context context) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        public PopupWindowBuilder setView(View view) { window.setContentView(view); return this; }
        public PopupWindowBuilder size(int width, int height) { window.setWidth(width); window.setHeight(height); return this; }
        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener l) { window.setOnDismissListener(l); return this; }
        public PopupWindowBuilder setFocusable(boolean focusable) { window.setFocusable(focusable); return this; }
        public PopupWindowBuilder setOutsideTouchable(boolean touchable) { window.setOutsideTouchable(touchable); return this; }
        public CustomPopWindow create() { return new CustomPopWindow(window); }
    }
}
