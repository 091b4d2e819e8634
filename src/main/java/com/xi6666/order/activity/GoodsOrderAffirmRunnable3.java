package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderAffirmActivity$3. It keeps
 * no other state.
 */
final class GoodsOrderAffirmRunnable3 implements Runnable {
  private final GoodsOrderAffirmActivity$3 activity;

  private GoodsOrderAffirmRunnable3(GoodsOrderAffirmActivity$3 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderAffirmActivity$3 activity) {
    return new GoodsOrderAffirmRunnable3(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
