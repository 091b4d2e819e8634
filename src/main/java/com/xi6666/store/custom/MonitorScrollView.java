package com.xi6666.store.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a listener.
 */
public class MonitorScrollView extends ScrollView {

    public interface OnScrollListener {
        /**
         * x and y are the new scroll offsets, oldX and oldY the previous ones.
         */
        void onScrolled(int x, int y, int oldX, int oldY);
    }

    private OnScrollListener listener;

    public MonitorScrollView(Context context) {
        super(context);
    }

    public MonitorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }
}
