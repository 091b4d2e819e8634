package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for StoreView: bind passes target, finder and source to
 * StoreViewBinding and returns it as the Unbinder.
 */
public final class StoreView_ViewBinder implements ViewBinder<StoreView> {
  @Override
  public Unbinder bind(Finder finder, final StoreView target, Object source) {
    return new StoreViewBinding<>(target, finder, source);
  }
}
