package com.xi6666.store.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xi6666.R;
import com.xi6666.utils.DensityUtil;

/**
 * Five stars in a row, lit up to the mark in half-star steps. A tap or drag sets the mark; every
 * new mark goes to the OnStarChangeListener.
 */
public class EvaluateBar extends View {
    public interface OnStarChangeListener {
        void onScoreChanged(float score);
    }

    private static final int STAR_COUNT = 5;

    private float starMark;
    private int starSize;
    private int starGap;
    private Drawable starFull;
    private Drawable starEmpty;
    private OnStarChangeListener onStarChangeListener;

    public EvaluateBar(Context context) {
        this(context, null);
    }

    public EvaluateBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluateBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = DensityUtil.dp2px(context, 20);
        starGap = DensityUtil.dp2px(context, 6);
        starFull = ContextCompat.getDrawable(context, R.drawable.ic_sd_star);
        starEmpty = ContextCompat.getDrawable(context, R.drawable.ic_sd_star_gray);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    /**
     * The mark is kept between 0 and 5 and rounded up to a half star.
     */
    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(STAR_COUNT, (float) Math.ceil(mark * 2) / 2));
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onScoreChanged(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    /**
     * A bar laid out smaller than five full stars draws smaller stars, so all five still show.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        starSize = Math.min(DensityUtil.dp2px(getContext(), 20), Math.min(h, w / STAR_COUNT));
        starGap = Math.max(0, Math.min(DensityUtil.dp2px(getContext(), 6), (w - STAR_COUNT * starSize) / (STAR_COUNT - 1)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = i * (starSize + starGap);
            starEmpty.setBounds(left, 0, left + starSize, starSize);
            starEmpty.draw(canvas);
            float lit = Math.min(1, starMark - i);
            if (lit > 0) {
                // A half star lights the left half only.
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * lit, starSize);
                starFull.setBounds(left, 0, left + starSize, starSize);
                starFull.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star owns its width plus the gap after it.
            setStarMark(event.getX() / (starSize + starGap));
        }
        return true;
    }
}
