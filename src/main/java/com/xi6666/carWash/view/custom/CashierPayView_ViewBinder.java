package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for CashierPayView: bind passes target, finder and source to
 * CashierPayViewBinding and returns it as the Unbinder.
 */
public final class CashierPayView_ViewBinder implements ViewBinder<CashierPayView> {
  @Override
  public Unbinder bind(Finder finder, final CashierPayView target, Object source) {
    return new CashierPayViewBinding<>(target, finder, source);
  }
}
