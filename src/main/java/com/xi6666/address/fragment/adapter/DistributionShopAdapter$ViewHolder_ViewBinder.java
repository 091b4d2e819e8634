/*
 * Binds a DistributionShopAdapter.ViewHolder by building a DistributionShopViewHolderUnbinder from
 * the target, finder and source, and returns it as the Unbinder.
 */
package com.xi6666.address.fragment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistributionShopAdapter$ViewHolder_ViewBinder implements ViewBinder<DistributionShopAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DistributionShopAdapter.ViewHolder target, Object source) {
    return new DistributionShopViewHolderUnbinder<>(target, finder, source);
  }
}
