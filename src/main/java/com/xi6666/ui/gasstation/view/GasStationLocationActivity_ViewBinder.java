/*
 * Butter Knife entry point for the activity. bind passes the target, finder and source to
 * GasStationLocationUnbinder, whose constructor does all the binding.
 */
package com.xi6666.ui.gasstation.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GasStationLocationActivity_ViewBinder implements ViewBinder<GasStationLocationActivity> {
  @Override
  public Unbinder bind(final Finder finder, final GasStationLocationActivity target, Object source) {
    return new GasStationLocationUnbinder<>(target, finder, source);
  }
}
