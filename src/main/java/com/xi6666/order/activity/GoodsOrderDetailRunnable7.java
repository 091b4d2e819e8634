package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderDetailActivity$7. It keeps
 * no other state.
 */
final class GoodsOrderDetailRunnable7 implements Runnable {
  private final GoodsOrderDetailActivity$7 activity;

  private GoodsOrderDetailRunnable7(GoodsOrderDetailActivity$7 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderDetailActivity$7 activity) {
    return new GoodsOrderDetailRunnable7(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
