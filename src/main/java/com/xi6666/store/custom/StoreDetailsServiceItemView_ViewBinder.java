/*
 * Lets ButterKnife bind a StoreDetailsServiceItemView by wrapping the target, finder and source in
 * a StoreDetailsServiceItemViewBinder returned as its Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailsServiceItemView_ViewBinder implements ViewBinder<StoreDetailsServiceItemView> {
  @Override
  public Unbinder bind(Finder finder, StoreDetailsServiceItemView target, Object source) {
    return new StoreDetailsServiceItemViewBinder<>(target, finder, source);
  }
}
