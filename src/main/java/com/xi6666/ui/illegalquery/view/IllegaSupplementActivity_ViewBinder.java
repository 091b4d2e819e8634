/*
 * Butter Knife entry point for the supplement activity; it delegates all view binding to
 * IllegaSupplementActivityBinding and returns that as the unbinder.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;

public final class IllegaSupplementActivity_ViewBinder implements butterknife.internal.ViewBinder<IllegaSupplementActivity> {
  @Override 
  public Unbinder bind(butterknife.internal.Finder finder, IllegaSupplementActivity target, Object source) {
    return new com.xi6666.ui.illegalquery.view.IllegaSupplementActivityBinding<>(target, finder, source);
  }
}
