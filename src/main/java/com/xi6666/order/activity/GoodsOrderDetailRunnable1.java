package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderDetailActivity$1. It keeps
 * no other state.
 */
final class GoodsOrderDetailRunnable1 implements Runnable {
  private final GoodsOrderDetailActivity$1 activity;

  private GoodsOrderDetailRunnable1(GoodsOrderDetailActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderDetailActivity$1 activity) {
    return new GoodsOrderDetailRunnable1(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
