/*
 * Adapts a DetailsSubscriber to Runnable and calls its onRun on whatever thread runs it. Only the
 * static create method can build one.
 */
package com.xi6666.evaluate.activity;

final class StoreServiceItemRunnable implements Runnable {
  private final StoreServiceItemActivity.DetailsSubscriber callback;

  private StoreServiceItemRunnable(StoreServiceItemActivity.DetailsSubscriber callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.onRun();
  }

  public static Runnable create(StoreServiceItemActivity.DetailsSubscriber callback) {
    return new StoreServiceItemRunnable(callback);
  }
}
