package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns an EvaluateItemViewUnbinder built from the target, finder and source.
 */
public final class EvaluateItemView_ViewBinder implements ViewBinder<EvaluateItemView> {
  @Override
  public Unbinder bind(Finder finder, EvaluateItemView target, Object source) {
    return new EvaluateItemViewUnbinder<>(target, finder, source);
  }
}
