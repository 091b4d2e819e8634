/*
 * Rotates the canvas by DEGREES about the view's centre, lets the normal text drawing run, then
 * restores the canvas. The text comes out slanted, while the background and the view's bounds stay
 * upright.
 */
package com.xi6666.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text drawn slanted across its box, as a corner ribbon.
 */
public class LeanTextView extends AppCompatTextView {
    private static final float DEGREES = -45f;

    public LeanTextView(Context context) {
        this(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // A negative angle turns counterclockwise, so at -45 the text rises toward the right.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        // restore undoes the rotation so later drawing on the shared canvas is not turned.
        canvas.restore();
    }
}
