package com.xi6666.order.activity;

import android.view.View;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * Base of the callback that loads the order detail: its retry click loads the detail again, and
 * the callback body says how the loading dialog is hidden.
 */
abstract class GoodsOrderDetailActivity$1 implements Callback<ResponseBody> {
    final GoodsOrderDetailActivity activity;

    GoodsOrderDetailActivity$1(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    abstract void hideLoading();

    final void onReloadClick(View view) {
        activity.loadOrderDetail();
    }
}
