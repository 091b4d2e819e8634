/*
 * ButterKnife view binder for the picture-cell holder. bind only creates a
 * StoreEvaluateViewHolderUnbinder, whose constructor does the view lookups, and returns it so the
 * caller can unbind later.
 */
package com.xi6666.technician.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TechnicianAnswerAdapter$StoreEvaluateAdapter$StoreEvaluateViewHolder_ViewBinder
        implements ViewBinder<TechnicianAnswerAdapter.StoreEvaluateAdapter.StoreEvaluateViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      TechnicianAnswerAdapter.StoreEvaluateAdapter.StoreEvaluateViewHolder target, Object source) {
    return new StoreEvaluateViewHolderUnbinder<>(target, finder, source);
  }
}
