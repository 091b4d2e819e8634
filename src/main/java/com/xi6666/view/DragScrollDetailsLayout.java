package com.xi6666.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages, each as high as this layout, one under the other: the upper one shows first. Pulling
 * up at the end of the upper page slides the lower one in (DOWNSTAIRS); pulling down at the top of
 * the lower page slides back (UPSTAIRS). Each change goes to the OnSlideDetailsListener.
 */
public class DragScrollDetailsLayout extends ViewGroup {

    public enum SlideState {
        UPSTAIRS, DOWNSTAIRS
    }

    public interface OnSlideDetailsListener {
        void onDetailsSlide(SlideState state);
    }

    /**
     * Share of the page height to drag before the other page takes over on release.
     */
    private static final float SWITCH_FRACTION = 0.2f;

    private final Scroller scroller;
    private final int touchSlop;
    private SlideState state = SlideState.UPSTAIRS;
    private OnSlideDetailsListener listener;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the top of the upper page.
     */
    public void scrollToTop() {
        if (getChildCount() > 1) {
            scrollPageToTop(getChildAt(1));
        }
        slideTo(SlideState.UPSTAIRS);
    }

    private void scrollPageToTop(View page) {
        if (page instanceof RecyclerView) {
            ((RecyclerView) page).scrollToPosition(0);
        } else {
            page.scrollTo(0, 0);
        }
        if (page instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) page;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollPageToTop(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, getMeasuredWidth(), (i + 1) * height);
        }
        if (scroller.isFinished() && !dragging) {
            scrollTo(0, state == SlideState.UPSTAIRS ? 0 : height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (state == SlideState.UPSTAIRS && dy < 0 && !canScroll(getChildAt(0), 1)) {
                        dragging = true;
                    } else if (state == SlideState.DOWNSTAIRS && dy > 0 && !canScroll(getChildAt(1), -1)) {
                        dragging = true;
                    }
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int target = getScrollY() + (int) (lastY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int switchDistance = (int) (getHeight() * SWITCH_FRACTION);
                    if (state == SlideState.UPSTAIRS) {
                        slideTo(getScrollY() > switchDistance ? SlideState.DOWNSTAIRS : SlideState.UPSTAIRS);
                    } else {
                        slideTo(getScrollY() < getHeight() - switchDistance ? SlideState.UPSTAIRS : SlideState.DOWNSTAIRS);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void slideTo(SlideState target) {
        int targetY = target == SlideState.UPSTAIRS ? 0 : getHeight();
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        invalidate();
        if (state != target) {
            state = target;
            if (listener != null) {
                listener.onDetailsSlide(target);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Whether the view or a view inside it can still scroll that way (1 down, -1 up).
     */
    private boolean canScroll(View view, int direction) {
        if (view.getVisibility() == VISIBLE && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
