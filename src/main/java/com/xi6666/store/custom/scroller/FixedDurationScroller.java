/*
 * Scroller that makes every scroll started through either startScroll overload last a fixed
 * duration, while the interpolator passed to the constructor shapes the motion.
 */
package com.xi6666.store.custom.scroller;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    //固定的滚动时长，单位毫秒
    private int duration = 2000;

    public FixedDurationScroller(Context context, AccelerateInterpolator sInterpolator) {
        super(context, sInterpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form would otherwise use Scroller's default duration; sending it to
        // the five-argument form keeps both paths at 2000 ms.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    //忽略传入的时长，始终使用固定时长
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
