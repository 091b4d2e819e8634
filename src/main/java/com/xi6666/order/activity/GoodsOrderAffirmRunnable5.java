package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderAffirmActivity$5. It keeps
 * no other state.
 */
final class GoodsOrderAffirmRunnable5 implements Runnable {
  private final GoodsOrderAffirmActivity$5 activity;

  private GoodsOrderAffirmRunnable5(GoodsOrderAffirmActivity$5 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderAffirmActivity$5 activity) {
    return new GoodsOrderAffirmRunnable5(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
