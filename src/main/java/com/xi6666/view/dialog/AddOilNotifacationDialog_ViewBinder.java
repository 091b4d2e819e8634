/*
 * Butter Knife binder for AddOilNotifacationDialog that creates and returns the unbinder, which
 * does the dialog's view and click binding.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilNotifacationDialog_ViewBinder
    implements ViewBinder<AddOilNotifacationDialog> {
  @Override public Unbinder bind(Finder finder, AddOilNotifacationDialog target,
      Object source) {
    return new AddOilNotifacationDialogUnbinder<>(target, finder, source);
  }
}
