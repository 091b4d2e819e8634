/*
 * Butter Knife entry point for EvaluationTypeView: it creates the unbinder, whose constructor does
 * all the view binding, and returns it for later release.
 */
package com.xi6666.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationTypeView_ViewBinder implements ViewBinder<EvaluationTypeView> {
  @Override public Unbinder bind(Finder finder, EvaluationTypeView target, Object source) {
    return new EvaluationTypeViewUnbinder<>(target, finder, source);
  }
}
