package com.xi6666.order.activity;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * Base of the callback of a cancel request; the callback body says how the loading dialog is
 * hidden.
 */
abstract class GoodsOrderDetailActivity$7 implements Callback<ResponseBody> {
    final GoodsOrderDetailActivity activity;

    GoodsOrderDetailActivity$7(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    abstract void hideLoading();
}
