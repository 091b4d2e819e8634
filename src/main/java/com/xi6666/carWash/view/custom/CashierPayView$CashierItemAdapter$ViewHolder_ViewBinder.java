/*
 * Builds a CashierItemViewHolderBinding from the pay row's holder, the finder and the source, and
 * returns it as the Unbinder that undoes that binding.
 */
package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for CashierPayView's row holder.
 */
public final class CashierPayView$CashierItemAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CashierPayView.CashierItemAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      final CashierPayView.CashierItemAdapter.ViewHolder target, Object source) {
    return new CashierItemViewHolderBinding<>(target, finder, source);
  }
}
