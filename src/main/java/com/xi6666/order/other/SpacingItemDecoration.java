package com.xi6666.order.other;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given dp below each row of a BaseRecyclerAdapter, and in a grid also to the
 * right of each cell. Views that the adapter did not make, such as an XRecyclerView's refresh
 * header and load-more footer, get no gap.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacingItemDecoration(Context context, int dp, BaseRecyclerAdapter<?> adapter) {
        this.space = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getChildViewHolder(view) instanceof ViewHolder)) {
            return;
        }
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.right = space;
        }
    }
}
