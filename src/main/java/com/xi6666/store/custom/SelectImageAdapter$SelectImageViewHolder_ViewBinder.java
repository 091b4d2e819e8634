/*
 * Connects ButterKnife to SelectImageAdapter view holders; each bind call makes a new unbinder,
 * passing its three arguments through unchanged.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a SelectImageViewHolderUnbinder built from the target, finder and source.
 */
public final class SelectImageAdapter$SelectImageViewHolder_ViewBinder implements ViewBinder<SelectImageAdapter.SelectImageViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectImageAdapter.SelectImageViewHolder target, Object source) {
    return new SelectImageViewHolderUnbinder<>(target, finder, source);
  }
}
