/*
 * Provides a RecyclerView decoration that gives each item the same spacing on the left, top and
 * right and none at the bottom. It also draws the theme's list divider below and to the right of
 * each attached child. The constructor sets the divider's alpha to 0, so those strips are drawn
 * fully transparent. Edge checks use the span count, the layout manager type and the orientation
 * to decide whether a position lies in the last row or column.
 */
package com.xi6666.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.xi6666.R;

public class RecyclerDividers {

    public static class Divider extends RecyclerView.ItemDecoration {

        /**
         * Attribute list for reading android:listDivider from the context's theme.
         */
        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private Drawable divider;

        private int spacing;

        private int dividerColor = R.color.gray;

        public Divider(Context context, int spacing) {
            // The theme must define listDivider, because the drawable is used below without a null
            // check.
            TypedArray array = context.obtainStyledAttributes(ATTRS);
            this.spacing = spacing;
            divider = array.getDrawable(0);
            divider.setAlpha(0);
            // Recycled only after the drawable has been read, since a recycled TypedArray can't be
            // read.
            array.recycle();
        }

        /**
         * Gives -1 for any other layout manager. The edge checks use spanCount only inside their
         * grid and staggered-grid branches, so -1 is never a divisor.
         */
        private int getSpanCount(RecyclerView parent) {
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }

            return spanCount;
        }


        /**
         * For a grid or a vertical staggered grid, (pos+1) % spanCount == 0 marks the last column;
         * with 3 spans that is positions 2, 5 and 8. For a horizontal staggered grid, childCount
         * is rounded down to a multiple of spanCount: 10 items with 3 spans gives 9, so only
         * position 9 counts.
         */
        private boolean isRightEdge(RecyclerView parent, int pos, int spanCount,
                                    int childCount) {

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                //是否为最右侧
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();

                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0) { //由于每行都只有spanCount个，所以第spanCount个之后的右侧都是空白
                        return true;
                    }

                } else {
                    childCount = childCount - childCount % spanCount;
                    //如果是最后一列，则不需要绘制右边
                    if (pos >= childCount)
                        return true;
                }

            }

            return false;
        }


        /**
         * For a grid or a vertical staggered grid, positions at or past childCount rounded down to
         * a multiple of spanCount are the last row. With 7 items and 3 spans that is 6, so only
         * position 6 counts. With 6 items the rounding leaves 6 and no position counts. A
         * horizontal staggered grid uses (pos+1) % spanCount instead.
         */
        private boolean isBottomEdge(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {

                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    childCount = childCount - childCount % spanCount;
                    if (pos >= childCount) {
                        return true;
                    }
                } else {
                    //最后一行
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                }
            }
            return false;

        }

        /**
         * ItemDecoration.onDraw paints beneath the items: the bottom strips first, then the right
         * strips.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawVertical(c, parent);
            drawHorizontal(c, parent);
        }

        /**
         * This older overload is reached through the default four-argument getItemOffsets, which
         * passes the view's layout position.
         */
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            int spanCount = getSpanCount(parent);
            // An adapter must be set. The count is the adapter's total number of items, not the
            // number of attached children.
            int childCount = parent.getAdapter().getItemCount();
            // All three branches set spacing on the left, top and right and 0 at the bottom, so
            // the edge results leave the offsets the same.
            if (isBottomEdge(parent, itemPosition, spanCount, childCount)) {
                //最后一行
                outRect.set(spacing, spacing, spacing, 0);
            } else if (isRightEdge(parent, itemPosition, spanCount, childCount)) {
                //最后一列
                outRect.set(spacing, spacing, spacing, 0);
            } else {
                outRect.set(spacing, spacing, spacing, 0);
            }
        }

        /**
         * For each attached child, draws a strip that starts 15 px below its bottom margin and is
         * the divider's intrinsic height tall. The strip spans the child plus both side margins
         * and one extra divider width.
         */
        public void drawVertical(Canvas c, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();

                final int top = child.getBottom() + params.bottomMargin + 15;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        /**
         * For each attached child, draws a strip one divider width wide just past its right
         * margin. It runs from 15 px below the top margin edge down to the bottom margin edge.
         */
        public void drawHorizontal(Canvas c, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int top = child.getTop() - params.topMargin + 15;
                final int bottom = child.getBottom() + params.bottomMargin;
                final int left = child.getRight() + params.rightMargin;
                final int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
