/*
 * Binds a TechnicianAnswerView: bind constructs the unbinder, whose constructor does the lookups
 * and click wiring, and returns it so both can be undone later.
 */
package com.xi6666.technician.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TechnicianAnswerView_ViewBinder implements ViewBinder<TechnicianAnswerView> {
  @Override
  public Unbinder bind(Finder finder, TechnicianAnswerView target, Object source) {
    return new TechnicianAnswerViewUnbinder<>(target, finder, source);
  }
}
