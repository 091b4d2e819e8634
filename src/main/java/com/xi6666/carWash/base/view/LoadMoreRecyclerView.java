/*
 * Extends RecyclerView to pass scroll deltas to a listener and to call onLoadMore when a downward
 * scroll reaches the last item. The loading flag is a one-shot latch: a bottom hit clears it and
 * calls back. Only setLoading(true), or scrolling up in linear layouts, re-arms it. Layout
 * managers other than linear and staggered grid get no load-more check.
 */
package com.xi6666.carWash.base.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;

/*
 * 上拉加载更多的自定义RecyclerView
 */

public class LoadMoreRecyclerView extends RecyclerView {
    public interface OnRefreshEndListener {//定义接口
        public void onLoadMore();
    }

    public interface OnScrollXyListener {
        public void onScrollXy(int x, int y);
    }


    /**
     * Starts true and is cleared after each fire, so one arrival at the end sends a single
     * onLoadMore.
     */
    private boolean loading;
    private OnRefreshEndListener refreshEndListener;
    private OnScrollXyListener scrollXyListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        loading = true;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Gets the per-call deltas dx and dy, not absolute offsets, on every scroll whether or not
        // loading is armed.
        if (scrollXyListener != null) {
            scrollXyListener.onScrollXy(dx, dy);
        }
        if (loading) {
            // Tested first, so GridLayoutManager, a LinearLayoutManager subclass, takes this path
            // too.
            if (getLayoutManager() instanceof LinearLayoutManager) {

                checkLinearLayoutScroll(dy);
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {

                checkStaggeredGridScroll(dy);
            }
        }
    }

    /**
     * 判断是否到了最底部
     */
    private void checkLinearLayoutScroll(int dy) {
        Log.e("LoadMoreRecyclerView", "linearLayoutScrolled: " + dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int top = layoutManager.findFirstVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            Log.e("TAG", "lastVisibleItem" + lastVisibleItem + "\n" + "top" + top + "\n" + "totalItemCount" + totalItemCount);
            // Example: with 20 items and last visible position 19, 19 + 1 = 20 >= 20, so a
            // downward scroll (dy > 0) fires.
            if (lastVisibleItem + 1 >= totalItemCount && dy > 0) {
                // Cleared before the callback, so a callback that calls setLoading(true) at once
                // is not overwritten.
                loading = false;
                if (refreshEndListener != null) {
                    refreshEndListener.onLoadMore();
                }
            } else if (top - 1 > 0 && dy < 0) {
                // Scrolling up with the first visible position at 2 or more keeps loading
                // armed.
                loading = true;
            }
        }
    }

    /**
     * 瀑布流布局下判断是否到了最底部
     */
    private void checkStaggeredGridScroll(int dy) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
            // Only the last entry of the array from findLastVisibleItemPositions(null) is compared. For example, 29 with 30
            // items triggers.
            int top = lastItems[lastItems.length - 1];
            int totalItemCount = layoutManager.getItemCount();
            // There is no upward-scroll branch here, so after a hit only setLoading(true) re-arms
            // the check.
            if (top + 1 >= totalItemCount && dy > 0) {
                loading = false;
                if (refreshEndListener != null) {
                    refreshEndListener.onLoadMore();
                }
            }
        }
    }

    /**
     * Callers pass true once a load finishes to allow the next bottom hit.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 定义获取接口的方法
     */
    public void setOnRefreshEndListener(OnRefreshEndListener refreshEndListener) {
        this.refreshEndListener = refreshEndListener;
    }

    public void setOnScrllowXyListenerY(OnScrollXyListener scrollXyListenerY) {
        this.scrollXyListener = scrollXyListenerY;
    }

}
