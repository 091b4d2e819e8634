/*
 * Lets a RecyclerView grid size itself to its whole content by measuring every adapter item during
 * onMeasure. measureItem binds and measures one position through the recycler and writes its
 * margin-inclusive size into a shared two-slot array. onMeasure sums the first item of each row
 * (vertical) or column (horizontal) along the scroll axis and takes the first item's size across
 * it. It then adds padding, lets an EXACTLY spec override the result, stores the result and
 * reports it through setMeasuredDimension.
 */
package com.xi6666.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

    private int measuredWidth = 0;
    private int measuredHeight =0;
    /**
     * Reused output of measureItem, holding width at [0] and height at [1] including margins; when
     * a position fails, it keeps the previous item's size.
     */
    private int[] cachedChildSize= new int[2];


    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private void measureItem(RecyclerView.Recycler recycler,int position,
                               int widthMeasureSpec,int heightMeasureSpec,
                               int[] childSizes){
        // Positions past the item count leave childSizes untouched.
        if (position>=getItemCount())
            return;
        try {
            View view = recycler.getViewForPosition(position);

            if (view != null){
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(
                        ViewGroup.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), p.width),
                        ViewGroup.getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), p.height)
                );
                childSizes[0] = view.getMeasuredWidth() +p.leftMargin +p.rightMargin;
                childSizes[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Returning the view to the recycler lets the following layout pass reuse it
                // instead of binding it again.
                recycler.recycleView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCachedWidth(int cachedWidth){
        this.measuredWidth = cachedWidth;
    }

    public void setCachedHeight(int cachedHeight){
        this.measuredHeight = cachedHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        final int widthMode = MeasureSpec.getMode(widthSpec);
        final int heightMode = MeasureSpec.getMode(heightSpec);
        final int widthSize = MeasureSpec.getSize(widthSpec);
        final int heightSize = MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // In a vertical grid a cell gets its share of the width, so wrapping text is measured wrapped.
        int padding = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count; i++) {
            // In a vertical grid each cell gets its share of the width plus padding, which
            // getChildMeasureSpec removes again: width 1080, padding 40 and span 3 give
            // (1080-40)/3+40 = 386, so the item is measured at 346.
            measureItem(recycler,i,
                    getOrientation() == LinearLayoutManager.HORIZONTAL ? MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED)
                            : MeasureSpec.makeMeasureSpec((widthSize - padding) / span + padding, widthMode),
                    MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                    cachedChildSize
            );
            if (getOrientation() == LinearLayoutManager.HORIZONTAL){
                if (i % span == 0){
                    width = width + cachedChildSize[0];
                }
                if (i == 0){
                    height = cachedChildSize[1];
                }
            }else{
                // Only the first cell of each row adds its height, so a row's height comes from
                // its first cell: for example, 7 items with span 3 add items 0, 3 and 6.
                if (i % span == 0){
                    height = height + cachedChildSize[1];
                }
                if (i == 0){
                    width = cachedChildSize[0];
                }
            }
        }
        width += padding;
        height += getPaddingTop() + getPaddingBottom();

        // An EXACTLY spec replaces the summed size, while AT_MOST and UNSPECIFIED keep the content
        // size as computed.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }
        setCachedHeight(height);
        setCachedWidth(width);
        setMeasuredDimension(width, height);
    }

}
