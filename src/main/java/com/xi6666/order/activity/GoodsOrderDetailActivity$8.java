package com.xi6666.order.activity;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * Base of the callback of a confirm-receipt request: hideLoading dismisses the screen's loading
 * dialog if it still shows.
 */
abstract class GoodsOrderDetailActivity$8 implements Callback<ResponseBody> {
    final GoodsOrderDetailActivity activity;

    GoodsOrderDetailActivity$8(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    final void hideLoading() {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
