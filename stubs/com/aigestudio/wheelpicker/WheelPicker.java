/*
 * Handles no touch events, unlike the library's picker, which the user scrolls by touch, so the
 * selection moves only through setSelectedItemPosition and the clamping in setData.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WheelPicker of cn.aigestudio.wheelpicker (not served): holds the items and the selected
 * position and draws the selected item with its neighbours.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private int selected;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        if (listener != null && !data.isEmpty()) listener.onItemSelected(this, data.get(selected), selected);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, line = 40 * d;
        paint.setTextSize(16 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = selected - 2; i <= selected + 2; i++) {
            if (i < 0 || i >= data.size()) continue;
            paint.setColor(i == selected ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, getHeight() / 2f + (i - selected) * line + 6 * d, paint);
        }
    }
}
