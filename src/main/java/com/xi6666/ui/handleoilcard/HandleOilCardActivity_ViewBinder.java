/*
 * Butter Knife view binder for HandleOilCardActivity; bind returns a new
 * HandleOilCardActivityUnbinder built from the target, finder and source.
 */
package com.xi6666.ui.handleoilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandleOilCardActivity_ViewBinder implements ViewBinder<HandleOilCardActivity> {
  @Override
  public Unbinder bind(Finder finder, HandleOilCardActivity target, Object source) {
    return new HandleOilCardActivityUnbinder<>(target, finder, source);
  }
}
