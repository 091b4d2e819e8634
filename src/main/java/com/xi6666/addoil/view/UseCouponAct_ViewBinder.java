/*
 * Butter Knife entry point for UseCouponAct: each bind call builds a new UseCouponActBinder for
 * the given target, finder and source.
 */
package com.xi6666.addoil.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseCouponAct_ViewBinder implements ViewBinder<UseCouponAct> {
  @Override
  public Unbinder bind(Finder finder, UseCouponAct target, Object source) {
    return new UseCouponActBinder<>(target, finder, source);
  }
}
