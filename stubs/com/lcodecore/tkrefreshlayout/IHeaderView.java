// Small replacement for the TwinklingRefreshLayout library (not served by the registry): only what the app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The view shown above the content while it is pulled down and while it refreshes.
 */
public interface IHeaderView {
    View getView();

    /** fraction: pulled distance / header height; 1 or more means a release refreshes. */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
