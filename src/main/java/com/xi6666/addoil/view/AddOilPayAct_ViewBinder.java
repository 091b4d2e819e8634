/*
 * Butter Knife binder for AddOilPayAct: bind hands the target, finder and source to an
 * AddOilPayActUnbinder and returns it as the Unbinder.
 */
package com.xi6666.addoil.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilPayAct_ViewBinder implements ViewBinder<AddOilPayAct> {
  @Override
  public Unbinder bind(Finder finder, AddOilPayAct target, Object source) {
    return new AddOilPayActUnbinder<>(target, finder, source);
  }
}
