/*
 * Lays out search suggestion strings as wrapping rows of tappable items inside this vertical
 * LinearLayout. A new horizontal row starts whenever the next item's width plus a 20px gap would
 * exceed the display width less 30dp. A tap on an item's text reports its index and string through
 * OnTipItemClick. The Context must be an Activity, because the width is read from its window
 * manager.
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

public class SearchTipsGroupView extends LinearLayout {

    private Context context;

    public SearchTipsGroupView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void initViews(List<String> tips,OnTipItemClick onItemClick){
        removeAllViews();
        View child = null;
        // Starts with an empty row, so an empty list still ends with one row added; that row has
        // no top margin, since these params are created without one.
        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        int lineWidth = 0;
        int screenWidth = getScreenWidth();
        boolean newLine = true;
        int t = tips.size();
        for (int i = 0; i < t; i++) {
            if (newLine){
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 20;
            }
            child = LayoutInflater.from(context).inflate(R.layout.item_search_tip, null);
            TextView textView = child.findViewById(R.id.text);
            textView.setText(tips.get(i));
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null){
                        // Reads the list when tapped, so the string reported is whatever sits at
                        // that index then, not necessarily the text shown.
                        onItemClick.onClick(position, tips.get(position));
                    }
                }
            });

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (newLine){
                params.leftMargin = 0;
            }else {
                params.leftMargin = 20;
            }
            // The gap is added only after the first item of a row, matching the leftMargin chosen
            // above.
            lineWidth += (newLine ? 0 : 20) + getViewWidth(textView);

            // Wraps only a row that already holds an item, so one over-wide item stays alone. For
            // example, with 1000px available and items of 600 and 500, 600 + 20 + 500 = 1120
            // overflows, so the second item moves down.
            if (lineWidth > screenWidth && !newLine){
                    lineWidth = 0;
                    // Stepping back reprocesses the same item on the row opened in the next
                    // iteration, with lineWidth already reset.
                    --i;
                    newLine = true;
                    addView(linearLayout,layoutParams);
            }else {
                linearLayout.addView(child, params);
                newLine = false;
            }
        }
        // Adds the last row, which is still open when the loop ends.
        addView(linearLayout,layoutParams);
    }

    /**
     * 获取屏幕宽度 -30dp
     */
    private int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels-(int) (ScreenUtils.dp2Px(context,30));
    }

    /**
     * 获取控件 宽度 高度 将被丢弃
     */
    private int getViewWidth(View view){
        // Measures at natural size, since the item was inflated without a parent and has not been
        // laid out.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public interface OnTipItemClick{
        void onClick(int position,String tip);
    }

}
