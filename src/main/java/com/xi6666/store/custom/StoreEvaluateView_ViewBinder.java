/*
 * ButterKnife's entry point for StoreEvaluateView: bind builds a StoreEvaluateViewBinder from the
 * same target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreEvaluateView_ViewBinder implements ViewBinder<StoreEvaluateView> {
  @Override public Unbinder bind(Finder finder, StoreEvaluateView target,
      Object source) {
    return new StoreEvaluateViewBinder<>(target, finder, source);
  }
}
