/*
 * Shows a menu popup whose four entries each close it and report the entry's position in ITEM_IDS
 * to an OnIndexChangedListener. With no listener set, a tap only closes the menu.
 */
package com.xi6666.view.popuwindow;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.OnIndexChangedListener;

/**
 * 商品详情的更多菜单：0 首页，1 收藏，2 订单，3 拨打电话
 */
public class ProductMorePopu extends CustomPopupWindow implements View.OnClickListener {

    /**
     * The order here fixes the index each entry reports, so reordering it changes what listeners
     * receive.
     */
    private static final int[] ITEM_IDS = {R.id.txt_popu_more_home, R.id.txt_popu_more_collection,
            R.id.txt_popu_more_order, R.id.txt_popu_more_phone};

    private OnIndexChangedListener listener;

    public ProductMorePopu(Activity activity) {
        super(activity, R.layout.popuwindow_product_more);
        for (int id : ITEM_IDS) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dismiss();
        // Finds the tapped view's index by matching its id; for example, the order entry reports
        // 2.
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (ITEM_IDS[i] == v.getId() && listener != null) {
                listener.onIndexChanged(i);
            }
        }
    }
}
