package com.xi6666.ui.gasstation.view;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.d;

/**
 * Hands the activity's view wiring to GasStationLocationUnbinder.
 */
public final class GasStationLocationActivity_ViewBinder implements d<GasStationLocationActivity> {
  @Override
  public Unbinder a(final b_2 finder, final GasStationLocationActivity target, Object source) {
    return new GasStationLocationUnbinder<>(target, finder, source);
  }
}
