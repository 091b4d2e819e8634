/*
 * Butter Knife binder for StoreOrderEvaluateActivity: bind returns a new
 * StoreOrderEvaluateActivityBinding, built from the target, finder and source, as the Unbinder.
 */
package com.xi6666.ui.store.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreOrderEvaluateActivity_ViewBinder implements ViewBinder<StoreOrderEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreOrderEvaluateActivity target, Object source) {
    return new StoreOrderEvaluateActivityBinding<>(target, finder, source);
  }
}
