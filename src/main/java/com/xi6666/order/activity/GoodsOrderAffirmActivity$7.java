package com.xi6666.order.activity;

/**
 * A coupon was picked: the order is priced with it.
 */
class GoodsOrderAffirmActivity$7 extends GoodsOrderAffirmActivity$3 {
    private final String newId;

    GoodsOrderAffirmActivity$7(GoodsOrderAffirmActivity this$0, String newId) {
        super(this$0);
        this.newId = newId;
    }

    @Override
    String addressId() {
        return this$0.addressId;
    }

    @Override
    String shopId() {
        return this$0.shopId;
    }

    @Override
    String couponId() {
        return newId;
    }

    @Override
    void applyChoice() {
        this$0.couponId = newId;
    }

    @Override
    Runnable hideLoadingTask() {
        return GoodsOrderAffirmRunnable7.create(this);
    }
}
