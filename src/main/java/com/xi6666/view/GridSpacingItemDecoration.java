/*
 * Sets per-item left, right and bottom offsets in a RecyclerView grid. The choice depends on the
 * item's adapter position taken modulo spanCount, and on the includeEdge flag. The top offset is
 * never set.
 */
package com.xi6666.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cases below depend only on this position, so two items at the same position always
        // get the same offsets.
        int position = parent.getChildAdapterPosition(view); // item position
        if (includeEdge) {
            // With includeEdge, positions 0 and 1 keep zero offsets.
            if (position > 1) {
                if ((position + 2) % spanCount == 0) { // item column
                    outRect.left = spacing * 2;
                    outRect.right = spacing;
                    outRect.bottom = spacing * 2;
                } else if ((position + 3) % spanCount != 3) {
                    outRect.left = spacing;
                    outRect.right = spacing * 2;
                    outRect.bottom = spacing * 2;
                }

            }
        } else {
            // Remainder 0 gets the wider left gap, and remainder 4 gets the wider right gap, which
            // needs spanCount above 4. For example, spanCount 5 and position 9 give 9%5 = 4, so
            // left is spacing and right is 2*spacing.
            if (position % spanCount == 0) {
                outRect.left = spacing * 2;
                outRect.right = spacing;
                outRect.bottom = spacing * 2;
            } else if (position % spanCount == 4) {
                outRect.left = spacing;
                outRect.right = spacing * 2;
                outRect.bottom = spacing * 2;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing * 2;
            }
        }
    }
}
