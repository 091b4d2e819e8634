package com.xi6666.order.activity;


/**
 * Runnable whose only work is calling hideLoading on the held GoodsOrderAffirmActivity$6. It keeps
 * no other state.
 */
final class GoodsOrderAffirmRunnable6 implements Runnable {
  private final GoodsOrderAffirmActivity$6 activity;

  private GoodsOrderAffirmRunnable6(GoodsOrderAffirmActivity$6 activity) {
    this.activity = activity;
  }

  public static Runnable create(GoodsOrderAffirmActivity$6 activity) {
    return new GoodsOrderAffirmRunnable6(activity);
  }

  @Override
  public void run() {
    activity.hideLoading();
  }
}
