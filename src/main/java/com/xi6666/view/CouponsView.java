/*
 * A RelativeLayout that paints a coupon shape in white: half-circles along the left edge and the
 * bottom edge, then a rounded rectangle over the full size. onSizeChanged computes how many
 * circles fit along each side and how much space is left over. onDraw uses those values to center
 * each row of circles.
 */
package com.xi6666.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class CouponsView extends RelativeLayout {
    private float startMargin = 8; //圆之间的间距
    private float radius = 10;//半圆的半径
    private float remainderX;//除不尽的宽度余数
    private float remainderY;//除不尽的高度余数
    private Paint paint = new Paint();

    private int couponCount;
    private int couponCountY;
    private int viewHeight;
    private int viewWidth;

    public CouponsView(Context context) {
        this(context, null);
    }

    public CouponsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float rectX;
        float rectY;
        // Circles repeat every startMargin + 2·radius = 28 px, and half the remainder shifts each
        // row so the slack is split between both ends. E.g. for width 300, (300−8)/28 gives 10
        // circles with remainder 12, so the first centre is at 8+10+6 = 24.
        for (int i = 0; i < Math.max(couponCount, couponCountY); i++) {
            rectX = startMargin + radius + remainderX / 2 + (startMargin + 2 * radius) * i;  //底部半圆圆心的X坐标
            if (i < couponCountY) {
                // Centres at x = 0, and at y = getHeight() for the bottom row, put half of each
                // circle outside the view, leaving semicircles.
                canvas.drawCircle(0, startMargin + radius + remainderY / 2 + (startMargin + 2 * radius) * i, radius, paint);
            }
            if (i < couponCount) {
                canvas.drawCircle(rectX, getHeight(), radius, paint);
            }
        }

        RectF bgRect = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(bgRect, 50, 50, paint);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);

        // Remainders are recomputed on every size change.
        if (xNew != xOld || yNew != yOld) {
            // The value (xNew − startMargin) is truncated to an int before the float modulo by the
            // 28 px pitch.
            remainderX = (int) (xNew - startMargin) % (startMargin + radius * 2);
            remainderY = (int) (yNew - startMargin) % (startMargin + radius * 2);
            Log.d("CouponsView", "remain--->" + remainderX);
        }
        // The left-edge circles use a count derived from height.
        couponCount = (int) ((xNew - startMargin) / (startMargin + radius * 2));
        couponCountY = (int) ((yNew - startMargin) / (startMargin + radius * 2));
        this.viewHeight = yNew;
        this.viewWidth = xNew;
    }

}
