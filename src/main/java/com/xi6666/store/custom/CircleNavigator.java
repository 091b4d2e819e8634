/*
 * Draws a centred row of circleCount circles in one colour, filling the one at currentIndex and
 * outlining the rest. Radius, spacing and stroke width are density-scaled pixels set once in the
 * constructor. The count and colour setters neither remeasure nor redraw; notifyDataSetChanged
 * does both and moves the fill back to the first dot, while onPageSelected only moves the fill and
 * redraws.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the dot of the selected page is filled, the others are outlined.
 */
public class CircleNavigator extends View {

    private int circleCount;
    private int circleColor = Color.BLACK;
    private int currentIndex;
    private float radius;
    private float spacing;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        this(context, null);
    }

    public CircleNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this gives a 6px radius, 16px spacing and a 2px stroke.
        radius = 3 * density;
        spacing = 8 * density;
        paint.setStrokeWidth(density);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    /**
     * Applies the count and colour set before, starting again at the first page.
     */
    public void notifyDataSetChanged() {
        currentIndex = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots at density 2: 3*12 + 2*16 = 68px plus padding; with zero dots the width is
        // just the padding.
        int width = (int) (circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        // Stroke width is added twice so the outline, which is drawn centred on the circle's edge,
        // still fits on both sides.
        int height = (int) (radius * 2 + paint.getStrokeWidth() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing;
        // Starts at the first centre so the row is centred across the full width; padding is not
        // used when drawing.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        paint.setColor(circleColor);
        for (int i = 0; i < circleCount; i++) {
            // An index outside 0..circleCount-1 leaves every dot outlined.
            paint.setStyle(i == currentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
