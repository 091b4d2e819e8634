/*
 * Binder ButterKnife uses for the answer-row holder. bind hands every view lookup to a new
 * AnswerViewHolderUnbinder and returns it for later clearing.
 */
package com.xi6666.technician.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TechnicianAnswerAdapter$ViewHolder_ViewBinder
        implements ViewBinder<TechnicianAnswerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TechnicianAnswerAdapter.ViewHolder target,
      Object source) {
    return new AnswerViewHolderUnbinder<>(target, finder, source);
  }
}
