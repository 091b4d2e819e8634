/*
 * Binding factory that ButterKnife uses for StoreDetialEvaluateView: bind hands target, finder and
 * source to a new StoreDetialEvaluateView_ViewBinding and returns it as the Unbinder.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetialEvaluateView_ViewBinder implements ViewBinder<StoreDetialEvaluateView> {
  @Override public Unbinder bind(Finder finder,
      StoreDetialEvaluateView target, Object source) {
    return new StoreDetialEvaluateView_ViewBinding<>(target, finder, source);
  }
}
