/*
 * Hosts an XRecyclerView that fills a bare activity, with a 30-row adapter, one added header view
 * and a listener that records refresh and load-more calls. After each change the list is laid out
 * at a fixed size, and rows are read by their position in the list's wrapped adapter. There, the
 * refresh header is 0, the added header is 1, item n sits at n + 2 and the footer comes last.
 * Scroll-state and touch callbacks are called directly instead of scrolling for real.
 */
package com.xi6666.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * XRecyclerView as the lists use it: header views above the items, load-more at the end of the
 * list, "no more" at the end of the data, pull-to-refresh from the top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class XRecyclerViewTest {
    private XRecyclerView list;
    private final List<String> calls = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XRecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(activity));
        for (int i = 0; i < 30; i++) {
            items.add("item " + i);
        }
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Every row is 120 pixels high, so the 1280-pixel list shows about ten rows. The
                // 30 items reach past the screen, and the footer has no view until the list is
                // scrolled to it.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        TextView header = new TextView(activity);
        header.setText("the header");
        list.addHeaderView(header);
        list.setAdapter(adapter);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("loadMore");
            }
        });
        layout();
    }

    private void layout() {
        // Runs work already posted to the main thread before measuring. The exact 720 by 1280
        // measure and layout then fix which positions have views.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private String textAt(int position) {
        // findViewByPosition gives null for a position with no laid-out view, and textAt passes
        // that null on.
        View view = list.getLayoutManager().findViewByPosition(position);
        return view == null ? null : texts(view);
    }

    /**
     * Joins the texts of visible descendants depth-first, skipping any child that is not visible
     * together with its subtree. Only the header or footer state on show is read this way, though
     * a TextView passed in directly returns its text whatever its visibility.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    all.append(texts(child));
                }
            }
        }
        return all.toString();
    }

    private void scrollToEnd() {
        // The last wrapped position is the footer. No real scroll happens, so the idle
        // scroll-state callback is called by hand, and the load-more tests expect onLoadMore to
        // follow it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void headerComesBeforeTheItemsAndTheFooterAfter() {
        // refresh header + one header view + 30 items + footer
        assertEquals(33, list.getAdapter().getItemCount());
        assertEquals("the header", textAt(1));
        assertEquals("item 0", textAt(2));
    }

    @Test
    public void reachingTheEndLoadsMoreOnceUntilComplete() {
        scrollToEnd();
        assertEquals("[loadMore]", calls.toString());
        assertEquals("正在加载...", textAt(32));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[loadMore]", calls.toString());

        for (int i = 30; i < 40; i++) {
            items.add("item " + i);
        }
        // Positions 30 to 39 are in the inner adapter's numbering. The wrapped count becomes 2 +
        // 40 + 1 = 43, and item 39 sits at 39 + 2 = 41.
        adapter.notifyItemRangeInserted(30, 10);
        list.loadMoreComplete();
        layout();
        assertEquals(43, list.getAdapter().getItemCount());
        scrollToEnd();
        assertEquals("item 39", textAt(41));
        assertEquals("[loadMore, loadMore]", calls.toString());
    }

    @Test
    public void theSameAdapterSetAgainStillShowsItsItems() {
        list.setAdapter(adapter);
        layout();
        assertEquals("item 0", textAt(2));
    }

    @Test
    public void noMoreStopsLoadingAndSaysSo() {
        list.setNoMore(true);
        scrollToEnd();
        assertTrue(calls.isEmpty());
        assertEquals("没有更多了", textAt(32));
    }

    @Test
    public void pullingDownFromTheTopRefreshes() {
        long now = SystemClock.uptimeMillis();
        // Calling onTouchEvent directly skips dispatch and interception. The moves run from y 120
        // to 700 in 20-pixel steps, which is 30 events ending 600 pixels below the down point.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The header at position 0 changes its text at each stage: while the pull is held, after
        // ACTION_UP (which is also when onRefresh runs), and again after refreshComplete.
        assertEquals("释放立即刷新", textAt(0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 700, 0));
        assertEquals("[refresh]", calls.toString());
        assertEquals("正在刷新...", textAt(0));

        list.refreshComplete();
        assertEquals("下拉刷新", textAt(0));
    }
}
