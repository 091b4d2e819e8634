package com.xi6666.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically, each as tall as this layout. Dragging up past the end of the upper
 * page brings the lower page in; dragging down at the top of the lower page goes back.
 */
public class DragScrollDetailsLayout extends ViewGroup {

    /**
     * UPSTAIRS: the upper page is shown; DOWNSTAIRS: the lower page is shown.
     */
    public enum SlideState {
        UPSTAIRS, DOWNSTAIRS
    }

    public interface OnSlideDetailsListener {
        void onDetailsSlide(SlideState state);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private SlideState state = SlideState.UPSTAIRS;
    private OnSlideDetailsListener listener;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the upper page.
     */
    public void scrollToTop() {
        if (state == SlideState.DOWNSTAIRS) {
            slideTo(SlideState.UPSTAIRS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + (b - t));
            top += b - t;
        }
        // A new size keeps the page that is shown.
        scrollTo(0, state == SlideState.DOWNSTAIRS ? getHeight() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // Upper page at its end and a drag up, or lower page at its top and a drag down.
                    if (state == SlideState.UPSTAIRS && dy < 0 && !canScroll(getChildAt(0), 1)) {
                        dragging = true;
                    } else if (state == SlideState.DOWNSTAIRS && dy > 0 && !canScroll(getChildAt(1), -1)) {
                        dragging = true;
                    }
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = (int) (getScrollY() + lastY - ev.getY());
                scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A drag past a sixth of the height changes the page; a shorter one springs back.
                int moved = getScrollY() - (state == SlideState.DOWNSTAIRS ? getHeight() : 0);
                if (Math.abs(moved) > getHeight() / 6) {
                    slideTo(state == SlideState.UPSTAIRS ? SlideState.DOWNSTAIRS : SlideState.UPSTAIRS);
                } else {
                    slideTo(state);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void slideTo(SlideState newState) {
        int targetY = newState == SlideState.DOWNSTAIRS ? getHeight() : 0;
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        ViewCompat.postInvalidateOnAnimation(this);
        boolean changed = newState != state;
        state = newState;
        if (changed && listener != null) {
            listener.onDetailsSlide(state);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Whether the view, or a shown view inside it, can still scroll in the direction (1 down, -1 up).
     */
    private boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (ViewCompat.canScrollVertically(view, direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only children inside the parent's visible area count, e.g. the shown pager page.
                if (child.getRight() - group.getScrollX() > 0 && child.getLeft() - group.getScrollX() < group.getWidth()
                        && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
