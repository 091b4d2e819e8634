package com.xi6666.order.activity;

/**
 * Runs once the priced order is laid out: the goods list inside the scroll view would otherwise
 * leave the page scrolled down to it, so the page goes back to the top.
 */
class GoodsOrderAffirmActivity$1 {
    final GoodsOrderAffirmActivity this$0;

    GoodsOrderAffirmActivity$1(GoodsOrderAffirmActivity this$0) {
        this.this$0 = this$0;
    }

    final void onDelay() {
        this$0.mScrollView.scrollTo(0, 0);
    }
}
