package com.xi6666.order.activity;


/**
 * Calls owner.onFirstDelay when run. owner stays reachable while this runnable is queued or
 * referenced.
 */
final class GoodsEvaluateActivity7FirstRunnable implements Runnable {
  private final GoodsEvaluateActivity$7 owner;

  private GoodsEvaluateActivity7FirstRunnable(GoodsEvaluateActivity$7 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onFirstDelay();
  }

  public static Runnable create(GoodsEvaluateActivity$7 owner) {
    return new GoodsEvaluateActivity7FirstRunnable(owner);
  }
}
