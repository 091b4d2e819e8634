package com.xi6666.view.popuwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built from one layout that closes on an outside tap.
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Told when the popup closes through its own action.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    protected Activity activity;

    public CustomPopupWindow(Activity activity, int layoutId) {
        super(LayoutInflater.from(activity).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // Outside taps close the popup only when it has a background; a transparent one keeps the
        // layout's look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /**
     * Shows the popup under the anchor, its right edge on the anchor's right edge.
     */
    public void show(View anchor) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, anchor.getWidth() - getContentView().getMeasuredWidth(), 0);
    }
}
