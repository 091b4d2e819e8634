package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderAffirmActivity$4. It keeps
 * no other state.
 */
final class GoodsOrderAffirmRunnable4 implements Runnable {
  private final GoodsOrderAffirmActivity$4 activity;

  private GoodsOrderAffirmRunnable4(GoodsOrderAffirmActivity$4 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderAffirmActivity$4 activity) {
    return new GoodsOrderAffirmRunnable4(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
