/*
 * ButterKnife view binder that binds an EvaluateSuccessActivity by returning a new
 * EvaluateSuccessActivityUnbinder built from the target, finder and source.
 */
package com.xi6666.ui.store.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateSuccessActivity_ViewBinder implements ViewBinder<EvaluateSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, final EvaluateSuccessActivity target, Object source) {
    return new EvaluateSuccessActivityUnbinder<>(target, finder, source);
  }
}
