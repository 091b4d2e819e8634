/*
 * Supplies the Butter Knife ViewBinder for BrandCarAdapter.ViewHolder: bind wraps the target
 * holder, finder and source in a new BrandViewHolderUnbinder and returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandCarAdapter$ViewHolder_ViewBinder implements ViewBinder<BrandCarAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder, BrandCarAdapter.ViewHolder target, Object source) {
    return new BrandViewHolderUnbinder<>(target, finder, source);
  }
}
