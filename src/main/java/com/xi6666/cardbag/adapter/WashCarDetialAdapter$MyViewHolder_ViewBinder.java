/*
 * Builds a WashCarDetialViewHolderUnbinder from the wash-card row holder, the finder and the
 * source, and returns it as the Unbinder for that row.
 */
package com.xi6666.cardbag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a WashCarDetialAdapter row through WashCarDetialViewHolderUnbinder.
 */
public final class WashCarDetialAdapter$MyViewHolder_ViewBinder implements ViewBinder<WashCarDetialAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WashCarDetialAdapter.MyViewHolder target, Object source) {
    return new WashCarDetialViewHolderUnbinder<>(target, finder, source);
  }
}
