/*
 * Supplies the Butter Knife ViewBinder for CartYearTypeAdapter.ViewHolder: bind wraps the target
 * holder, finder and source in a new CartYearViewHolderUnbinder and returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartYearTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<CartYearTypeAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder, CartYearTypeAdapter.ViewHolder target, Object source) {
    return new CartYearViewHolderUnbinder<>(target, finder, source);
  }
}
