package com.xi6666.illegal.Activity;


/**
 * Runs the deferred work of the owning callback inside {@link IllegalQueryListActivity}.
 */
final class IllegalQueryListRunnable implements Runnable {
  private final IllegalQueryListActivity$2 owner;

  private IllegalQueryListRunnable(IllegalQueryListActivity$2 owner) {
    this.owner = owner;
  }

  public static Runnable create(IllegalQueryListActivity$2 owner) {
    return new IllegalQueryListRunnable(owner);
  }

  @Override
  public void run() {
    // Runs owner.onRun() on whichever thread executes this runnable; whoever posts it picks that
    // thread.
    owner.onRun();
  }
}
