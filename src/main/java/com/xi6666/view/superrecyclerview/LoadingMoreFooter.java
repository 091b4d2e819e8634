package com.xi6666.view.superrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xi6666.utils.DensityUtil;

/**
 * XRecyclerView's last row: shows a spinner while more is loading and "no more" at the end.
 */
class LoadingMoreFooter extends LinearLayout {
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;
    /**
     * The progress style that stands for the platform's own spinner; every other style gets the
     * small one.
     */
    static final int STYLE_SYS_PROGRESS = -1;

    private ProgressBar progressBar;
    private TextView textView;
    private int height;

    LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        height = DensityUtil.dp2px(context, 40);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView = new TextView(context);
        addView(textView);
        setProgressStyle(STYLE_SYS_PROGRESS);
    }

    void setProgressStyle(int style) {
        if (progressBar != null) {
            removeView(progressBar);
        }
        progressBar = new ProgressBar(getContext(), null, style == STYLE_SYS_PROGRESS
                ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleSmall);
        addView(progressBar, 0);
    }

    /**
     * A finished load folds the row to no height, so it leaves no gap under the items.
     */
    void setState(int state) {
        getLayoutParams().height = state == STATE_COMPLETE ? 0 : height;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(GONE);
                textView.setText("没有更多了");
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
        requestLayout();
    }
}
