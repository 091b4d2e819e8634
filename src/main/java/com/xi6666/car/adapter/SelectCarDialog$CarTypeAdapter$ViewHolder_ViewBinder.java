/*
 * Supplies the Butter Knife ViewBinder for SelectCarDialog.CarTypeAdapter.ViewHolder: bind wraps
 * the target holder, finder and source in a new SelectCarDialogCarTypeViewHolderUnbinder and
 * returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarDialog$CarTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectCarDialog.CarTypeAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder, SelectCarDialog.CarTypeAdapter.ViewHolder target, Object source) {
    return new SelectCarDialogCarTypeViewHolderUnbinder<>(target, finder, source);
  }
}
