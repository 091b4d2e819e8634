/*
 * Binds a SelectCarAdapter child holder through a new SelectCarViewHolderUnbinder, which looks up
 * the holder's views and later clears them.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectCarAdapter.ViewHolder> {

  @Override
  public Unbinder bind(Finder finder,
      SelectCarAdapter.ViewHolder target, Object source) {
    return new SelectCarViewHolderUnbinder<>(target, finder, source);
  }
}
