/*
 * LinearLayoutManager that sizes the RecyclerView from its first item. The height is that item's
 * measured height, and the width is its width times the item count, capped at the width spec's
 * size. With no items, it falls back to the standard measurement.
 */
package com.xi6666.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentLinearLayout extends LinearLayoutManager {


    public WrapContentLinearLayout(Context context) {
        super(context);
    }

    public WrapContentLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Only position 0 is measured, and its size stands in for every item.
        View view = recycler.getViewForPosition(0);
        if (view != null) {
            measureChild(view, widthSpec, heightSpec);

            // width of all items, capped at the available width
            int measuredWidth = (view.getMeasuredWidth() * getItemCount()) > View.MeasureSpec.getSize(widthSpec) ?
                    View.MeasureSpec.getSize(widthSpec) : (view.getMeasuredWidth() * getItemCount());

            int measuredHeight = view.getMeasuredHeight();

            // For example, 5 items of 100x40px under a 400px width spec give 400x40, while 3 items
            // give 300x40.
            setMeasuredDimension(measuredWidth, measuredHeight);

        }
    }
}
