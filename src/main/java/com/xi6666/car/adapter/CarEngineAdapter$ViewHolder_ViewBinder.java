/*
 * Supplies the Butter Knife ViewBinder for CarEngineAdapter.ViewHolder: bind wraps the target
 * holder, finder and source in a new CarEngineViewHolderUnbinder and returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarEngineAdapter$ViewHolder_ViewBinder implements ViewBinder<CarEngineAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder, CarEngineAdapter.ViewHolder target, Object source) {
    return new CarEngineViewHolderUnbinder<>(target, finder, source);
  }
}
