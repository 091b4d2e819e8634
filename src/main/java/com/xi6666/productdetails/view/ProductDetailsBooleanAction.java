/*
 * Adapts an RxJava Action1 to ProductDetailsAct. Each emitted value is cast to Boolean and passed
 * to onCallPermissionResult, so an emission that is not a Boolean throws ClassCastException.
 */
package com.xi6666.productdetails.view;

import rx.functions.Action1;

final class ProductDetailsBooleanAction implements Action1 {
  private final ProductDetailsAct act;

  private ProductDetailsBooleanAction(ProductDetailsAct act) {
    this.act = act;
  }

  public static Action1 create(ProductDetailsAct act) {
    return new ProductDetailsBooleanAction(act);
  }

  @Override public void call(java.lang.Object o) {
    act.onCallPermissionResult((Boolean)o);
  }
}
