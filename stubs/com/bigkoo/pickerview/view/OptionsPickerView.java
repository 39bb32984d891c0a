// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served here): a
// panel at the bottom of the activity with cancel, title and submit over one wheel per level; the
// second wheel shows the items of the first wheel's current item. Submit tells the listener the indices.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private final LinearLayout root;
    private WheelView wheel1, wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
        root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        LinearLayout bar = new LinearLayout(b.context);
        bar.addView(text(b.cancelText, b.cancelColor, v -> dismiss()));
        TextView title = text(b.title, Color.BLACK, null);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(b.submitText, b.submitColor, v -> {
            dismiss();
            b.listener.onOptionsSelect(this.wheel1.getCurrentItem(), this.wheel2.getCurrentItem(), 0, v);
        }));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(b.context);
        wheel1 = new WheelView(b.context) {
            @Override
            public void setCurrentItem(int index) {
                super.setCurrentItem(index);
                showSecond();
            }
        };
        wheel2 = new WheelView(b.context);
        for (WheelView w : new WheelView[]{wheel1, wheel2}) {
            w.setCyclic(false);
            w.setTextSize(b.textSize);
            w.setTextColorCenter(b.textColorCenter);
            w.setDividerColor(b.dividerColor);
            wheels.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
    }

    private TextView text(String s, int color, View.OnClickListener click) {
        TextView t = new TextView(b.context);
        t.setText(s);
        t.setTextColor(color);
        t.setPadding(40, 30, 40, 30);
        if (click != null) t.setOnClickListener(click);
        return t;
    }

    private void showSecond() {
        if (wheel2 == null) return;
        List<T> items = options2 == null || wheel1.getCurrentItem() >= options2.size() ? null : options2.get(wheel1.getCurrentItem());
        wheel2.setAdapter(new ArrayWheelAdapter<>(items));
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options2 = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
    }

    /**
     * Adds the panel straight into the activity's content view, with no dimmed backdrop, animation
     * or tap-outside dismissal, all of which the library's picker has by default.
     */
    public void show() {
        if (root.getParent() != null) return;
        ViewGroup content = ((Activity) b.context).findViewById(android.R.id.content);
        content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss() {
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
