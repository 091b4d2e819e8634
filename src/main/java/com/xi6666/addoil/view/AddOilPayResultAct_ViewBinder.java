/*
 * Butter Knife binder for AddOilPayResultAct: bind wraps the target, finder and source in an
 * AddOilPayResultActUnbinder and returns it as the Unbinder.
 */
package com.xi6666.addoil.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilPayResultAct_ViewBinder implements ViewBinder<AddOilPayResultAct> {
  @Override
  public Unbinder bind(Finder finder, AddOilPayResultAct target, Object source) {
    return new AddOilPayResultActUnbinder<>(target, finder, source);
  }
}
