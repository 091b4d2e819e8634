/*
 * Implements ViewBinder for StoreAllServiceFrgm. Each bind call creates a new
 * StoreAllServiceFrgmBinder, whose unbind undoes that binding.
 */
package com.xi6666.store.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreAllServiceFrgm_ViewBinder implements ViewBinder<StoreAllServiceFrgm> {
  @Override
  public Unbinder bind(Finder finder, StoreAllServiceFrgm frgm, Object source
  ) {
    return new StoreAllServiceFrgmBinder<StoreAllServiceFrgm>(frgm, finder, source);
  }
}
