package com.xi6666.order.activity;


/**
 * Calls owner.onFirstDelay when run. owner stays reachable while this runnable is queued or
 * referenced.
 */
final class GoodsEvaluateActivity5FirstRunnable implements Runnable {
  private final GoodsEvaluateActivity$5 owner;

  private GoodsEvaluateActivity5FirstRunnable(GoodsEvaluateActivity$5 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onFirstDelay();
  }

  public static Runnable create(GoodsEvaluateActivity$5 owner) {
    return new GoodsEvaluateActivity5FirstRunnable(owner);
  }
}
