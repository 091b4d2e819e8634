/*
 * Butter Knife binder for AddOilChoiceMoneyDialog that hands all view lookup and click wiring to
 * the unbinder it creates and returns.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilChoiceMoneyDialog_ViewBinder implements ViewBinder<AddOilChoiceMoneyDialog> {
  @Override public Unbinder bind(Finder finder, AddOilChoiceMoneyDialog target,
      Object source) {
    return new AddOilChoiceMoneyDialogUnbinder<>(target, finder, source);
  }
}
