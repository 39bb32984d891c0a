package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for Badge of q.rorbin:badgeview (not served): the calls the app makes on an unread badge.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeText(String badgeText);

    String getBadgeText();

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    void hide(boolean animate);
}
