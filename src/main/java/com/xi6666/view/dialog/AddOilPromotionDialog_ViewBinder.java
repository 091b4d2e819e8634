/*
 * Butter Knife binder for AddOilPromotionDialog that creates the unbinder that does the view and
 * click binding, and returns it for release.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilPromotionDialog_ViewBinder
    implements ViewBinder<AddOilPromotionDialog> {
  @Override public Unbinder bind(Finder finder, AddOilPromotionDialog target,
      Object source) {
    return new AddOilPromotionDialogUnbinder<>(target, finder, source);
  }
}
