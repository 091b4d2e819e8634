/*
 * Gives ButterKnife the binder for the adapter's row holder: bind passes the holder, finder and
 * source to CashierPayViewTwoItemViewHolderBinding and returns that object as the Unbinder.
 */
package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashierPayViewTwo$CashierItemAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CashierPayViewTwo.CashierItemAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      final CashierPayViewTwo.CashierItemAdapter.ViewHolder target, Object source) {
    return new CashierPayViewTwoItemViewHolderBinding<>(target, finder, source);
  }
}
