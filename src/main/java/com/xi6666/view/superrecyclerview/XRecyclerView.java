/*
 * Wraps any adapter so the list gains a pull-down refresh header and a load-more footer, both
 * driven from this view's touch and scroll callbacks. Touch moves at the top feed the header
 * through onMove, and the release goes through releaseAction, which may call onRefresh. Coming to
 * rest near the end calls onLoadMore and marks a load as running until loadMoreComplete, setNoMore
 * or finishLoading. DataObserver forwards the inner adapter's changes to WrapAdapter with
 * positions shifted by the header count, and WrapAdapter maps wrapper positions back to inner
 * ones.
 */
package com.xi6666.view.superrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with pull-to-refresh and load-more: its adapter is wrapped so that a refresh
 * header comes first, then the added header views, the items, and a load-more footer last.
 * Pulling down at the top and letting go past the header's height calls onRefresh; coming to rest
 * with the last item shown calls onLoadMore.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this, so a 30 px drag opens the header by 10 px.
     */
    private static final float DRAG_RATE = 3;
    /**
     * These are the view types of the wrapper's own rows, and header views take 10002 upward, one
     * per view. The inner adapter must not use these numbers, or its rows would be built as
     * wrapper rows.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;

    /**
     * Set when onLoadMore is called; it blocks further load-more calls until loadMoreComplete,
     * setNoMore or finishLoading clears it.
     */
    private boolean isLoadingData = false;
    /**
     * Set through setNoMore; cleared by refreshComplete and by a refresh started from touch.
     */
    private boolean isNoMore = false;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * -1 means no touch position is recorded; onTouchEvent then takes the current one.
     */
    private float lastY = -1;
    private List<View> headerViews = new ArrayList<>();
    private ArrowRefreshHeader refreshHeader;
    private LoadingMoreFooter footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private final AdapterDataObserver dataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        footerView = new LoadingMoreFooter(context);
        // The footer starts folded and hidden, and stays so until a load-more starts.
        footerView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A header view shifts every item down by one, so the wrapper redraws all rows.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // With loading more off, the footer row drops out of the count and its state is folded
            // too.
            footerView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        // The item count changes by one with the footer, so all rows are redrawn.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        footerView.setProgressStyle(style);
    }

    /**
     * Ends a refresh: the header folds away, and loading more is possible again.
     */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
        // Also clears isNoMore and isLoadingData and folds the footer.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footerView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * True shows "no more" in the footer and stops further load-more calls.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        footerView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * Ends whichever load is running, a refresh or a load-more.
     */
    public void finishLoading() {
        refreshComplete();
        // Both end steps run, so this fits after either kind of load.
        loadMoreComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // Stops the old inner adapter from feeding a wrapper that is being replaced.
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // Changes are observed on the inner adapter, since callers update that one rather than the
        // wrapper.
        adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling stops, and never while a load-more is pending or loading more
        // is off.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            // Staggered grids report one last position per span; the largest is used.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = into[0];
            for (int value : into) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        }
        // Loads more once the last item above the (folded) footer shows; only a list longer than
        // the screen loads more, and not while a refresh runs.
        if (layoutManager.getChildCount() > 0
                && lastVisibleItemPosition >= layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()
                && !isNoMore && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
            // With 2 header views, 5 items and the footer the count is 9, so showing position 7
            // (the last item) or 8 starts the load.
            isLoadingData = true;
            footerView.setState(LoadingMoreFooter.STATE_LOADING);
            // Called after the flag and footer are set, so a listener that ends at once with
            // loadMoreComplete leaves them cleared.
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A move can arrive without a down reaching this view first, so the first event seeds the
        // position.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Header moves need the header row attached, that is, the list at its top.
                if (isOnTop() && pullRefreshEnabled) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is pulled open the list itself stays put.
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                // Any action other than down or move, such as up or cancel, ends the gesture and
                // clears the stored position.
                lastY = -1;
                if (isOnTop() && pullRefreshEnabled && refreshHeader.releaseAction()) {
                    if (loadingListener != null) {
                        // A new refresh starts from a fresh list, so load-more is allowed again.
                        isNoMore = false;
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        // Down events, releases and moves that do not open the header still reach RecyclerView.
        return super.onTouchEvent(ev);
    }

    /**
     * The refresh header is attached only while the list is scrolled to its top.
     */
    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // Counts may change anywhere, so the whole wrapper is refreshed.
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inner position 0 with 2 header views is wrapper position 3, after the refresh header
            // and both views.
            wrapAdapter.notifyItemRangeInserted(positionStart + wrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + wrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int headers = wrapAdapter.getHeadersCount();
            wrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
        }
    }

    /**
     * Places the refresh header, the header views and the footer around the caller's items.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int getHeadersCount() {
            // The +1 is the refresh header, which is always row 0, even when pull refresh is off.
            return headerViews.size() + 1;
        }

        private boolean isFooter(int position) {
            // With loading more off there is no footer, so no position counts as the footer.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        private boolean isWholeRow(int position) {
            return position < getHeadersCount() || isFooter(position);
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getHeadersCount()) {
                // Header view k (from 0) sits at position k+1 and gets type 10002+k, which
                // onCreateViewHolder maps back to headerViews.get(k).
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - getHeadersCount());
        }

        @Override
        public long getItemId(int position) {
            if (isWholeRow(position)) {
                // Wrapper rows have no stable id.
                return NO_ID;
            }
            return adapter.getItemId(position - getHeadersCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footerView;
            } else if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + headerViews.size()) {
                view = headerViews.get(viewType - HEADER_INIT_INDEX);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // The same view object backs its row each time, and a view can have only one parent,
            // so it is first detached from any earlier parent.
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            return new SimpleViewHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Wrapper rows need no binding; their views are updated directly.
            if (!isWholeRow(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersCount());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup itemLookup = gridManager.getSpanSizeLookup();
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Wrapper rows span the whole grid; item rows keep the span the grid's own
                        // lookup gives their inner position.
                        return isWholeRow(position) ? gridManager.getSpanCount()
                                : itemLookup.getSpanSize(position - getHeadersCount());
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Staggered grids lay a row across all columns only through full span.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isWholeRow(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // Only holders made by the inner adapter are passed to it.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }
    }

    /**
     * Marks holders for the wrapper's own rows.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
