package com.xi6666.order.activity;


/**
 * Calls owner.onDelay when run. owner stays reachable while this runnable is queued or referenced.
 */
final class GoodsOrderAffirmSecondRunnable implements Runnable {
  private final GoodsOrderAffirmActivity$2 owner;

  private GoodsOrderAffirmSecondRunnable(GoodsOrderAffirmActivity$2 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onDelay();
  }

  public static Runnable create(GoodsOrderAffirmActivity$2 owner) {
    return new GoodsOrderAffirmSecondRunnable(owner);
  }
}
