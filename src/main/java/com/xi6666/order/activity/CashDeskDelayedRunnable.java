package com.xi6666.order.activity;


/**
 * Runs owner.showMessage with the text fixed at creation. owner stays reachable while this
 * runnable is referenced.
 */
final class CashDeskDelayedRunnable implements Runnable {
  private final CashDeskActivity$3 owner;

  private final String text;

  private CashDeskDelayedRunnable(CashDeskActivity$3 owner, String text) {
    this.owner = owner;
    this.text = text;
  }

  @Override
  public void run() {
    owner.showMessage(text);
  }

  public static Runnable create(CashDeskActivity$3 owner, String text) {
    return new CashDeskDelayedRunnable(owner, text);
  }
}
