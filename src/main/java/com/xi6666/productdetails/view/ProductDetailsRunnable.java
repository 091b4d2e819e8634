/*
 * Wraps a call to saveDefaultColorView on the captured activity as a plain Runnable, so that call
 * can be posted or scheduled anywhere a Runnable is accepted.
 */
package com.xi6666.productdetails.view;

final class ProductDetailsRunnable implements Runnable {
  private final ProductDetailsAct act;

  private ProductDetailsRunnable(ProductDetailsAct act) {
    this.act = act;
  }

  public static Runnable create(ProductDetailsAct act) {
    return new ProductDetailsRunnable(act);
  }

  @Override public void run() {
    act.saveDefaultColorView();
  }
}
