package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for QBadgeView of q.rorbin:badgeview (not served): a red badge drawn over the top-right corner of
 * the view it is bound to (added to it when it is a ViewGroup). A number shows that number (0 hides it), a text
 * shows that text, an empty text a dot.
 */
public class QBadgeView extends View implements Badge {
    private int number;
    private String text;
    private boolean shown;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View target) {
        if (target instanceof ViewGroup) ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(-1, -1));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        text = null;
        shown = badgeNum != 0;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        text = badgeText;
        shown = badgeText != null;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return text;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        return this;
    }

    @Override
    public void hide(boolean animate) {
        shown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown) return;
        float d = getResources().getDisplayMetrics().density;
        String label = text != null ? text : number > 99 ? "99+" : String.valueOf(number);
        float r = label.isEmpty() ? 4 * d : 9 * d, cx = getWidth() - r, cy = r;
        paint.setColor(0xFFF44336);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(11 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, cx, cy + 4 * d, paint);
    }
}
