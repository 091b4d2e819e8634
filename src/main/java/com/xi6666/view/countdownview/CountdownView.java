/*
 * Draws the remaining time as one line of text and drives it with an Android CountDownTimer. start
 * replaces any running timer, sets the time and asks for a new layout. Each tick stores the time
 * left and redraws, and onDraw formats that value through timeText. Detaching the view stops the
 * timer.
 */
package com.xi6666.view.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the time left as hours:minutes:seconds and counts it down once started.
 */
public class CountdownView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CountDownTimer timer;
    /**
     * Milliseconds left, read by both onMeasure and onDraw.
     */
    private long remainMillis;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xF5, 0x38, 0x25));
        paint.setTextSize(DensityUtil.sp2px(context, 13));
    }

    /**
     * Counts down from millis to zero, one step a second.
     */
    public void start(long millis) {
        // Stopping first means only one timer ever updates remainMillis.
        stop();
        remainMillis = millis;
        // The text width can change with the new start value, so the view is measured again.
        requestLayout();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainMillis = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                remainMillis = 0;
                invalidate();
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private String timeText() {
        // Example: 3725000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds. Partial
        // seconds are cut off, so 999 ms shows as zero seconds.
        long seconds = remainMillis / 1000;
        return DensityUtil.toTwoDigitText((int) (seconds / 3600)) + ":"
                + DensityUtil.padTwoDigits((int) (seconds / 60 % 60)) + ":"
                + DensityUtil.padTwoDigits((int) (seconds % 60));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is at least that of "00:00:00", so the view does not shrink as the digits
        // change.
        int width = (int) Math.max(paint.measureText("00:00:00"), paint.measureText(timeText())) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) (metrics.bottom - metrics.top) + getPaddingTop() + getPaddingBottom() + DensityUtil.dp2px(getContext(), 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // FontMetrics top is negative, so this centres the text box. With height 40, top -30 and
        // bottom 8, the baseline is (40 - 8 + 30) / 2 = 31.
        float baseline = (getHeight() - metrics.bottom - metrics.top) / 2f;
        canvas.drawText(timeText(), getPaddingLeft(), baseline, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
