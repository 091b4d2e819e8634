/*
 * Lets ButterKnife bind StorePayActivity by building a StorePayActivityBinding from the finder,
 * target and source, and returns it as the Unbinder.
 */
package com.xi6666.ui.store.view;

import butterknife.Unbinder;

public final class StorePayActivity_ViewBinder implements butterknife.internal.ViewBinder<StorePayActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, StorePayActivity target,
      Object source) {
    return new StorePayActivityBinding<>(target, finder, source);
  }
}
