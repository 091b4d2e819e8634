/*
 * Butter Knife's entry for the evaluation picture holder, reached from the holder's
 * ButterKnife.bind call: each call returns a new StoreEvaluateViewHolderBinder made from the
 * target, finder and source.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetialEvaluateView$StoreEvaluateAdapter$StoreEvaluateViewHolder_ViewBinder
    implements ViewBinder<StoreDetialEvaluateView.StoreEvaluateAdapter.StoreEvaluateViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StoreDetialEvaluateView.StoreEvaluateAdapter.StoreEvaluateViewHolder target, Object source) {
    return new StoreEvaluateViewHolderBinder<>(target, finder, source);
  }
}
