/*
 * Draws a TextView as usual and then outlines its bounds with a stroked rectangle one pixel wide.
 * The rectangle takes the current text colour, read again at each draw.
 */
package com.xi6666.car.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a one-pixel border in its text colour.
 */
public class BorderTextView extends TextView {

    private final Paint borderPaint = new Paint();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        // Falls back to the platform textViewStyle, so the view is styled like a plain TextView
        // when no style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on every draw, so the border follows text colour changes such as state-based
        // colours.
        borderPaint.setColor(getCurrentTextColor());
        // Ending at width - 1 and height - 1 keeps the right and bottom lines inside the view: a
        // 100 by 40 view gets a rectangle from (0,0) to (99,39).
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, borderPaint);
    }
}
