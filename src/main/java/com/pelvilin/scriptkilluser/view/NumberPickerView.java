/*
 * Builds its three children in code: a minus label, the number and a plus label. Every change goes
 * through setNum, whether it comes from a tap, setNum, setMinNum or setMaxNum. setNum clamps to
 * [min, max], so the number stays in range as long as min <= max. Changing either bound re-clamps
 * the current number at once.
 */
package com.pelvilin.scriptkilluser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Player-count picker of the create-game screen: minus, the number, plus, kept between a minimum
 * and a maximum.
 */
public class NumberPickerView extends LinearLayout {

    private final TextView tvNum;
    private int num = 1;
    private int min = 1;
    private int max = 99;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(button(context, "－", -1));
        tvNum = new TextView(context);
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        addView(tvNum);
        addView(button(context, "＋", 1));
        // Shows the initial 1 through the same clamping path.
        setNum(num);
    }

    private TextView button(Context context, String text, int step) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setPadding(20, 0, 20, 0);
        // Taps step by one through setNum, so pressing minus at the minimum leaves the number
        // unchanged.
        tv.setOnClickListener(v -> setNum(num + step));
        return tv;
    }

    public void setMinNum(int min) {
        this.min = min;
        setNum(num);
    }

    public void setMaxNum(int max) {
        this.max = max;
        setNum(num);
    }

    public void setNum(int value) {
        // With min 2 and max 8, a value of 0 becomes 2 and 12 becomes 8; if min exceeds max, min
        // wins.
        num = Math.max(min, Math.min(max, value));
        tvNum.setText(String.valueOf(num));
    }

    public int getNum() {
        return num;
    }
}
