// Small replacement for the BadgeView (QBadgeView) library (not served by the registry): only what the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Draws the badge over its target: bindTarget puts the target and this view into a container
 * that takes the target's place, so the badge covers the target's area and is drawn in its corner.
 */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** null: hidden; empty: a dot. */
    private String badgeText;
    private int backgroundColor = 0xFFE84E40;
    private float textSize;
    private float padding;
    private float offsetX;
    private float offsetY;
    private int gravity = Gravity.END | Gravity.TOP;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        // the shadow layer of a shape is drawn only in software
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        textPaint.setColor(0xFFFFFFFF);
        textSize = toPx(11, TypedValue.COMPLEX_UNIT_SP);
        padding = toPx(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = offsetY = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    private float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum < 0) {
            badgeText = "";
        } else if (badgeNum == 0) {
            badgeText = null;
        } else if (badgeNum > 99) {
            badgeText = "99+";
        } else {
            badgeText = String.valueOf(badgeNum);
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? toPx(size, TypedValue.COMPLEX_UNIT_SP) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? toPx(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? toPx(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? toPx(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent instanceof BadgeContainer) {
            // a badge bound earlier to the same target gives way to this one
            for (int i = parent.getChildCount() - 1; i > 0; i--) {
                parent.removeViewAt(i);
            }
            parent.addView(this);
        } else {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            parent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            if (parent instanceof RelativeLayout) {
                // sibling rules that name the target keep pointing at its place
                container.setId(targetView.getId());
            }
            parent.addView(container, index, targetParams);
            container.addView(targetView);
            container.addView(this);
        }
        return this;
    }

    /** Hides the badge at once; no animation is played. */
    @Override
    public void hide(boolean animate) {
        // Here the animate flag is ignored, unlike QBadgeView, where hide(true) plays a burst
        // animation before the badge goes; in this stub both values just clear the number as
        // setBadgeNumber(0) does.
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(badgeText);
        float textHeight = metrics.descent - metrics.ascent;
        float width;
        float height;
        if (badgeText.isEmpty()) {
            width = height = padding * 2;
        } else if (badgeText.length() == 1) {
            width = height = Math.max(textWidth, textHeight) + padding;
        } else {
            height = textHeight + padding;
            width = Math.max(height, textWidth + padding * 2);
        }
        Rect bounds = new Rect();
        Gravity.apply(gravity, Math.round(width), Math.round(height), new Rect(0, 0, getWidth(), getHeight()),
                Math.round(offsetX), Math.round(offsetY), bounds, getLayoutDirection());
        backgroundPaint.setColor(backgroundColor);
        if (showShadow) {
            backgroundPaint.setShadowLayer(toPx(1, TypedValue.COMPLEX_UNIT_DIP), 0,
                    toPx(1, TypedValue.COMPLEX_UNIT_DIP), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        RectF rect = new RectF(bounds);
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, backgroundPaint);
        if (!badgeText.isEmpty()) {
            canvas.drawText(badgeText, rect.centerX() - textWidth / 2,
                    rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    /**
     * Holds the target (first child) at the target's size and the badges over it at that size.
     */
    private static class BadgeContainer extends ViewGroup {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            int width = target.getMeasuredWidth();
            int height = target.getMeasuredHeight();
            setMeasuredDimension(width, height);
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(0, 0, r - l, b - t);
            }
        }
    }
}
