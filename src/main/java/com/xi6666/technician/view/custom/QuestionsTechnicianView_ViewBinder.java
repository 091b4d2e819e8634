/*
 * Binds a QuestionsTechnicianView: bind constructs the unbinder, whose constructor does the view
 * lookups, and returns it so the bindings can later be cleared.
 */
package com.xi6666.technician.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionsTechnicianView_ViewBinder implements ViewBinder<QuestionsTechnicianView> {
  @Override
  public Unbinder bind(Finder finder, QuestionsTechnicianView target, Object source) {
    return new QuestionsTechnicianViewUnbinder<>(target, finder, source);
  }
}
