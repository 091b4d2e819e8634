package com.xi6666.view.popuwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xi6666.R;
import com.xi6666.common.OnIndexChangedListener;

/**
 * The "more" menu of the product screen: home, favourites, orders, hotline. A tap closes it and
 * hands the item's index (0 to 3) to the listener.
 */
public class ProductMorePopu extends CustomPopupWindow {
    private OnIndexChangedListener listener;

    public ProductMorePopu(Context context) {
        super(context, R.layout.popu_product_more);
        ViewGroup items = (ViewGroup) getContentView().findViewById(R.id.ll_product_more);
        for (int i = 0; i < items.getChildCount(); i++) {
            final int index = i;
            items.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onIndexChanged(index);
                    }
                }
            });
        }
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the menu below the anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
