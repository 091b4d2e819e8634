/*
 * Binds an InstantRechargeAdapter.ViewHolder by building an InstantRechargeViewHolderUnbinder,
 * which looks up the holder's four views in source; the returned Unbinder clears them later.
 */
package com.xi6666.ui.addoil.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InstantRechargeAdapter$ViewHolder_ViewBinder implements ViewBinder<InstantRechargeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InstantRechargeAdapter.ViewHolder target, Object source) {
    return new InstantRechargeViewHolderUnbinder<>(target, finder, source);
  }
}
