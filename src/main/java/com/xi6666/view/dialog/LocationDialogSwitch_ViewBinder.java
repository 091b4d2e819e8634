/*
 * Gives ButterKnife the binding step for a LocationDialogSwitch: it builds a
 * LocationDialogSwitchBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationDialogSwitch_ViewBinder implements ViewBinder<LocationDialogSwitch> {
  @Override
  public Unbinder bind(Finder finder, LocationDialogSwitch target, Object source) {
    return new LocationDialogSwitchBinder<>(target, finder, source);
  }
}
