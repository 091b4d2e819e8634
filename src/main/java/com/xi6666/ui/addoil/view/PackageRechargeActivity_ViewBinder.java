/*
 * Gives ButterKnife's ViewBinder lookup for PackageRechargeActivity a binding built from the
 * target, finder and source, which is returned as the Unbinder.
 */
package com.xi6666.ui.addoil.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackageRechargeActivity_ViewBinder implements ViewBinder<PackageRechargeActivity> {
  @Override
  public Unbinder bind(Finder finder, PackageRechargeActivity target, Object source) {
    return new PackageRechargeActivityBinding<>(target, finder, source);
  }
}
