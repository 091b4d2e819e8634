package com.xi6666.order.activity;

/**
 * A service store was picked: the order goes there instead of to an address.
 */
class GoodsOrderAffirmActivity$6 extends GoodsOrderAffirmActivity$3 {
    private final String newId;

    GoodsOrderAffirmActivity$6(GoodsOrderAffirmActivity this$0, String newId) {
        super(this$0);
        this.newId = newId;
    }

    @Override
    String addressId() {
        return "";
    }

    @Override
    String shopId() {
        return newId;
    }

    @Override
    String couponId() {
        return this$0.couponId;
    }

    @Override
    void applyChoice() {
        this$0.shopId = newId;
        this$0.addressId = "";
    }

    @Override
    Runnable hideLoadingTask() {
        return GoodsOrderAffirmRunnable6.create(this);
    }
}
