/*
 * Keeps the list's pull-down header as a row whose layout height is changed directly. onMove grows
 * or shrinks it with the finger, releaseAction decides on a refresh and animates the height, and
 * refreshComplete folds it. The state codes are ordered, and checks here and in XRecyclerView
 * compare them with < and <=. So NORMAL and RELEASE_TO_REFRESH count as pulling, while REFRESHING
 * and DONE count as busy.
 */
package com.xi6666.view.superrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xi6666.utils.DensityUtil;

/**
 * XRecyclerView's first row: zero high at rest, it opens as the list is pulled down and tells
 * whether letting go will refresh.
 */
class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private int state = STATE_NORMAL;
    /**
     * 50 dp: both the height the header holds while refreshing and the height a pull must pass to
     * start one.
     */
    private int measuredHeight;
    private TextView statusView;
    private ProgressBar progressBar;

    ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        statusView = new TextView(context);
        statusView.setText("下拉刷新");
        addView(statusView);
        measuredHeight = DensityUtil.dp2px(context, 50);
        // Starts with no height, so the row takes no space until pulled.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int getState() {
        return state;
    }

    private void setState(int state) {
        // Repeated calls with the same state leave the views untouched.
        if (state == this.state) {
            return;
        }
        progressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                statusView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                statusView.setText("正在刷新...");
                break;
            case STATE_DONE:
                statusView.setText("刷新完成");
                break;
            default:
                statusView.setText("下拉刷新");
                break;
        }
        this.state = state;
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Clamps at 0, so a height of 10 moved by -15 ends at 0 rather than -5.
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }

    void onMove(float delta) {
        // From a closed header only a downward move opens it; once it is open, moves either way
        // resize it, e.g. height 30 and delta -10 give 20.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // During a refresh the height still follows the finger, but the state is left alone.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * Called when the finger lifts: pulled past the full height it starts refreshing and stays
     * open at that height; otherwise it folds away. Returns whether a refresh started.
     */
    boolean releaseAction() {
        boolean isOnRefresh = false;
        // A release while already refreshing starts nothing new, and a pull to exactly 50 dp does
        // not count.
        if (getVisibleHeight() > measuredHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        smoothScrollTo(state == STATE_REFRESHING ? measuredHeight : 0);
        return isOnRefresh;
    }

    void refreshComplete() {
        setState(STATE_DONE);
        smoothScrollTo(0);
        setState(STATE_NORMAL);
    }

    private void smoothScrollTo(int destHeight) {
        // Animates the layout height from its current value over 300 ms, each frame going through
        // the clamping setter.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
