/*
 * Draws the pull-to-refresh header for a PtrFrameLayout, which calls its PtrUIHandler methods as a
 * pull goes through reset, prepare, begin and complete, and on every position change. The
 * constructor builds the arrow and text in code. The position callback flips them only when the
 * pull crosses the refresh offset, and begin replaces the flip with an endless spin that complete
 * and reset stop.
 */
package com.xi6666.view.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.utils.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Header of a PtrFrameLayout: an arrow and a line of text that follow the pull, "pull to
 * refresh" until the refresh line, "release to refresh" past it, a turning arrow while refreshing.
 */
public class RefreshHeader extends LinearLayout implements PtrUIHandler {
    private ImageView arrowView;
    private TextView textView;
    private RotateAnimation loadingAnimation;

    public RefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 15);
        setPadding(0, padding, 0, padding);
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.ic_refresh_arrow);
        addView(arrowView, new LayoutParams(DensityUtil.dp2px(context, 20), DensityUtil.dp2px(context, 20)));
        textView = new TextView(context);
        textView.setPadding(DensityUtil.dp2px(context, 10), 0, 0, 0);
        addView(textView);
        // One full turn about the arrow's centre every 800 ms at constant speed, repeated until
        // cleared.
        loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(800);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        // Sets the starting text and arrow; the frame argument is not used, so null is enough
        // here.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        arrowView.clearAnimation();
        // Undoes a flip left from the last pull so the next one starts pointing the same way.
        arrowView.setRotation(0);
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The arrow may still be flipped to 180 from the pull, so spinning starts from 0.
        arrowView.setRotation(0);
        arrowView.startAnimation(loadingAnimation);
        textView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        arrowView.clearAnimation();
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        int offsetToRefresh = ptrIndicator.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        int lastPos = ptrIndicator.getLastPosY();
        // Only a finger-driven pull before refreshing changes the look; moves during or after a
        // refresh are ignored.
        if (!isUnderTouch || status != PtrFrameLayout.PTR_STATUS_PREPARE) {
            return;
        }
        // Crossing the refresh line turns the arrow and the text one way or the other.
        if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
            arrowView.setRotation(0);
            textView.setText("下拉刷新");
        } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
            // Acts once per crossing: with a refresh offset of 100, a move from 98 to 103 flips
            // the arrow, while a move from 103 to 110 changes nothing.
            arrowView.setRotation(180);
            textView.setText("释放立即刷新");
        }
    }
}
