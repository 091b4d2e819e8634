// Small replacement for the TwinklingRefreshLayout library (not served by the registry): only what the app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one content view (its child in the layout file). Pulling the content down from its top
 * shows the header; released past the header's height it refreshes until finishRefreshing.
 * With load-more enabled, pulling up from its bottom loads more until finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout headerContainer;
    private final int headHeight;
    private final int touchSlop;
    private View contentView;
    private IHeaderView headerView;
    private RefreshListenerAdapter refreshListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** Distance the content is moved: down when positive, up when negative. */
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header height is fixed at 60dp here and layout attributes are ignored, unlike the
        // library, which reads them from the layout.
        headHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        applyOffset(0);
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headerContainer.removeAllViews();
        headerContainer.addView(headerView.getView());
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void startRefresh() {
        refreshing = true;
        applyOffset(headHeight);
        if (headerView != null) {
            headerView.startAnim();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.reset();
        }
        // The content snaps back at once; the library animates the header and content back.
        applyOffset(0);
    }

    public void finishLoadmore() {
        loadingMore = false;
        applyOffset(0);
    }

    private void startLoadMore() {
        loadingMore = true;
        // The content moves up but no footer is shown under it, unlike the library, which shows a
        // loading footer while it loads more.
        applyOffset(-headHeight);
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    private void applyOffset(float value) {
        offset = value;
        contentView.setTranslationY(value);
        headerContainer.setTranslationY(Math.max(value, 0) - headHeight);
        if (headerView != null && value >= 0) {
            headerView.onPullingDown(value / headHeight);
        }
    }

    private boolean canPull(float dy) {
        if (dy > 0) {
            return !contentView.canScrollVertically(-1);
        }
        return enableLoadmore && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return !refreshing && !loadingMore && Math.abs(dy) > touchSlop && canPull(dy);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // the content follows half the finger's travel, at most twice the header's height
                float dy = (ev.getY() - downY) / 2;
                applyOffset(canPull(dy) ? Math.max(-2 * headHeight, Math.min(2 * headHeight, dy)) : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= headHeight) {
                    startRefresh();
                } else if (offset <= -headHeight) {
                    startLoadMore();
                } else {
                    applyOffset(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
