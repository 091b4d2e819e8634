/*
 * Dismiss callback tied to one ProductDetailsAct. Every dismissal of the CustomPopupWindow it is
 * registered on calls gotoShoppingCart on that activity, since onDismiss receives no information
 * about the cause.
 */
package com.xi6666.productdetails.view;

import com.xi6666.view.popuwindow.CustomPopupWindow;

final class ProductDetailsDismissListener implements CustomPopupWindow.OnDismissListener {
  private final ProductDetailsAct act;

  private ProductDetailsDismissListener(ProductDetailsAct act) {
    this.act = act;
  }

  public static CustomPopupWindow.OnDismissListener create(ProductDetailsAct act) {
    return new ProductDetailsDismissListener(act);
  }

  @Override
  public void onDismiss() {
    act.gotoShoppingCart();
  }
}
