package com.xi6666.order.activity;


/**
 * Calls owner.onDelay when run. owner stays reachable while this runnable is queued or referenced.
 */
final class GoodsOrderAffirmFirstRunnable implements Runnable {
  private final GoodsOrderAffirmActivity$1 owner;

  private GoodsOrderAffirmFirstRunnable(GoodsOrderAffirmActivity$1 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onDelay();
  }

  public static Runnable create(GoodsOrderAffirmActivity$1 owner) {
    return new GoodsOrderAffirmFirstRunnable(owner);
  }
}
