package com.xi6666.order.activity;

/**
 * A personal address was picked: the order goes there instead of to a store.
 */
class GoodsOrderAffirmActivity$5 extends GoodsOrderAffirmActivity$3 {
    private final String newId;

    GoodsOrderAffirmActivity$5(GoodsOrderAffirmActivity this$0, String newId) {
        super(this$0);
        this.newId = newId;
    }

    @Override
    String addressId() {
        return newId;
    }

    @Override
    String shopId() {
        return "";
    }

    @Override
    String couponId() {
        return this$0.couponId;
    }

    @Override
    void applyChoice() {
        this$0.addressId = newId;
        this$0.shopId = "";
    }

    @Override
    Runnable hideLoadingTask() {
        return GoodsOrderAffirmRunnable5.create(this);
    }
}
