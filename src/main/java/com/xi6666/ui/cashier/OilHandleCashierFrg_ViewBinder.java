/*
 * bind connects OilHandleCashierFrg to its views by returning a new OilHandleCashierFrgUnbinder,
 * which the caller keeps to release the bindings later.
 */
package com.xi6666.ui.cashier;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OilHandleCashierFrg_ViewBinder implements ViewBinder<OilHandleCashierFrg> {


  @Override
  public Unbinder bind(Finder finder, OilHandleCashierFrg target, Object source) {
    return new OilHandleCashierFrgUnbinder<>(target, finder, source);
  }
}
