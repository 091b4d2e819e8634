package com.xi6666.ui.store.view;

import butterknife.Unbinder;

/**
 * Hands the binding of StorePayActivity's views to StorePayActivityBinding for the given source.
 */
public final class StorePayActivity_ViewBinder implements butterknife.internal.d<StorePayActivity> {
  @Override
  public Unbinder a(butterknife.internal.b_2 finder, StorePayActivity target,
      Object source) {
    return new StorePayActivityBinding<>(target, finder, source);
  }
}
