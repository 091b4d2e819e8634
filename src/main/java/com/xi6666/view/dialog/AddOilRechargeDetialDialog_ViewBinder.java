/*
 * Butter Knife binder for AddOilRechargeDetialDialog that creates the binding object, which binds
 * the dialog's views, and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilRechargeDetialDialog_ViewBinder
    implements ViewBinder<AddOilRechargeDetialDialog> {
  @Override public Unbinder bind(Finder finder, AddOilRechargeDetialDialog target,
      Object source) {
    return new AddOilRechargeDetialDialogBinder<>(target, finder, source);
  }
}
