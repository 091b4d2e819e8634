/*
 * Shows a popup that confirms the add to cart, placed just above an anchor view. Its one button
 * closes the popup and then calls the listener set through setOnCartClickListener.
 */
package com.xi6666.view.popuwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

/**
 * 加入购物车成功的提示，点“去购物车”关闭提示并交给监听
 */
public class AddCartPopup extends CustomPopupWindow {

    /**
     * May stay null; the button then only closes the popup.
     */
    private OnDismissListener cartClickListener;

    public AddCartPopup(Activity activity) {
        super(activity, R.layout.popuwindow_add_cart);
        getContentView().findViewById(R.id.txt_popu_add_cart_go).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
                if (cartClickListener != null) {
                    cartClickListener.onDismiss();
                }
            }
        });
    }

    public void setOnCartClickListener(OnDismissListener listener) {
        this.cartClickListener = listener;
    }

    /**
     * Shows the popup just above the anchor, centred on it.
     */
    @Override
    public void show(View anchor) {
        // The popup is not laid out before it is shown, so its size comes from an unconstrained
        // measure of its content.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the popup on the anchor: an anchor at x 200 with width 100 and a popup 60 wide
        // give 200 + 50 - 30 = 220.
        int x = location[0] + anchor.getWidth() / 2 - getContentView().getMeasuredWidth() / 2;
        // The popup's bottom meets the anchor's top: an anchor top at y 500 and a popup 80 high
        // give 420.
        int y = location[1] - getContentView().getMeasuredHeight();
        VdsAgent.showAtLocation(this, anchor, Gravity.NO_GRAVITY, x, y);
    }
}
