// Small replacement for the BadgeView (QBadgeView) library (not served by the registry): only what the app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn over a target view. A number of 0 hides it, a negative one shows a dot.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    void hide(boolean animate);
}
