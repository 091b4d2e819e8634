package com.xi6666.evaluate.activity;

/**
 * Calls onRun on the given callback; instances come only from create.
 */
final class StoreServiceItemRunnable implements Runnable {
  private final StoreServiceItemActivity$1 callback;

  private StoreServiceItemRunnable(StoreServiceItemActivity$1 callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.onRun();
  }

  public static Runnable create(StoreServiceItemActivity$1 callback) {
    return new StoreServiceItemRunnable(callback);
  }
}
