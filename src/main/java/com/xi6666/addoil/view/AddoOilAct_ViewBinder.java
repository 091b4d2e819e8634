/*
 * ButterKnife binder for AddoOilAct. bind delegates all view binding to a new AddOilActBinder
 * built from the target, finder and source.
 */
package com.xi6666.addoil.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddoOilAct_ViewBinder implements ViewBinder<AddoOilAct> {
  @Override
  public Unbinder bind(Finder finder, AddoOilAct target, Object source) {
    return new AddOilActBinder<>(target, finder, source);
  }
}
