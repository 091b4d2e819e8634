/*
 * Gives ButterKnife the binding step for a NaviChoiceDialog: it builds a NaviChoiceDialogBinder
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NaviChoiceDialog_ViewBinder implements ViewBinder<NaviChoiceDialog> {
  @Override
  public Unbinder bind(Finder finder, NaviChoiceDialog target, Object source) {
    return new NaviChoiceDialogBinder<>(target, finder, source);
  }
}
