// Stand-in for RecyclerViewDivider 2.x (com.fondesa:recycler-view-divider, not served in that API):
// a line of the given size and colour between the rows, inset at both ends.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int start, end, size;

    private RecyclerViewDivider(Builder b) {
        paint.setColor(b.color);
        start = b.start;
        end = b.end;
        size = b.size;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Always leaves a gap under each item, as for a vertical list; the library's divider also
        // handles horizontal and grid layouts.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(v.getLeft() + start, v.getBottom(), v.getRight() - end, v.getBottom() + size, paint);
        }
    }

    public static class Builder {
        private int color, start, end, size = 1;

        public Builder inset(int start, int end) { this.start = start; this.end = end; return this; }
        public Builder color(int color) { this.color = color; return this; }
        public Builder size(int size) { this.size = size; return this; }
        public RecyclerViewDivider build() { return new RecyclerViewDivider(this); }
    }
}
