/*
 * Lets ButterKnife bind a StoreDetailsEvaluateView by wrapping the target, finder and source in a
 * StoreDetailsEvaluateViewUnbinder returned as its Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailsEvaluateView_ViewBinder implements ViewBinder<StoreDetailsEvaluateView> {
  @Override
  public Unbinder bind(Finder finder, StoreDetailsEvaluateView target, Object source) {
    return new StoreDetailsEvaluateViewUnbinder<>(target, finder, source);
  }
}
