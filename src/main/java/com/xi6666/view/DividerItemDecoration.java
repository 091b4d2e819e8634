/*
 * Draws a divider drawable below each visible RecyclerView child except the last, inset 13dp from
 * each side. It also reserves the drawable's intrinsic height below every item so the line has
 * room. It uses the older onDraw and getItemOffsets signatures that take no State.
 */
package com.xi6666.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xi6666.R;
import com.xi6666.utils.DensityUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private Context context;

    public DividerItemDecoration(Context context) {
        this.context = context;
        divider = context.getResources().getDrawable(R.drawable.setting_div);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Space is reserved below every item, including the last, even though no line is drawn
        // there.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The 13dp inset is added inside the parent's padding on both sides; dp2px converts it for
        // the screen density.
        final int left = parent.getPaddingLeft() + DensityUtil.dp2px(context, 13);
        final int right = parent.getWidth() - parent.getPaddingRight() - DensityUtil.dp2px(context, 13);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Stops before the last visible child, so n children get n-1 lines, and zero or one
            // child draws nothing.
            if (i == childCount - 1) {
                break;
            }
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and is exactly as tall as the
            // drawable's intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
