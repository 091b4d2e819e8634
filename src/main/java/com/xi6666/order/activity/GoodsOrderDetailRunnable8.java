package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderDetailActivity$8. It keeps
 * no other state.
 */
final class GoodsOrderDetailRunnable8 implements Runnable {
  private final GoodsOrderDetailActivity$8 activity;

  private GoodsOrderDetailRunnable8(GoodsOrderDetailActivity$8 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderDetailActivity$8 activity) {
    return new GoodsOrderDetailRunnable8(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
