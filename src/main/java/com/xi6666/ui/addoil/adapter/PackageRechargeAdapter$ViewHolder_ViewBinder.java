/*
 * Binds a PackageRechargeAdapter.ViewHolder by building a PackageViewHolderUnbinder for it and
 * returning that as the Unbinder.
 */
package com.xi6666.ui.addoil.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackageRechargeAdapter$ViewHolder_ViewBinder implements ViewBinder<PackageRechargeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PackageRechargeAdapter.ViewHolder target, Object source) {
    return new PackageViewHolderUnbinder<>(target, finder, source);
  }
}
