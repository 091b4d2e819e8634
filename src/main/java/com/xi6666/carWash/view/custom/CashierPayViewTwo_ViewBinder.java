/*
 * Gives ButterKnife the binder for CashierPayViewTwo: bind passes target, finder and source to
 * CashierPayViewTwoBinding and returns it as the Unbinder.
 */
package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashierPayViewTwo_ViewBinder implements ViewBinder<CashierPayViewTwo> {
  @Override
  public Unbinder bind(Finder finder, final CashierPayViewTwo target, Object source) {
    return new CashierPayViewTwoBinding<>(target, finder, source);
  }
}
