/*
 * Binds a TechnicianProfileView: bind constructs the unbinder, whose constructor does the three
 * lookups, and returns it so they can be cleared.
 */
package com.xi6666.technician.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TechnicianProfileView_ViewBinder implements ViewBinder<TechnicianProfileView> {
  @Override
  public Unbinder bind(Finder finder, TechnicianProfileView target, Object source) {
    return new TechnicianProfileViewUnbinder<>(target, finder, source);
  }
}
