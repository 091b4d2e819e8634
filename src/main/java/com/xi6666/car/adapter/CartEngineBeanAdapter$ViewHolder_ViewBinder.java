/*
 * Supplies the Butter Knife ViewBinder for CartEngineBeanAdapter.ViewHolder: bind wraps the target
 * holder, finder and source in a new CartEngineViewHolderUnbinder and returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartEngineBeanAdapter$ViewHolder_ViewBinder implements ViewBinder<CartEngineBeanAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder, CartEngineBeanAdapter.ViewHolder target, Object source) {
    return new CartEngineViewHolderUnbinder<>(target, finder, source);
  }
}
