package com.xi6666.view.popuwindow;

import android.content.Context;
import android.view.View;

import com.xi6666.R;

/**
 * Tells that the goods went into the cart, over the add-to-cart button; a tap on it closes it and
 * goes on to the cart.
 */
public class AddCartPopup extends CustomPopupWindow {
    private OnDismissListener cartListener;

    public AddCartPopup(Context context) {
        super(context, R.layout.popu_add_cart);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cartListener != null) {
                    cartListener.onDismiss();
                }
            }
        });
    }

    public void setOnCartClickListener(OnDismissListener listener) {
        this.cartListener = listener;
    }

    /**
     * Shows the popup just above the anchor.
     */
    public void show(View anchor) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
    }
}
