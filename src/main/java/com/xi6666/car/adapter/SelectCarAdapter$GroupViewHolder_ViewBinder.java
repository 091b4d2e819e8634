/*
 * Binds a SelectCarAdapter group holder by creating a SelectCarGroupViewHolderUnbinder, which
 * fills the holder's view now and clears it on unbind.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarAdapter$GroupViewHolder_ViewBinder implements ViewBinder<SelectCarAdapter.GroupViewHolder> {

  @Override
  public Unbinder bind(Finder finder,
      SelectCarAdapter.GroupViewHolder target, Object source) {
    return new SelectCarGroupViewHolderUnbinder<>(target, finder, source);
  }
}
