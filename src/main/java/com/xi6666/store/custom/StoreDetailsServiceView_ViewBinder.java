/*
 * Lets ButterKnife bind a StoreDetailsServiceView by wrapping the target, finder and source in a
 * StoreDetailsServiceViewBinder returned as its Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailsServiceView_ViewBinder implements ViewBinder<StoreDetailsServiceView> {
  @Override
  public Unbinder bind(Finder finder, StoreDetailsServiceView target, Object source) {
    return new StoreDetailsServiceViewBinder<>(target, finder, source);
  }
}
