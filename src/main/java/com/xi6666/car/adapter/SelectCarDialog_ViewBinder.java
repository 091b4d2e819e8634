/*
 * Binds a SelectCarDialog by creating a SelectCarDialogUnbinder, which fills its views now and
 * clears them on unbind.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarDialog_ViewBinder implements ViewBinder<SelectCarDialog> {

  @Override
  public Unbinder bind(Finder finder, SelectCarDialog target,
      Object source) {
    return new SelectCarDialogUnbinder<>(target, finder, source);
  }
}
