/*
 * Draws a vertical strip of 27 labels, A to Z then #, each in an equal slice of the view's height,
 * and turns touches into labels. onTouchEvent maps the touch's y to a slice, stores it in
 * touchedIndex and calls OnLetterChangedListener when the slice changes. onDraw reads touchedIndex
 * to colour that one label differently. Lifting or cancelling the touch clears touchedIndex
 * without notifying the listener.
 */
package com.xi6666.car.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A 到 Z 和 #，按下或滑过时报告所在的字母
 */
public class LetterView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    /**
     * -1 means no label is under the finger; any other value is an index into LETTERS.
     */
    private int touchedIndex = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 11sp is scaled by the display metrics, so the labels follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets a slice of height / 27: a 540-pixel view gives 20-pixel slices, centred
        // at 10, 30, 50 and so on.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#FF6A00") : Color.parseColor("#666666"));
            // Adding a third of the text size to the slice centre moves the baseline down, so the
            // glyph sits roughly centred in its slice.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a slice: with height 540, y 100 gives 100 / 540 * 27 = 5, which is F.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamps drags beyond the strip: y 600 on a 540-pixel view gives 30, which becomes 26 (#),
        // and a negative y ends at 0 (A).
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of slice notifies and redraws, so moving within one letter reports
                // it once.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight on release, and the listener is not told.
                touchedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
