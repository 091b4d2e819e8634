/*
 * Binding entry for DistributionShopFrgm: creates the unbinder, whose constructor does the
 * binding, and returns it for later release.
 */
package com.xi6666.address.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistributionShopFrgm_ViewBinder implements ViewBinder<DistributionShopFrgm> {
  @Override
  public Unbinder bind(Finder finder, DistributionShopFrgm target, Object source) {
    return new DistributionShopFrgmUnbinder<>(target, finder, source);
  }
}
