/*
 * Butter Knife entry point for the pay result activity; it delegates all view binding to
 * IllegaPaySuccessActivityBinding and returns that as the unbinder.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;

public final class IllegaPaySuccessActivity_ViewBinder implements butterknife.internal.ViewBinder<IllegaPaySuccessActivity> {
  @Override 
  public Unbinder bind(butterknife.internal.Finder finder, IllegaPaySuccessActivity target, Object source) {
    return new com.xi6666.ui.illegalquery.view.IllegaPaySuccessActivityBinding<>(target, finder, source);
  }
}
