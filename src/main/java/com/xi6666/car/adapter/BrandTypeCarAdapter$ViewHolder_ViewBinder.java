/*
 * Supplies the Butter Knife ViewBinder for BrandTypeCarAdapter.ViewHolder: bind wraps the target
 * holder, finder and source in a new BrandTypeViewHolderUnbinder and returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandTypeCarAdapter$ViewHolder_ViewBinder implements ViewBinder<BrandTypeCarAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder, BrandTypeCarAdapter.ViewHolder target, Object source) {
    return new BrandTypeViewHolderUnbinder<>(target, finder, source);
  }
}
