/*
 * Creates a StoreCashierFrgUnbinder, which binds all views in its constructor, and returns it so
 * the caller can later call unbind.
 */
package com.xi6666.ui.cashier;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreCashierFrg_ViewBinder implements ViewBinder<StoreCashierFrg> {
  @Override
  public Unbinder bind(Finder finder, StoreCashierFrg target, Object source) {
    return new com.xi6666.ui.cashier.StoreCashierFrgUnbinder<>(target, finder, source);
  }
}
