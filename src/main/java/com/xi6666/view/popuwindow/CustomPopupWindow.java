package com.xi6666.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of one layout, sized to its content, that a tap outside closes.
 */
public class CustomPopupWindow extends PopupWindow {
    protected final Context context;

    public interface OnDismissListener {
        void onDismiss();
    }

    public CustomPopupWindow(Context context, int layoutId) {
        super(View.inflate(context, layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }
}
