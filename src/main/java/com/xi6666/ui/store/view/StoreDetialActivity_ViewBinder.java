/*
 * ButterKnife view binder that binds a StoreDetialActivity by returning a new
 * StoreDetialActivityUnbinder built from the target, finder and source.
 */
package com.xi6666.ui.store.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetialActivity_ViewBinder implements ViewBinder<StoreDetialActivity> {
  @Override
  public Unbinder bind(Finder finder, final StoreDetialActivity target, Object source) {
    return new StoreDetialActivityUnbinder<>(target, finder, source);
  }
}
