/*
 * Lets ButterKnife bind a StoreEvaluateViewHolder by passing the holder, the finder and the source
 * object to a new StoreEvaluateViewHolderBinder, which is returned as the Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for the picture holder of StoreEvaluateView.
 */
public final class StoreEvaluateView$StoreEvaluateAdapter$StoreEvaluateViewHolder_ViewBinder
    implements ViewBinder<StoreEvaluateView.StoreEvaluateAdapter.StoreEvaluateViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      StoreEvaluateView.StoreEvaluateAdapter.StoreEvaluateViewHolder target, Object source) {
    return new StoreEvaluateViewHolderBinder<>(target, finder, source);
  }
}
