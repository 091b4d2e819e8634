// Small replacement for the TwinklingRefreshLayout library (not served by the registry): only what the app calls.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Header with an arrow that turns over once a release would refresh, and a spinner while
 * refreshing.
 */
public class SinaRefreshView extends FrameLayout implements IHeaderView {
    private final ImageView arrow;
    private final ProgressBar progress;

    public SinaRefreshView(Context context) {
        super(context);
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        arrow.setRotation(fraction >= 1 ? 180 : 0);
    }

    @Override
    public void startAnim() {
        arrow.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {
        progress.setVisibility(View.GONE);
        arrow.setVisibility(View.VISIBLE);
    }
}
