package com.xi6666.order.activity;


/**
 * Calls owner.onSecondDelay when run. owner stays reachable while this runnable is queued or
 * referenced.
 */
final class GoodsEvaluateActivity7SecondRunnable implements Runnable {
  private final GoodsEvaluateActivity$7 owner;

  private GoodsEvaluateActivity7SecondRunnable(GoodsEvaluateActivity$7 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onSecondDelay();
  }

  public static Runnable create(GoodsEvaluateActivity$7 owner) {
    return new GoodsEvaluateActivity7SecondRunnable(owner);
  }
}
