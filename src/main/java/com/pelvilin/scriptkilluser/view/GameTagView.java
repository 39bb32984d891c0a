/*
 * Arranges tag strings into wrapping rows: a vertical stack of horizontal LinearLayouts. Each row
 * fills left to right until the next tag's measured width plus a 20px gap would pass the screen
 * width less 30dp. Tapping a tag's text calls OnTipItemClick with its index and string. The
 * Context must be an Activity, since the available width is read from its window manager.
 */
package com.pelvilin.scriptkilluser.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilin.app.uiframework.util.ScreenUtils;
import com.pelvilin.scriptkilluser.R;

import java.util.List;

public class GameTagView extends LinearLayout {

    private Context context;

    public GameTagView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public GameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public GameTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * Worked trace with 1000px available and tags measuring 400, 400 and 300: the running width
     * goes 400, then 820, then 1140. That overflows, so the first row is attached and the third
     * tag starts a second row at 300.
     */
    public void initViews(String[] tips, OnTipItemClick onItemClick) {
        removeAllViews();
        int lineWidth = 0;
        int screenWidth = getScreenWidth();
        View child;
        LinearLayout linearLayout = null;
        LayoutParams layoutParams = null;
        boolean newLine = true;
        int t = tips.length;
        for (int i = 0; i < t; i++) {
            if (newLine) {
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 20;
            }
            child = LayoutInflater.from(context).inflate(R.layout.item_game_tag, null);
            TextView textView = (TextView) child.findViewById(R.id.text);
            textView.setText(tips[i]);
            // A final copy per iteration, so each listener reports its own tag rather than the
            // loop's last index.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(position, tips[position]);
                    }
                }
            });

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (newLine) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = 20;
            }
            // Only the TextView is measured; the 20px gap is counted just for tags that follow
            // another on the same row.
            lineWidth += (newLine ? 0 : 20) + getViewWidth(textView);

            // The !newLine check keeps an over-wide tag from wrapping forever, so such a tag sits
            // alone on its row.
            if (lineWidth > screenWidth && !newLine) {
                lineWidth = 0;
                // Decrementing i retries the same tag on the fresh row created at the top of the
                // next iteration.
                --i;
                newLine = true;
                addView(linearLayout, layoutParams);
            } else {
                linearLayout.addView(child, params);
                newLine = false;
            }
        }
        // Adds the final row, which is still open when the loop ends.
        addView(linearLayout, layoutParams);
    }

    public void initViews(List<String> tips, OnTipItemClick onItemClick) {
        // Copies the list into an array, so later changes to the list affect neither the tags
        // shown nor the strings sent to click callbacks.
        initViews(tips.toArray(new String[]{}), onItemClick);
    }

    /**
     * 获取屏幕宽度 -30dp
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Subtracts 30dp, converted to pixels, from the display width to get the room one row may
        // use.
        return dm.widthPixels - (int) (ScreenUtils.dp2Px(context, 30));
    }

    /**
     * 获取控件 宽度 高度 将被丢弃
     */
    private int getViewWidth(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public interface OnTipItemClick {
        void onClick(int position, String tip);
    }

}
