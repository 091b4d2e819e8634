package com.xi6666.order.activity;

/**
 * Runs a moment after a failed create-order request and gives the pay button back.
 */
class GoodsOrderAffirmActivity$2 {
    final GoodsOrderAffirmActivity this$0;

    GoodsOrderAffirmActivity$2(GoodsOrderAffirmActivity this$0) {
        this.this$0 = this$0;
    }

    final void onDelay() {
        this$0.mBtnAffirmToPay.setEnabled(true);
    }
}
