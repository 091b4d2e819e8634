/*
 * Binds a StoreItemView by creating a StoreItemViewBinder over the target and source, which is
 * returned as the Unbinder.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreItemView_ViewBinder implements ViewBinder<StoreItemView> {
  @Override
  public Unbinder bind(final Finder finder, final StoreItemView target, Object source) {
    return new StoreItemViewBinder<>(target, finder, source);
  }
}
