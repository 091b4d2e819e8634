package com.xi6666.order.activity;


/**
 * Calls owner.onSecondDelay when run. owner stays reachable while this runnable is queued or
 * referenced.
 */
final class GoodsEvaluateActivity5SecondRunnable implements Runnable {
  private final GoodsEvaluateActivity$5 owner;

  private GoodsEvaluateActivity5SecondRunnable(GoodsEvaluateActivity$5 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onSecondDelay();
  }

  public static Runnable create(GoodsEvaluateActivity$5 owner) {
    return new GoodsEvaluateActivity5SecondRunnable(owner);
  }
}
