package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderAffirmActivity$7. It keeps
 * no other state.
 */
final class GoodsOrderAffirmRunnable7 implements Runnable {
  private final GoodsOrderAffirmActivity$7 activity;

  private GoodsOrderAffirmRunnable7(GoodsOrderAffirmActivity$7 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderAffirmActivity$7 activity) {
    return new GoodsOrderAffirmRunnable7(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
