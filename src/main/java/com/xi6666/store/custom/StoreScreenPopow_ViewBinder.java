/*
 * ButterKnife's entry point for StoreScreenPopow: bind builds a StoreScreenPopowBinder from the
 * given target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreScreenPopow_ViewBinder implements ViewBinder<StoreScreenPopow> {
  @Override public Unbinder bind(Finder finder, StoreScreenPopow target,
      Object source) {
    return new StoreScreenPopowBinder<>(target, finder, source);
  }
}
