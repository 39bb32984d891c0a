/*
 * Lays out an array of tag strings as rows that wrap once the running width would pass the screen
 * width minus 30dp. The rows are a vertical stack of horizontal LinearLayouts. initViews inflates
 * one item per tag and measures it unconstrained. It then either appends the item to the current
 * row, or closes that row and retries the same tag on a fresh one. Taps on an item's delete icon,
 * and on the separate last-position layout, go to OnTipItemClick with the index and tag text. The
 * Context must be an Activity, because the width comes from its window manager.
 */
package com.pelvilin.scriptkilluser.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilin.app.uiframework.util.ScreenUtils;
import com.pelvilin.scriptkilluser.R;

import java.util.ArrayList;

public class GameEditTagView extends LinearLayout {

    private Context context;

    public GameEditTagView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public GameEditTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public GameEditTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds everything on each call, so rows and listeners from a previous call are dropped
     * before the new rows are built.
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
                // Each row gets a 20px top gap and is bottom-aligned, as are its items below, so
                // items of different heights line up on their lower edge.
                layoutParams.topMargin = 20;
                layoutParams.gravity = Gravity.BOTTOM;
            }
            child = LayoutInflater.from(context).inflate(R.layout.item_edit_game_tag, null);
            View child2 = LayoutInflater.from(context).inflate(R.layout.item_edit_game_tag_2, null);
            //小标签
            TextView textView = (TextView) child.findViewById(R.id.text);
            //关闭标签
            ImageView imageView = (ImageView) child.findViewById(R.id.delete);
            textView.setText(tips[i]);
            // A per-iteration final copy, so each listener reports its own index; tips[position]
            // is read from the same array when tapped.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(position, tips[position]);
                    }
                }
            });

            child2.setOnClickListener(new OnClickListener() {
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
            params.gravity = Gravity.BOTTOM;
            // The 20px gap counts only when the item follows another on the same row, matching the
            // leftMargin chosen above.
            lineWidth += (newLine ? 0 : 20) + getViewWidth(child);
            if (i + 1 == t) {
                //如果是最后一项 也要考虑最后一项是否要换行
                lineWidth += getViewWidth(child2);
            }
            // A row never wraps while empty, so an item wider than the available space is placed
            // alone on its row instead of being retried forever.
            if (lineWidth > screenWidth && !newLine) {
                lineWidth = 0;
                // Stepping back makes the loop revisit this same item, which then starts the new
                // row with lineWidth restarted from 0.
                --i;
                newLine = true;
                addView(linearLayout, layoutParams);
            } else {
                // At the last index the second layout is added instead of the tag item, and only
                // when there are fewer than 6 tags.
                if (i + 1 == t) {
                    if (t < 6) {
                        linearLayout.addView(child2, params);
                    }
                } else {
                    linearLayout.addView(child, params);
                }
                newLine = false;
            }
        }
        // Attaches the row still open when the loop ends; rows closed earlier were attached at the
        // moment they overflowed.
        addView(linearLayout, layoutParams);
    }

    public void initViews(ArrayList<String> tips, OnTipItemClick onItemClick) {
        initViews(tips.toArray(new String[]{}), onItemClick);
    }

    /**
     * 获取屏幕宽度 -30dp
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels - (int) (ScreenUtils.dp2Px(context, 30));
    }

    /**
     * 获取控件 宽度 高度 将被丢弃
     */
    private int getViewWidth(View view) {
        // UNSPECIFIED in both directions gives the view's natural size, which works even though
        // the item was inflated without a parent.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * Receives the index into the tags passed to initViews, together with that tag's text.
     */
    public interface OnTipItemClick {
        void onClick(int position, String tip);
    }

}
