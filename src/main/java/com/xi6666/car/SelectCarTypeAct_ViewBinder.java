/*
 * Creates the binder for a SelectCarTypeAct by handing all view lookup and click wiring to
 * SelectCarTypeActUnbinder.
 */
package com.xi6666.car;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarTypeAct_ViewBinder implements ViewBinder<SelectCarTypeAct> {
  @Override
  public Unbinder bind(Finder finder, final SelectCarTypeAct target, Object source) {
    return new SelectCarTypeActUnbinder<>(target, finder, source);
  }
}
